/*
 * Binds the shared CSV wrapper logic to the SSDDriveInfo data set; only the name is supplied here,
 * and all parsing and lookups come from SJdtCSVWrapperBase.
 */
package lanvivan.sn2.rptdt.csv.wrapper;

/**
 * SSDDriveInfoのCSVラッパークラス<br>
 *
 */
public class SJdtSSDDriveInfoCSVWrapper extends SJdtCSVWrapperBase {

	// CSV定義
	private static final String csvName =  "SSDDriveInfo";

	//=====================================================//
	//  コンストラクタ
	//=====================================================//
	/**
	 * コンストラクタ
	 *
	 */
	public SJdtSSDDriveInfoCSVWrapper() {
		super();
	}

	//=====================================================//
	//  各種定数の定義
	//=====================================================//
	/**
	 * CSVファイル名を取得する。
	 */
	@Override
	public String getCsvName() {
		return this.csvName;
	}

}
