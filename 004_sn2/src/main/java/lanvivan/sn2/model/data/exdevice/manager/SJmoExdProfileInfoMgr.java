/*
 * Holds the external profile list exactly as given and returns that same list object. There is no
 * lookup or filtering here, so callers search the list themselves.
 */
package lanvivan.sn2.model.data.exdevice.manager;

import java.util.List;

import lanvivan.sn2.model.data.exdevice.SJmoExdProfileInfo;

/**
 * 外部プロファイル情報マネージャ
 */
public class SJmoExdProfileInfoMgr {

	/** プロファイル */
	private final List<SJmoExdProfileInfo> alExdProfileInfo;

	/**
	 * コンストラクタ
	 * @param alExdProfileInfo プロファイル
	 */
	public SJmoExdProfileInfoMgr(List<SJmoExdProfileInfo> alExdProfileInfo) {
		this.alExdProfileInfo = alExdProfileInfo;
	}

	/**
	 * プロファイルをすべて取得する
	 * @return プロファイル
	 */
	public List<SJmoExdProfileInfo> getAlExdProfileInfo() {
		return alExdProfileInfo;
	}
}
