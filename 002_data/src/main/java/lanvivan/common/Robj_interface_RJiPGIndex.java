package lanvivan.common;

/**
 * パリティグループインデックスのインタフェースです。
 */
public interface Robj_interface_RJiPGIndex {

	/**
	 * FB4番号を返します。
	 * @return FB4番号
	 */
	int getFB4();

	/**
	 * PG番号を返します。
	 * @return PG番号
	 */
	int getPG();
}
