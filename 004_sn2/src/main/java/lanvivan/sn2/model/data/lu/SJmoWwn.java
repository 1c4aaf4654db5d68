/*
 * Holds one WWN registered to a host group and its nickname, both read as strings from a
 * configuration object and kept unchanged. SJmoHostGroupInfo builds one of these per "wwns" entry.
 */
package lanvivan.sn2.model.data.lu;

import static lanvivan.sn2.model.data.util.SJmoKeyValueUtility.getString;

import com.elbelio.lanvivan.data.SanObject;

import lanvivan.sn2.model.data.SJmoModelData_Base;

/**
 * ホストグループに登録した WWN とニックネーム
 */
public class SJmoWwn extends SJmoModelData_Base {

	static final long serialVersionUID = 1L;

	private String strWwn;
	private String strNickName;

	/**
	 * 構成の WWN（wwn、nickname）から作成する
	 * @param wwn 構成の WWN
	 */
	public SJmoWwn(SanObject wwn) {
		strWwn = getString(wwn, "wwn");
		strNickName = getString(wwn, "nickname");
	}

	public String getStrWwn() {
		return strWwn;
	}
	public String getStrNickName() {
		return strNickName;
	}
}
