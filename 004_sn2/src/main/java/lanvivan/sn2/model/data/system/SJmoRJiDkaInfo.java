package lanvivan.sn2.model.data.system;

import lanvivan.sn2.model.data.SJmoModelData_Base;

/**
 * DKA（ディスクアダプタ: ID と位置）
 */
public class SJmoRJiDkaInfo extends SJmoModelData_Base {

	static final long serialVersionUID = 1L;

	private int iSID = -1;
	private String strLocation = "";

	public int getSID() {
		return iSID;
	}
	public String getStrLocation() {
		return strLocation;
	}
}
