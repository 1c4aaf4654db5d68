package com.elbelio.lanvivan.rmi;

/**
 * 名前付きのキー・バリューインタフェース。要求の雛形を持つ。
 */
public class SanInterface {
	private final SanRequest request;

	/**
	 * @param name インタフェース名
	 */
	public SanInterface(String name) {
		request = new SanRequest(name);
	}

	/**
	 * 要求の雛形を返す（使う側が clone() する）。
	 * @return 要求の雛形
	 */
	public SanRequest getRequest() {
		return request;
	}
}
