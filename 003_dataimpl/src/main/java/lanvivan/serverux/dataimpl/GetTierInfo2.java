/*
 * Serializable carrier for one tier's range and range delta, usage, total and capacity figures,
 * drive attribute and RAID level. Each getter returns its field unchanged, with no unit
 * conversion. The allocated and relocated capacities are shorts, unlike the other long capacity
 * fields.
 */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;

import lanvivan.common.Robj_interface_GetTierInfo2;

/**
 * 階層情報２クラスです。
 */
public class GetTierInfo2 implements Serializable, Robj_interface_GetTierInfo2
{
	/** 階層範囲 */
	public long lTierRangeValue;
	/** 階層範囲の差分 */
	public long lTierRangeDelta;
	/** 階層の使用量 */
	public long lUseTier;
	/** 階層の容量 */
	public long lTotalTier;
	/** 階層の割当て容量 */
	public short sTierAlocateCapa;
	/** ドライブ属性 */
	public int iDriveAttribute;
	/** RAIDレベル */
	public int iRAIDLevel;
	/** 階層の再配置容量 */
	public short sTierRelocateCapa;

	public long getLTierRangeValue(){
		return this.lTierRangeValue;
	}

	public long getLTierRangeDelta(){
		return this.lTierRangeDelta;
	}

	public long getLUseTier(){
		return this.lUseTier;
	}

	public long getLTotalTier(){
		return this.lTotalTier;
	}

	public short getSTierAlocateCapa(){
		return this.sTierAlocateCapa;
	}

	public int getIDriveAttribute(){
		return this.iDriveAttribute;
	}

	public int getIRAIDLevel(){
		return this.iRAIDLevel;
	}

	public short getSTierRelocateCapa(){
		return this.sTierRelocateCapa;
	}
}
