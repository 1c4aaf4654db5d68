/*
 * Holds one LDEV's nickname taken from a configuration object, keyed by the LDKC/CU/LDEV index
 * decoded from its id.
 */
package lanvivan.sn2.model.data.volume;

import static lanvivan.sn2.model.data.util.SJmoKeyValueUtility.getInt;
import static lanvivan.sn2.model.data.util.SJmoKeyValueUtility.getString;

import com.elbelio.lanvivan.data.SanObject;

/**
 * LDEV のニックネーム
 */
public class SJmoLdevNicknameInfo extends SJmoLdevIndex {

	static final long serialVersionUID = 1L;

	private String strNickname;

	/**
	 * 構成の LDEV（id、nickname）から作成する
	 * @param ldev 構成の LDEV
	 */
	public SJmoLdevNicknameInfo(SanObject ldev) {
		super(getInt(ldev, "id", -1));
		// An absent nickname becomes "", and a non-string value is turned into text with
		// String.valueOf.
		strNickname = getString(ldev, "nickname");
	}

	public String getStrNickname() {
		return strNickname;
	}
}
