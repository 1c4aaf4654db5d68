package lanvivan.sn2.base.authentication.module.external.common;

/**
 * グループチェックの結果
 */
public class SJbaseExternalGroupBooleanInfo {

	/** グループであれば true */
	private Boolean groupInfo;

	/**
	 * 結果を設定する
	 * @param groupInfo グループであれば true
	 */
	public void setGroupInfo(Boolean groupInfo) {
		this.groupInfo = groupInfo;
	}

	/**
	 * 結果を取得する
	 * @return グループであれば true
	 */
	public Boolean getGroupInfo() {
		return groupInfo;
	}
}
