/*
 * Reads a resource group's ID and name from a configuration object through the key-value helpers,
 * passing -1 as the fallback for the ID. Both values are fixed after construction.
 */
package lanvivan.sn2.model.data.rsg;

import static lanvivan.sn2.model.data.util.SJmoKeyValueUtility.getInt;
import static lanvivan.sn2.model.data.util.SJmoKeyValueUtility.getString;

import com.elbelio.lanvivan.data.SanObject;

import lanvivan.sn2.model.data.SJmoModelData_Base;

/**
 * リソースグループ（ID と名前）
 */
public class SJmoRSGInfo extends SJmoModelData_Base {

	static final long serialVersionUID = 1L;

	private int iRsgId;
	private String strRsgName;

	/**
	 * 構成のリソースグループ（id、name）から作成する
	 * @param rsg 構成のリソースグループ
	 */
	public SJmoRSGInfo(SanObject rsg) {
		iRsgId = getInt(rsg, "id", -1);
		strRsgName = getString(rsg, "name");
	}

	public int getRsgId() {
		return iRsgId;
	}

	/**
	 * リソースグループの番号（リソースグループのビットマップのビット番号で、ID と同じ）を返す
	 * @return 番号
	 */
	public int getIndex() {
		// Returns the same field as getRsgId because the bitmap bit number equals the ID. For
		// example, group 5 is bit 5.
		return iRsgId;
	}

	public String getStrRsgName() {
		return strRsgName;
	}
}
