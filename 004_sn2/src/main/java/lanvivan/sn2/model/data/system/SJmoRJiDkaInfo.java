/*
 * Reads a disk adapter's ID and location from a configuration object, with -1 as the fallback ID.
 * There are no setters, so both values are fixed after construction.
 */
package lanvivan.sn2.model.data.system;

import static lanvivan.sn2.model.data.util.SJmoKeyValueUtility.getInt;
import static lanvivan.sn2.model.data.util.SJmoKeyValueUtility.getString;

import com.elbelio.lanvivan.data.SanObject;

import lanvivan.sn2.model.data.SJmoModelData_Base;

/**
 * DKA（ディスクアダプタ: ID と位置）
 */
public class SJmoRJiDkaInfo extends SJmoModelData_Base {

	static final long serialVersionUID = 1L;

	private int iSID = -1;
	private String strLocation = "";

	/**
	 * 構成の DKA（id、location）から作成する
	 * @param dka 構成の DKA
	 */
	public SJmoRJiDkaInfo(SanObject dka) {
		// The constructor assigns both fields, so the field initialisers matter only before it
		// runs.
		iSID = getInt(dka, "id", -1);
		strLocation = getString(dka, "location");
	}

	public int getSID() {
		return iSID;
	}
	public String getStrLocation() {
		return strLocation;
	}
}
