/*
 * Data controller for the snapshot group view, holding a table of groups and an action menu model.
 * The table fetches the TI snapshot pair list, the TI P-VOL status and all resource groups. It
 * derives its rows from the first snapshot pair list, making one SJmoSnapshotSetInfo for each
 * non-null pair.
 */
package lanvivan.sn2.controller.topwindow.replication.local.ssgrp;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.connector.kind.SJmoGetTiPvolStatus;
import lanvivan.sn2.model.connector.kind.SJmoGetTiSnapshotPairList;
import lanvivan.sn2.model.data.replication.local.SJmoSnapshotSetInfo;
import lanvivan.sn2.model.data.replication.local.SJmoTiSnapshotPair;
import lanvivan.sn2.model.data.replication.local.SJmoTiSnapshotPairList;

/**
 * ローカルレプリケーションのスナップショットグループの DC（サブシステムツリーの「ローカルレプリケーション」）<br>
 * スナップショットグループの表 "COM_TABLE"（行は SJmoSnapshotSetInfo）と、そのアクションメニュー
 * "COM_ACTION_MENU"（SJctrLocalReplicationSsGroupActionMenuModel）を持つ。メニューのリスナが読む TI の P-VOL の状態、
 * スナップショットペアの一覧とリソースグループも取得する。
 */
public class SJctrLocalReplicationSsGroupDC extends SJctrDataController {

	/** 表のキー */
	public static final String KEY_TABLE = "COM_TABLE";

	/** アクションメニューのキー */
	public static final String KEY_ACTION_MENU = "COM_ACTION_MENU";

	/**
	 * コンストラクタ
	 */
	public SJctrLocalReplicationSsGroupDC() {
		super(0);
		addDataObjectModel(KEY_TABLE, new SsGroupTableModel());
		addDataObjectModel(KEY_ACTION_MENU, new SJctrLocalReplicationSsGroupActionMenuModel());
	}

	/**
	 * スナップショットグループの表（スナップショットグループ名、ID）
	 */
	static class SsGroupTableModel extends SJctrTableDataModel {

		@Override
		protected void initTable() {
			addColumn(new SJctrColumn("COM_COL_SNAPSHOT_GROUP") {
				@Override
				public String toDispString(List<?> dataList) {
					// Each column reads element 0 of its data list as the row's
					// SJmoSnapshotSetInfo.
					return ((SJmoSnapshotSetInfo) dataList.get(0)).getStrSnapshotSetName();
				}
			});
			addColumn(new SJctrColumn("COM_COL_SNAPSHOT_GROUP_ID") {
				@Override
				public String toDispString(List<?> dataList) {
					return Integer.toString(((SJmoSnapshotSetInfo) dataList.get(0)).getISnapshotSetId());
				}

				@Override
				public int getSortType() {
					// Only the ID column overrides the sort type, and it returns 1.
					return 1;
				}
			});
			// The primary class matches the class that getBasicDataList builds rows for.
			setPrimaryColumn("COM_COL_SNAPSHOT_GROUP");
			setPrimaryClass(SJmoSnapshotSetInfo.class);
		}

		@Override
		protected void makeModelDirect() {
			super.makeModelDirect();
			directList.addAll(SJctrGetDirectWrapper.ofKinds(new SJmoGetTiSnapshotPairList(), new SJmoGetTiPvolStatus(), new SJmoGetRSGgetAllRsgs()));
		}

		/**
		 * 行はスナップショットペアの一覧のスナップショットグループから作る
		 */
		@Override
		public List<?> getBasicDataList(Class<?> cls) {
			// Other classes, including the fetched kind classes, go to the inherited lookup.
			if (cls != SJmoSnapshotSetInfo.class) {
				return super.getBasicDataList(cls);
			}
			List<SJmoSnapshotSetInfo> rows = new ArrayList<SJmoSnapshotSetInfo>();
			List<?> lists = super.getBasicDataList(SJmoGetTiSnapshotPairList.class);
			// A null or empty pair list result is treated as an empty array and gives no rows.
			// Otherwise only the first element's pairs are read.
			for (SJmoTiSnapshotPair pair : lists == null || lists.isEmpty() ? new SJmoTiSnapshotPair[0]
					: ((SJmoTiSnapshotPairList) lists.get(0)).getSnapshotPair()) {
				// Null entries in the pair array are skipped. Rows are not merged, so two pairs of
				// the same group give two rows.
				if (pair != null) {
					rows.add(new SJmoSnapshotSetInfo(pair));
				}
			}
			return rows;
		}
	}
}
