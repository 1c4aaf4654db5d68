/*
 * Holds one LDEV's status read from a configuration object, keyed by the index decoded from its
 * id.
 */
package lanvivan.sn2.model.data.volume;

import static lanvivan.sn2.model.data.util.SJmoKeyValueUtility.getInt;

import com.elbelio.lanvivan.data.SanObject;

/**
 * LDEV の状態（0 は正常）
 */
public class SJmoLdevStatusInfo extends SJmoLdevIndex {

	static final long serialVersionUID = 1L;

	private int iStatus;

	/**
	 * 構成の LDEV（id、status）から作成する
	 * @param ldev 構成の LDEV
	 */
	public SJmoLdevStatusInfo(SanObject ldev) {
		super(getInt(ldev, "id", -1));
		// An absent status reads as 0, which counts as normal.
		iStatus = getInt(ldev, "status", 0);
	}

	public int getIStatus() {
		return iStatus;
	}
}
