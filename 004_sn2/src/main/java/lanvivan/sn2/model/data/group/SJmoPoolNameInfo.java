/*
 * Holds just a pool's ID and name, read from a configuration object. The ID sits in SJmoPoolIndex,
 * so name records sort and compare with other pool records by ID.
 */
package lanvivan.sn2.model.data.group;

import static lanvivan.sn2.model.data.util.SJmoKeyValueUtility.getInt;
import static lanvivan.sn2.model.data.util.SJmoKeyValueUtility.getString;

import com.elbelio.lanvivan.data.SanObject;

/**
 * プール名
 */
public class SJmoPoolNameInfo extends SJmoPoolIndex {

	static final long serialVersionUID = 1L;

	private String strPoolName;

	/**
	 * 構成のプール（id、name）から作成する
	 * @param pool 構成のプール
	 */
	public SJmoPoolNameInfo(SanObject pool) {
		setPoolId(getInt(pool, "id", -1));
		strPoolName = getString(pool, "name");
	}

	public String getStrPoolName() {
		return strPoolName;
	}
}
