/*
 * Extends POOLInfoDetail with shrink status, page counts, thresholds, RAID and drive details, tier
 * control settings, and relocation and monitoring time windows, each held in a public field with a
 * getter and a setter. The setters store values as given, without range checks. The array setters
 * keep the caller's array reference, so later changes to that array show through the getters. The
 * two RAID group arrays, objPOOLPGKindInfo and objPOOLPGKindInfo2, are held independently.
 */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;

import lanvivan.common.Robj_interface_GetTierInfo2;
import lanvivan.common.Robj_interface_POOLInfoDetail5;
import lanvivan.common.Robj_interface_POOLInfoDetailSx;
import lanvivan.common.Robj_interface_POOLPGKindInfo;

/**
 * プール詳細情報5クラスです。
 *
 */
public class POOLInfoDetail5 extends POOLInfoDetail implements Serializable,Robj_interface_POOLInfoDetail5,Robj_interface_POOLInfoDetailSx
{
	/** シュリンク状態 */
	public byte byShrinkProgress;
	/** シュリンク結果 */
	public byte byShrinkResult;
	/** 詳細エラー情報 */
	public long lShrinkError;
	/** 拡張プールページ数 */
	public long lPoolPages;
	/** 使用されている拡張プールページ数 */
	public long lPoolUsedPages;
	/** 拡張プールに割り当てている専有LDEVの使用割合 */
	public long lAOUUsed;
	/** データページサイズ */
	public long lPageSize;
	/** 拡張プール消費しきい値 */
	public short sPoolDepletionThreshold;
	/** プールしきい値モード */
	public short sPoolThresholdMode;
	/** 最大サブスクリプション */
	public int iMaxSubscription;
	/** ドライブ属性 */
	public int iDriveAttribute;
	/** RAIDレベル */
	public int iRAIDLevel;
	/** RAIDグループの情報 */
	public Robj_interface_POOLPGKindInfo[] objPOOLPGKindInfo;	
	/** データドライブ種別 */
	public int iEmulationType;
	/** 階層制御情報 */
	public short sTierControlInfo;
	/** ポーリング周期 */
	public short sExecutionCycle;
	/** 再配置実行時間-開始時刻(時) */
	public byte byRelocateStartPeriodHour;
	/** 再配置実行時間-開始時刻(分) */
	public byte byRelocateStartPeriodMinute;
	/** 再配置実行時間-終了時刻(時) */
	public byte byRelocateEndPeriodHour;
	/** 再配置実行時間-終了時刻(分) */
	public byte byRelocateEndPeriodMinute;
	/** モニタ計測時間-開始時刻(時) */
	public byte byMonitorStartPeriodHour;
	/** モニタ計測時間-開始時刻(分) */
	public byte byMonitorStartPeriodMinute;
	/** モニタ計測時間-終了時刻(時) */
	public byte byMonitorEndPeriodHour;
	/** モニタ計測時間-終了時刻(分) */
	public byte byMonitorEndPeriodMinute;
	/** 階層再配置ポリシ */
	public int iTierRelocatePolicy;
	/** プール占有率取得 */
	public Robj_interface_GetTierInfo2[] objGetTierInfo;
	/** 外部混在可否フラグ */
	public short sExternalMixCompatible;
	/** RAIDグループ情報 */
	public Robj_interface_POOLPGKindInfo[] objPOOLPGKindInfo2;
	/** 再配置スピード */
	public byte byRelocationSpeed;
	
	/**
	 * Widens the byte to long with sign extension, so a stored 0x7F reads as 127, but 0x80 reads
	 * as -128 and 0xFF as -1.
	 */
	public long getByShrinkProgress(){
		return this.byShrinkProgress;
	}

	/**
	 * Widens the same way as getByShrinkProgress, so byte values above 127 come back negative.
	 */
	public long getByShrinkResult(){
		return this.byShrinkResult;
	}
	
