package lanvivan.sn2.model.data.volume;

import lanvivan.sn2.model.data.SJmoModelData_Base;

/**
 * LDEV インデックス（LDKC、CU、LDEV 番号）<br>
 * 並びと比較はボリューム ID（LDKC&lt;&lt;16 | CU&lt;&lt;8 | LDEV）による。LDEV ごとのモデルデータはこのクラスを継承し、
 * インデックスで検索できる。
 */
public class SJmoLdevIndex extends SJmoModelData_Base implements Comparable<Object> {

	static final long serialVersionUID = 1L;

	private short sLdkc = -1;
	private short sCu = -1;
	private short sLdev = -1;

	public SJmoLdevIndex() {
	}

	/**
	 * コンストラクタ
	 * @param iVolId ボリューム ID（LDKC&lt;&lt;16 | CU&lt;&lt;8 | LDEV）
	 */
	public SJmoLdevIndex(int iVolId) {
		setLdevIndex((iVolId >>> 16) & 0xff, (iVolId >>> 8) & 0xff, iVolId & 0xff);
	}

	public short getSLdkc() {
		return sLdkc;
	}
	public void setSLdkc(int ldkc) {
		sLdkc = (short) ldkc;
	}
	public short getSCu() {
		return sCu;
	}
	public void setSCu(int cu) {
		sCu = (short) cu;
	}
	public short getSLdev() {
		return sLdev;
	}
	public void setSLdev(int ldev) {
		sLdev = (short) ldev;
	}

	/**
	 * LDEV インデックスを設定する
	 * @param ldkc	LDKC 番号
	 * @param cu	CU 番号
	 * @param ldev	LDEV 番号
	 */
	public void setLdevIndex(int ldkc, int cu, int ldev) {
		setSLdkc(ldkc);
		setSCu(cu);
		setSLdev(ldev);
	}

	/**
	 * ボリューム ID を返す
	 * @return LDKC&lt;&lt;16 | CU&lt;&lt;8 | LDEV
	 */
	public int getIndex() {
		return (sLdkc & 0xff) << 16 | (sCu & 0xff) << 8 | (sLdev & 0xff);
	}

	/**
	 * ボリューム ID で比較する
	 * @param obj LDEV インデックス
	 */
	@Override
	public int compareTo(Object obj) {
		return Integer.compare(getIndex(), ((SJmoLdevIndex) obj).getIndex());
	}

	@Override
	public boolean equals(Object obj) {
		return obj instanceof SJmoLdevIndex && compareTo(obj) == 0;
	}

	@Override
	public int hashCode() {
		return getIndex();
	}

	@Override
	public String toString() {
		return String.format("%02X:%02X:%02X", sLdkc, sCu, sLdev);
	}
}
