package com.elbelio.lanvivan.data;

/**
 * ID（インタフェース名、定義名など）を持つ SanObject。
 */
public class SanData extends SanObject {
	private static final long serialVersionUID = 1L;

	private final String id;

	/**
	 * @param id データのID
	 */
	public SanData(String id) {
		this.id = id;
	}

	/**
	 * データのIDを返す。
	 * @return ID
	 */
	public String id() {
		return id;
	}

	/** {@inheritDoc} */
	@Override
	public SanData clone() {
		return (SanData)super.clone();
	}
}
