/*
 * Reads the integer product model through SJcEnvUty.getProperty2int on every call, keeping no
 * cached value.
 */
package lanvivan.sn2.sn2com.utility;

import lanvivan.sn2.com.utility.SJcEnvUty;

/**
 * 製品モデルのユーティリティ<br>
 * 製品モデルは起動設定のプロパティ SN_PRODUCT_MODEL（整数、既定 0）で決まる。
 */
public class SJsncProductModelUty {

	/** 製品モデルのプロパティ名 */
	private static final String PROP_PRODUCT_MODEL = "SN_PRODUCT_MODEL";

	/**
	 * 製品モデルを取得する
	 * @return 製品モデル（設定が無い場合 0）
	 */
	public static int getProductModel() {
		return SJcEnvUty.getProperty2int(PROP_PRODUCT_MODEL, 0);
	}
}
