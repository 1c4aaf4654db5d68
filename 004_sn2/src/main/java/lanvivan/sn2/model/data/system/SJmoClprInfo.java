/*
 * Reads a cache logical partition's ID, name and cache size from a configuration object through
 * the key-value helpers. It uses -1 as the fallback ID and 0 as the fallback capacity, and there
 * are no setters, so the values are fixed after construction.
 */
package lanvivan.sn2.model.data.system;

import static lanvivan.sn2.model.data.util.SJmoKeyValueUtility.getInt;
import static lanvivan.sn2.model.data.util.SJmoKeyValueUtility.getLong;
import static lanvivan.sn2.model.data.util.SJmoKeyValueUtility.getString;

import com.elbelio.lanvivan.data.SanObject;

import lanvivan.sn2.model.data.SJmoModelData_Base;

/**
 * CLPR（キャッシュ論理パーティション: ID、名前、キャッシュ容量）
 */
public class SJmoClprInfo extends SJmoModelData_Base {

	static final long serialVersionUID = 1L;

	private int iClprId;
	private String strClprName;
	/** キャッシュ容量（MB） */
	private long lCapacity;

	/**
	 * 構成の CLPR（id、name、capacity）から作成する
	 * @param clpr 構成の CLPR
	 */
	public SJmoClprInfo(SanObject clpr) {
		iClprId = getInt(clpr, "id", -1);
		strClprName = getString(clpr, "name");
		// Capacity is read as a long in MB, so sizes beyond the int range still fit.
		lCapacity = getLong(clpr, "capacity", 0);
	}

	public int getIClprId() {
		return iClprId;
	}
	public String getStrClprName() {
		return strClprName;
	}
	public long getLCapacity() {
		return lCapacity;
	}
}
