/*
 * Serializable row object for the components table, pairing one DKC info entry with the chassis
 * type label shown beside it; the table model creates one per DKC entry.
 */
package lanvivan.sn2.controller.topwindow.ownership.components;

import java.io.Serializable;

import lanvivan.sn2.model.data.ownership.SJmoDKCInfo;

public class SJctrOwnerShipComponentsInfo implements Serializable {

	/** DKCの情報保持用 */
	protected SJmoDKCInfo dkcDetail;

	/** Chassis種別 */
	protected String strChassisType;

	/**
	 * Both references are stored as given, with no null check; the setters can replace either
	 * later.
	 */
	public SJctrOwnerShipComponentsInfo(SJmoDKCInfo dkcDetail, String strChassisType){
		this.dkcDetail = dkcDetail;
		this.strChassisType = strChassisType;
	}

	/**
	 * @return dkcDetail
	 */
	public SJmoDKCInfo getDkcDetail() {
		return dkcDetail;
	}
	/**
	 * @param dkcDetail セットする dkcDetail
	 */
	public void setDkcDetail(SJmoDKCInfo dkcDetail) {
		this.dkcDetail = dkcDetail;
	}

	/**
	 * @return Chassis種別
	 */
	public String getChassisType() {
		return strChassisType;
	}
	/**
	 * @param type セットする Chassis種別
	 */
	public void setChassisType(String type) {
		this.strChassisType = type;
	}

}
