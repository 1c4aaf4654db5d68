package lanvivan.serversx.data;

import java.io.Serializable;

import lanvivan.common.Robj_interface_RJiLDEVIndex;

/**
 * LDEVインデックス（LDKC番号、CU番号、LDEV番号）クラスです。
 */
public class RJiLDEVIndex implements Serializable, Robj_interface_RJiLDEVIndex
{
	/** LDKC番号 */
	public short sLDKC;
	/** CU番号 */
	public short sCU;
	/** LDEV番号 */
	public short sLDEV;

	public short getSLDKC(){
		return this.sLDKC;
	}

	public short getSCU(){
		return this.sCU;
	}

	public short getSLDEV(){
		return this.sLDEV;
	}

	/**
	 * LDEVインデックスを設定します。範囲の確認はしません（送信側が範囲外を -1 にします）。
	 * @param ldkc LDKC番号
	 * @param cu CU番号
	 * @param ldev LDEV番号
	 */
	public void setLDEVIndex(int ldkc, int cu, int ldev){
		this.sLDKC = (short)ldkc;
		this.sCU = (short)cu;
		this.sLDEV = (short)ldev;
	}

	/**
	 * ボリュームID（LDKC&lt;&lt;16 | CU&lt;&lt;8 | LDEV）のLDEVインデックスを作成します。
	 * @param iVolId ボリュームID
	 * @return LDEVインデックス
	 */
	public static RJiLDEVIndex fromVolumeId(int iVolId){
		RJiLDEVIndex index = new RJiLDEVIndex();
		index.setLDEVIndex((iVolId >>> 16) & 0xff, (iVolId >>> 8) & 0xff, iVolId & 0xff);
		return index;
	}
}
