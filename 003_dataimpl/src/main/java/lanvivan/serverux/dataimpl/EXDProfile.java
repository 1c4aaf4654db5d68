package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * 外部ストレージのプロファイル（ベンダーと製品）情報クラスです。
 */
public class EXDProfile implements Serializable
{
	/** プロファイルID */
	public int iProfileID;
	/** ベンダー名 */
	public String strVendor;
	/** 製品名 */
	public String strProduct;
}
