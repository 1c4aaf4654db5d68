/*
 * Keeps the path-group list it is given and offers it either whole or filtered by subsystem ID.
 */
package lanvivan.sn2.model.data.exdevice.manager;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.model.data.exdevice.SJmoExdPathGroupInfo;

/**
 * 外部パスグループ情報マネージャ
 */
public class SJmoExdPathGroupInfoMgr {

	/** パスグループ */
	private final List<SJmoExdPathGroupInfo> alExdPathGroupInfo;

	/**
	 * コンストラクタ
	 * @param alExdPathGroupInfo パスグループ
	 */
	public SJmoExdPathGroupInfoMgr(List<SJmoExdPathGroupInfo> alExdPathGroupInfo) {
		// The caller's list is kept by reference, so later changes to it show up in every lookup
		// here.
		this.alExdPathGroupInfo = alExdPathGroupInfo;
	}

	/**
	 * パスグループをすべて取得する
	 * @return パスグループ
	 */
	public List<SJmoExdPathGroupInfo> getAlExdPathGroupInfo() {
		return alExdPathGroupInfo;
	}

	/**
	 * サブシステムのパスグループを取得する
	 * @param subsystemId サブシステムID
	 * @return パスグループ（無い場合は空のリスト）
	 */
	public List<SJmoExdPathGroupInfo> getAlPathGroupInfoOfSubsystemId(int subsystemId) {
		// Builds a new list on each call and keeps the input order. For example, groups with
		// subsystem IDs 1, 2, 1 and subsystemId 1 give the first and third group. An unknown ID
		// gives an empty list, never null.
		List<SJmoExdPathGroupInfo> list = new ArrayList<SJmoExdPathGroupInfo>();
		for (SJmoExdPathGroupInfo group : alExdPathGroupInfo) {
			if (group.getRmiExdPathGroupInfo().iSubsystemID == subsystemId) {
				list.add(group);
			}
		}
		return list;
	}
}
