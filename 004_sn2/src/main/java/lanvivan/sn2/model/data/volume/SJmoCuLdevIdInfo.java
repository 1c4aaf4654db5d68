package lanvivan.sn2.model.data.volume;

import java.util.BitSet;

import lanvivan.sn2.model.data.SJmoModelData_Base;

/**
 * CU ごとの使用中の LDEV 番号
 */
public class SJmoCuLdevIdInfo extends SJmoModelData_Base {

	static final long serialVersionUID = 1L;

	private short sLdkc;
	private short sCu;
	private BitSet usedLdev = new BitSet(256);

	/**
	 * コンストラクタ
	 * @param ldkc	LDKC 番号
	 * @param cu	CU 番号
	 */
	public SJmoCuLdevIdInfo(int ldkc, int cu) {
		sLdkc = (short) ldkc;
		sCu = (short) cu;
	}

	public short getSLdkc() {
		return sLdkc;
	}
	public short getSCu() {
		return sCu;
	}

	/**
	 * 使用中の LDEV 番号を返す
	 * @return LDEV 番号のビット
	 */
	public BitSet getUsedLdev() {
		return usedLdev;
	}
}
