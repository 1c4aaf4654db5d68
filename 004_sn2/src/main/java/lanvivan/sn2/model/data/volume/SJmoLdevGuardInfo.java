/*
 * Holds one LDEV's access attribute from a configuration object; the id becomes the LDKC/CU/LDEV
 * index kept by SJmoLdevIndex.
 */
package lanvivan.sn2.model.data.volume;

import static lanvivan.sn2.model.data.util.SJmoKeyValueUtility.getInt;

import com.elbelio.lanvivan.data.SanObject;

/**
 * LDEV のアクセス属性（0x80: 読み書き可）
 */
public class SJmoLdevGuardInfo extends SJmoLdevIndex {

	static final long serialVersionUID = 1L;

	private int iGuardStatus;

	/**
	 * 構成の LDEV（id、guard）から作成する
	 * @param ldev 構成の LDEV
	 */
	public SJmoLdevGuardInfo(SanObject ldev) {
		super(getInt(ldev, "id", -1));
		// An absent guard defaults to 128, i.e. 0x80, read/write.
		iGuardStatus = getInt(ldev, "guard", 128);
	}

	public int getIGuardStatus() {
		return iGuardStatus;
	}
}
