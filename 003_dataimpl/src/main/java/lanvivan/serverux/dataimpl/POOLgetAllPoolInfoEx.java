/*
 * Carries capacity figures grouped by kind: QS, AOU, MF AOU and DS pools, and QS, DP, MF DP and DS
 * volumes, plus a DS pair estimate and one pool control word. Pool groups hold a total capacity, a
 * used total and a system capacity, and several groups add an estimated system capacity. Every
 * field is a public long and every getter returns its field unchanged, so values keep whatever
 * units they were set in. No totals are derived here; free capacity, for example, has to be
 * computed by the caller from the total and used fields of the same group.
 */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * 全プールの容量集計情報クラスです。
 */
public class POOLgetAllPoolInfoEx implements Serializable
{
	/** QSプール容量の合計 */
	public long lQSPoolCapaTotal;
	/** QSプール使用量の合計 */
	public long lQSPoolUsedTotal;
	/** QSプールのシステム容量 */
	public long lQSPoolSysCapa;
	/** QSボリューム容量 */
	public long lQSVolCapa;
	/** QSボリュームのシステム容量 */
	public long lQSVolSysCap;
	/** AOUプール容量の合計 */
	public long lAOUPoolCapaTotal;
	/** AOUプール使用量の合計 */
	public long lAOUPoolUsedTotal;
	/** AOUプールのシステム容量 */
	public long lAOUPoolSysCapa;
	/** AOUプールのシステム容量（見積り） */
	public long lAOUPoolSysCapaEst;
	/** DPボリューム容量 */
	public long lDPVolCapa;
	/** DPボリュームのシステム容量 */
	public long lDPVolSysCapa;
	/** DPボリュームのシステム容量（見積り） */
	public long lDPVolSysCapaEst;
	/** MF AOUプール容量の合計 */
	public long lMFAOUPoolCapaTotal;
	/** MF AOUプール使用量の合計 */
	public long lMFAOUPoolUsedTotal;
	/** MF AOUプールのシステム容量 */
	public long lMFAOUPoolSysCapa;
	/** MF AOUプールのシステム容量（見積り） */
	public long lMFAOUPoolSysCapaEst;
	/** MF DPボリューム容量 */
	public long lMFDPVolCapa;
	/** MF DPボリュームのシステム容量 */
	public long lMFDPVolSysCapa;
	/** MF DPボリュームのシステム容量（見積り） */
	public long lMFDPVolSysCapaEst;
	/** DSプール容量の合計 */
	public long lDSPoolCapaTotal;
	/** DSプール使用量の合計 */
	public long lDSPoolUsedTotal;
	/** DSプールのシステム容量 */
	public long lDSPoolSysCapa;
	/** DSプールのシステム容量（見積り） */
	public long lDSPoolSysCapaEst;
	/** DSボリューム容量 */
	public long lDSVolCapa;
	/** DSボリュームのシステム容量 */
	public long lDSVolSysCap;
	/** DSペアのシステム容量（見積り） */
	public long lDSPairSysCapaEst;
	/** プール制御情報 */
	public long lPoolControl;

	public long getLQSPoolCapaTotal(){
		return this.lQSPoolCapaTotal;
	}

	public long getLQSPoolUsedTotal(){
		return this.lQSPoolUsedTotal;
	}

	public long getLQSPoolSysCapa(){
		return this.lQSPoolSysCapa;
	}

	public long getLQSVolCapa(){
		return this.lQSVolCapa;
	}

	public long getLQSVolSysCap(){
		return this.lQSVolSysCap;
	}

	public long getLAOUPoolCapaTotal(){
		return this.lAOUPoolCapaTotal;
	}

	public long getLAOUPoolUsedTotal(){
		return this.lAOUPoolUsedTotal;
	}

	public long getLAOUPoolSysCapa(){
		return this.lAOUPoolSysCapa;
	}

	/**
	 * The estimate is a separate field from the system capacity beside it; neither is computed
	 * from the other.
	 */
	public long getLAOUPoolSysCapaEst(){
		return this.lAOUPoolSysCapaEst;
	}

	public long getLDPVolCapa(){
		return this.lDPVolCapa;
	}

	public long getLDPVolSysCapa(){
		return this.lDPVolSysCapa;
	}

	public long getLDPVolSysCapaEst(){
		return this.lDPVolSysCapaEst;
	}

	/**
	 * The MF getters mirror the AOU and DP ones but read their own fields, so MF values are never
	 * folded into the non-MF totals.
	 */
	public long getLMFAOUPoolCapaTotal(){
		return this.lMFAOUPoolCapaTotal;
	}

	public long getLMFAOUPoolUsedTotal(){
		return this.lMFAOUPoolUsedTotal;
	}

	public long getLMFAOUPoolSysCapa(){
		return this.lMFAOUPoolSysCapa;
	}

	public long getLMFAOUPoolSysCapaEst(){
		return this.lMFAOUPoolSysCapaEst;
	}

	public long getLMFDPVolCapa(){
		return this.lMFDPVolCapa;
	}

	public long getLMFDPVolSysCapa(){
		return this.lMFDPVolSysCapa;
	}

	public long getLMFDPVolSysCapaEst(){
		return this.lMFDPVolSysCapaEst;
	}

	/**
	 * The DS group reads its own fields, separate from the QS and AOU groups, even where the names
	 * match.
	 */
	public long getLDSPoolCapaTotal(){
		return this.lDSPoolCapaTotal;
	}

	public long getLDSPoolUsedTotal(){
		return this.lDSPoolUsedTotal;
	}

	public long getLDSPoolSysCapa(){
		return this.lDSPoolSysCapa;
	}

	public long getLDSPoolSysCapaEst(){
		return this.lDSPoolSysCapaEst;
	}

	public long getLDSVolCapa(){
		return this.lDSVolCapa;
	}

	public long getLDSVolSysCap(){
		return this.lDSVolSysCap;
	}

	public long getLDSPairSysCapaEst(){
		return this.lDSPairSysCapaEst;
	}

	/**
	 * Returns the control word as stored; none of its bits are decoded here.
	 */
	public long getLPoolControl(){
		return this.lPoolControl;
	}
}