	/**
	 * Returns the long as stored; it is zero unless set through setLShrinkError or the public
	 * field.
	 */
	public long getLShrinkError(){
		return this.lShrinkError;
	}
	/**
	 * The total and used page counts are stored independently; nothing here keeps lPoolUsedPages
	 * at or below lPoolPages.
	 */
	public long getLPoolPages(){
		return this.lPoolPages;
	}
	public long getLPoolUsedPages(){
		return this.lPoolUsedPages;
	}
	/**
	 * Returned as stored; this class does no scaling, so the value given to the setter is the
	 * value that comes back.
	 */
	public long getLAOUUsed(){
		return this.lAOUUsed;
	}
	/**
	 * This class computes nothing from the page size and the page counts; each is returned as
	 * stored.
	 */
	public long getLPageSize(){
		return this.lPageSize;
	}
	/**
	 * These two threshold fields have the same names as in OptionPoolData2 but are separate fields
	 * of this class.
	 */
	public short getSPoolDepletionThreshold(){
		return this.sPoolDepletionThreshold;
	}
	public short getSPoolThresholdMode(){
		return this.sPoolThresholdMode;
	}
	public int getIMaxSubscription(){
		return this.iMaxSubscription;
	}
	public int getIDriveAttribute(){
		return this.iDriveAttribute;
	}
	public int getIRAIDLevel(){
		return this.iRAIDLevel;
	}
	/**
	 * Returns the stored array itself, not a copy, and returns null until a setter or the public
	 * field provides one.
	 */
	public Robj_interface_POOLPGKindInfo[] getObjPOOLPGKindInfo(){
		return this.objPOOLPGKindInfo;
	}
	
	public int getIEmulationType(){
		return this.iEmulationType;
	}
	public short getSTierControlInfo(){
		return this.sTierControlInfo ;
	}
	public short getSExecutionCycle(){
		return this.sExecutionCycle;
	}
	/**
	 * The eight time-window bytes are returned as stored; hour and minute ranges are not checked.
	 */
	public byte getByRelocateStartPeriodHour(){
		return this.byRelocateStartPeriodHour;
	}
	public byte getByRelocateStartPeriodMinute(){
		return this.byRelocateStartPeriodMinute;
	}
	public byte getByRelocateEndPeriodHour(){
		return this.byRelocateEndPeriodHour;
	}
	public byte getByRelocateEndPeriodMinute(){
		return this.byRelocateEndPeriodMinute;
	}
	public byte getByMonitorStartPeriodHour(){
		return this.byMonitorStartPeriodHour;
	}
	public byte getByMonitorStartPeriodMinute(){
		return 	this.byMonitorStartPeriodMinute;
	}
	public byte getByMonitorEndPeriodHour(){
		return this.byMonitorEndPeriodHour;
	}
	public byte getByMonitorEndPeriodMinute(){
		return this.byMonitorEndPeriodMinute;
	}
	public int getITierRelocatePolicy(){
		return this.iTierRelocatePolicy;
	}
	/**
	 * Returns the held array reference, which is null until set.
	 */
	public Robj_interface_GetTierInfo2[] getObjGetTierInfo(){
		return this.objGetTierInfo;
	}
	
	public short getSExternalMixCompatible(){
		return this.sExternalMixCompatible;
	}
	
	/**
	 * byRelocationSpeed stays a byte here, unlike the shrink getters, which widen to long.
	 */
	public byte getByRelocationSpeed(){
		return this.byRelocationSpeed;
	}
	
	/**
	 * Independent of getObjPOOLPGKindInfo; setting one array leaves the other unchanged.
	 */
	public Robj_interface_POOLPGKindInfo[] getObjPOOLPGKindInfo2(){
		return this.objPOOLPGKindInfo2;
	}
	
	/*************************************************************************/
	public void setByShrinkProgress(byte byShrinkProgress){
		// Stores the byte as given; any of the 256 values is kept and read back through the long
		// getter.
		this.byShrinkProgress = byShrinkProgress;
	}

	public void setByShrinkResult(byte byShrinkResult){
		this.byShrinkResult = byShrinkResult;
	}
	
	public void setLShrinkError(long lShrinkError){
		this.lShrinkError = lShrinkError;
	}
	public void setLPoolPages(long lPoolPages){
		this.lPoolPages = lPoolPages;
	}
	public void setLPoolUsedPages(long lPoolUsedPages){
		// No relation to lPoolPages is enforced; a used count above the total is stored as is.
		this.lPoolUsedPages =lPoolUsedPages;
	}
	public void setLAOUUsed(long lAOUUsed){
		this.lAOUUsed = lAOUUsed;
	}
	public void setLPageSize(long lPageSize){
		this.lPageSize = lPageSize;
	}
	public void setSPoolDepletionThreshold(short sPoolDepletionThreshold)
	{
		this.sPoolDepletionThreshold = sPoolDepletionThreshold;
	}
	  
