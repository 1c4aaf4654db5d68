/*
 * Holds one LDEV's UUID read from a configuration object, keyed by the LDKC/CU/LDEV index decoded
 * from its id.
 */
package lanvivan.sn2.model.data.volume;

import static lanvivan.sn2.model.data.util.SJmoKeyValueUtility.getInt;
import static lanvivan.sn2.model.data.util.SJmoKeyValueUtility.getString;

import com.elbelio.lanvivan.data.SanObject;

/**
 * LDEV の UUID
 */
public class SJmoLdevUuidInfo extends SJmoLdevIndex {

	static final long serialVersionUID = 1L;

	private String strUuid;

	/**
	 * 構成の LDEV（id、uuid）から作成する
	 * @param ldev 構成の LDEV
	 */
	public SJmoLdevUuidInfo(SanObject ldev) {
		super(getInt(ldev, "id", -1));
		// An absent uuid yields "" rather than null, so callers never get null from the getter.
		strUuid = getString(ldev, "uuid");
	}

	public String getStrUuid() {
		return strUuid;
	}
}
