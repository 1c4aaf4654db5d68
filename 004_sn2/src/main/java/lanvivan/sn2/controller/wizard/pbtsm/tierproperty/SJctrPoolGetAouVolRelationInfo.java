/*
 * Holds the pool relation values from one POOLgetAOUVolRelation2 reply: the pool ID, page
 * capacity, used pages and per-tier info array. The constructor that takes the reply copies all
 * four through private setters. A null reply is logged and leaves the defaults of -1 and null, as
 * does the no-argument constructor.
 */
package lanvivan.sn2.controller.wizard.pbtsm.tierproperty;

import lanvivan.serverux.dataimpl.AouVolTierInfo;
import lanvivan.serverux.dataimpl.POOLgetAOUVolRelation2;
import lanvivan.sn2.controller.com.SJctrLogUty;

public class SJctrPoolGetAouVolRelationInfo {
	/** クラス名 */
	private static final String className = "SJctrPoolGetAouVolRelationInfo";
	/** プールID */
	private short sPoolId = -1;
	/** 該当プールのページ容量 */
	private long lPageCapa = -1;
	/** 該当プールに割り当て済みのページサイズ */
	private long lUsedPage = -1;
	/** 該当プールが配置されているTier配下の情報 */
	private AouVolTierInfo[] objAouVolTierInfo = null;

	public SJctrPoolGetAouVolRelationInfo(){
		super();
		// DO NOTHING
	}

	/**
	 * Accepts only this one reply type, unlike the frequency-distribution holder, which takes
	 * Object and checks for two types.
	 */
	public SJctrPoolGetAouVolRelationInfo(POOLgetAOUVolRelation2 rmiData){
		super();
		setAllData(rmiData);
	}

	/**
	 * プールID
	 * @param sPoolId プールID
	 */
	private void setSPoolId(short sPoolId){
		this.sPoolId = sPoolId;
	}
	/**
	 * プールID
	 * @return プールID
	 */
	public short getSPoolId(){
		return this.sPoolId;
	}

	/**
	 * 該当プールのページ容量
	 * @param lPageCapa ページ容量
	 */
	private void setLPageCapa(long lPageCapa){
		this.lPageCapa = lPageCapa;
	}
	/**
	 * 該当プールのページ容量
	 * @return ページ容量
	 */
	public long getLPageCapa(){
		return this.lPageCapa;
	}

	/**
	 * 該当プールに割り当て済みのページサイズ
	 * @param lUsedPage 割り当て済みのページサイズ
	 */
	private void setLUsedPage(long lUsedPage){
		this.lUsedPage = lUsedPage;
	}
	/**
	 * 該当プールに割り当て済みのページサイズ
	 * @return 割り当て済みのページサイズ
	 */
	public long getLUsedPage(){
		return this.lUsedPage;
	}

	/**
	 * 該当プールが配置されているTier配下の情報
	 * @param objAouVolTierInfo 該当プールが配置されているTier配下の情報
	 */
	private void setObjAouVolTierInfo(AouVolTierInfo[] objAouVolTierInfo){
		this.objAouVolTierInfo = objAouVolTierInfo;
	}
	/**
	 * 該当プールが配置されているTier配下の情報
	 * @return 該当プールが配置されているTier配下の情報
	 */
	public AouVolTierInfo[] getObjAouVolTierInfo(){
		return this.objAouVolTierInfo;
	}

	/**
	 * rmiインターフェースの返却データ全てを格納
	 * @param rmiData rmiインターフェースの返却データ
	 */
	private void setAllData(POOLgetAOUVolRelation2 rmiData){
		String strFuncName = "setAllData";
		// Getters return exactly what is copied here, including the reply's own array reference
		// for the tier info.
		if(null != rmiData){
			setSPoolId(rmiData.getSPoolId());
			setLPageCapa(rmiData.getLPageCapa());
			setLUsedPage(rmiData.getLUsedPage());
			setObjAouVolTierInfo(rmiData.getObjAouVolTierInfo());
		}else{
			SJctrLogUty.warn(className, strFuncName, "rmiData is null");
		}
	}

}
