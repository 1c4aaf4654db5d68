/*
 * Makes SanData a request whose ID is the request name; clone keeps the SanRequest type for
 * callers.
 */
package com.elbelio.lanvivan.rmi;

import com.elbelio.lanvivan.data.SanData;

/**
 * キー・バリューインタフェースの要求。ID は要求の名前（インタフェース名）。
 */
public class SanRequest extends SanData {
	private static final long serialVersionUID = 1L;

	/**
	 * @param id 要求の名前
	 */
	public SanRequest(String id) {
		super(id);
	}

	/** {@inheritDoc} */
	@Override
	public SanRequest clone() {
		return (SanRequest)super.clone();
	}
}
