package lanvivan.common;

/**
 * LDEVインデックス（LDKC番号、CU番号、LDEV番号）のインタフェースです。
 */
public interface Robj_interface_RJiLDEVIndex {

	/**
	 * LDKC番号を返します。
	 * @return LDKC番号
	 */
	short getSLDKC();

	/**
	 * CU番号を返します。
	 * @return CU番号
	 */
	short getSCU();

	/**
	 * LDEV番号を返します。
	 * @return LDEV番号
	 */
	short getSLDEV();
}
