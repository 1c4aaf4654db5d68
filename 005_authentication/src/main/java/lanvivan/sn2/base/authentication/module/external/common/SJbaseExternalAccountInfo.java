package lanvivan.sn2.base.authentication.module.external.common;

import java.util.ArrayList;
import java.util.List;

/**
 * 外部認証のアカウント情報<br>
 * ユーザID、認証サーバ上のユーザDN、所属グループ名を保持する。
 */
public class SJbaseExternalAccountInfo {

	/** ユーザID */
	private final String userId;

	/** 認証サーバ情報（ユーザDN） */
	private String authServerInfo;

	/** 所属グループ名（設定順、重複あり） */
	private final List<String> userGroup = new ArrayList<String>();

	/**
	 * コンストラクタ
	 * @param userId ユーザID
	 */
	public SJbaseExternalAccountInfo(String userId) {
		this.userId = userId;
	}

	/**
	 * ユーザIDを取得する
	 * @return ユーザID
	 */
	public String getUserId() {
		return userId;
	}

	/**
	 * 認証サーバ情報（ユーザDN）を設定する
	 * @param authServerInfo ユーザDN
	 */
	public void setAuthServerInfo(String authServerInfo) {
		this.authServerInfo = authServerInfo;
	}

	/**
	 * 認証サーバ情報（ユーザDN）を取得する
	 * @return ユーザDN
	 */
	public String getAuthServerInfo() {
		return authServerInfo;
	}

	/**
	 * 所属グループ名を追加する
	 * @param groupName グループ名
	 */
	public void setUserGroup(String groupName) {
		userGroup.add(groupName);
	}

	/**
	 * 所属グループ名を取得する
	 * @return グループ名の一覧
	 */
	public List<String> getUserGroup() {
		return userGroup;
	}
}