	public void setSPoolThresholdMode(short sPoolThresholdMode)
	{
		this.sPoolThresholdMode = sPoolThresholdMode;
	}
	public void setIMaxSubscription(int iMaxSubscription){
		this.iMaxSubscription=iMaxSubscription;
	}
	public void setIDriveAttribute(int iDriveAttribute)
	{
		this.iDriveAttribute=iDriveAttribute;
	}
	public void setIRAIDLevel(int iRAIDLevel)
	{
		this.iRAIDLevel=iRAIDLevel;
	}
	public void setObjPOOLPGKindInfo(Robj_interface_POOLPGKindInfo[] objPOOLPGKindInfo){
		// Keeps the caller's array reference, so later element changes by the caller show through
		// getObjPOOLPGKindInfo.
		this.objPOOLPGKindInfo = objPOOLPGKindInfo ;
	}
	
	public void setIEmulationType(int iEmulationType){
		this.iEmulationType = iEmulationType;
	}
	public void setSTierControlInfo(short sTierControlInfo){
		this.sTierControlInfo = sTierControlInfo;
	}
	public void setSExecutionCycle(short sExecutionCycle){
		this.sExecutionCycle = sExecutionCycle;
	}
	/**
	 * The time bytes are not validated; for example, an hour of 25 or a minute of 60 is stored
	 * unchanged.
	 */
	public void setByRelocateStartPeriodHour(byte byRelocateStartPeriodHour){
		this.byRelocateStartPeriodHour = byRelocateStartPeriodHour;
	}
	public void setByRelocateStartPeriodMinute(byte byRelocateStartPeriodMinute){
		this.byRelocateStartPeriodMinute = byRelocateStartPeriodMinute;
	}
	public void setByRelocateEndPeriodHour(byte byRelocateEndPeriodHour){
		this.byRelocateEndPeriodHour = byRelocateEndPeriodHour;
	}
	public void setByRelocateEndPeriodMinute(byte byRelocateEndPeriodMinute){
		this.byRelocateEndPeriodMinute = byRelocateEndPeriodMinute;
	}
	public void setByMonitorStartPeriodHour(byte byMonitorStartPeriodHour){
		this.byMonitorStartPeriodHour = byMonitorStartPeriodHour;
	}
	public void setByMonitorStartPeriodMinute(byte byMonitorStartPeriodMinute){
		this.byMonitorStartPeriodMinute = byMonitorStartPeriodMinute;
	}
	public void setByMonitorEndPeriodHour(byte byMonitorEndPeriodHour){
		this.byMonitorEndPeriodHour = byMonitorEndPeriodHour;
	}
	public void setByMonitorEndPeriodMinute(byte byMonitorEndPeriodMinute){
		this.byMonitorEndPeriodMinute=byMonitorEndPeriodMinute;
	}
	public void setITierRelocatePolicy(int iTierRelocatePolicy){
		this.iTierRelocatePolicy = iTierRelocatePolicy;
	}
	public void setObjGetTierInfo(Robj_interface_GetTierInfo2[] objGetTierInfo){
		// Keeps the caller's array reference instead of copying it.
		this.objGetTierInfo = objGetTierInfo;
	}
	
	public void setSExternalMixCompatible(short sExternalMixCompatible){
		this.sExternalMixCompatible = sExternalMixCompatible;
	}
	
	public void setByRelocationSpeed(byte byRelocationSpeed){
		this.byRelocationSpeed = byRelocationSpeed;
	}
	
	/*RAIDグループ情報*/
	public void setObjPOOLPGKindInfo2(Robj_interface_POOLPGKindInfo[] objPOOLPGKindInfo2){
		// Replaces only the second RAID group array; objPOOLPGKindInfo is left untouched.
		this.objPOOLPGKindInfo2 = objPOOLPGKindInfo2;
	}
	
}
