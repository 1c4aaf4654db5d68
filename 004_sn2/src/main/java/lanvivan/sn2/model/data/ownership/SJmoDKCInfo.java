/*
 * Holds one DKC's number and location, read from the "id" and "location" keys of a configuration
 * object. There are no setters, so both values stay as read at construction.
 */
package lanvivan.sn2.model.data.ownership;

import static lanvivan.sn2.model.data.util.SJmoKeyValueUtility.getInt;
import static lanvivan.sn2.model.data.util.SJmoKeyValueUtility.getString;

import com.elbelio.lanvivan.data.SanObject;

import lanvivan.sn2.model.data.SJmoModelData_Base;

/**
 * 筐体（DKC: 番号と位置）
 */
public class SJmoDKCInfo extends SJmoModelData_Base {

	static final long serialVersionUID = 1L;

	private int iDKCNo;
	private String strLocation;

	/**
	 * 構成の筐体（id、location）から作成する
	 * @param dkc 構成の筐体
	 */
	public SJmoDKCInfo(SanObject dkc) {
		iDKCNo = getInt(dkc, "id", -1);
		strLocation = getString(dkc, "location");
	}

	public int getIDKCNo() {
		return iDKCNo;
	}
	public String getStrLocation() {
		return strLocation;
	}
}
