package lanvivan.sn2.model.data.util;

/**
 * モデルデータのユーティリティ
 */
public class SJmoDataUtility {

	/**
	 * 調べるビットがすべて立っているかを返す
	 * @param iChkBit	調べるビット
	 * @param iValue	値
	 * @return true: すべて立っている
	 */
	public static boolean chkAllBitOn(int iChkBit, int iValue) {
		return (iValue & iChkBit) == iChkBit;
	}
}
