package lanvivan.sn2.model.data.volume;

import static lanvivan.sn2.model.data.util.SJmoKeyValueUtility.getInt;

import com.elbelio.lanvivan.data.SanObject;

/**
 * LDEV の LUSE 構成数（単独の LDEV は 1）
 */
public class SJmoLdevLuseInfo extends SJmoLdevIndex {

	static final long serialVersionUID = 1L;

	private int iLuseCount;

	/**
	 * 構成の LDEV（id、luse）から作成する
	 * @param ldev 構成の LDEV
	 */
	public SJmoLdevLuseInfo(SanObject ldev) {
		super(getInt(ldev, "id", -1));
		iLuseCount = getInt(ldev, "luse", 1);
	}

	public int getILuseCount() {
		return iLuseCount;
	}
}
