/*
 * Holds one initiator's iSCSI name and nickname, read as strings from a configuration object.
 * There are no setters, so both values stay as read at construction for the life of the object.
 */
package lanvivan.sn2.model.data.lu;

import static lanvivan.sn2.model.data.util.SJmoKeyValueUtility.getString;

import com.elbelio.lanvivan.data.SanObject;

import lanvivan.sn2.model.data.SJmoModelData_Base;

/**
 * iSCSI ターゲットに登録したイニシエータの iSCSI 名とニックネーム
 */
public class SJmoIscsiName extends SJmoModelData_Base {

	static final long serialVersionUID = 1L;

	private String strIscsiName;
	private String strNickName;

	/**
	 * 構成のイニシエータ（name、nickname）から作成する
	 * @param initiator 構成のイニシエータ
	 */
	public SJmoIscsiName(SanObject initiator) {
		strIscsiName = getString(initiator, "name");
		strNickName = getString(initiator, "nickname");
	}

	public String getStrIscsiName() {
		return strIscsiName;
	}
	public String getStrNickName() {
		return strNickName;
	}
}
