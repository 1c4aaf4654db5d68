/*
 * Data controller for the ThinImage P-VOL view. Its table rows are the SJmoTiPvolInfo entries of
 * the first TI P-VOL status, and its row action menu has split, resync, assign S-VOL and remove
 * S-VOL entries. Each menu row names an authorize class and a select listener by class name. The
 * assign entry uses the nested AssignSVolSelectListener, which opens the assign wizard with the
 * table's selected rows. The table also fetches the snapshot pair list and the resource groups
 * alongside the status.
 */
package lanvivan.sn2.controller.topwindow.replication.local.tipvol;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.column.thinimage.SJctrPVolCapacityColumnFromTiPvolInfo;
import lanvivan.sn2.controller.com.column.thinimage.SJctrPVolClprColumnFromTiPvolInfo;
import lanvivan.sn2.controller.com.column.thinimage.SJctrPVolLdevIdColumnFromTiPvolInfo;
import lanvivan.sn2.controller.com.column.thinimage.SJctrPVolLdevNameColumnFromTiPvolInfo;
import lanvivan.sn2.controller.com.model.SJctrRowActionMenuModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.wizard.replication.local.assignsecondaryvolumes.SJctrAssignSVolAuthorize;
import lanvivan.sn2.controller.wizard.replication.local.assignsecondaryvolumes.SJctrAssignSVolSubWizard;
import lanvivan.sn2.controller.wizard.replication.local.removesecondaryvols.SJctrItemSelectListenerRemoveSecondaryVolumesForTiPvol;
import lanvivan.sn2.controller.wizard.replication.local.removesecondaryvols.SJctrRemoveSecondaryVolumesAuthorize;
import lanvivan.sn2.controller.wizard.replication.local.resyncpairs.SJctrItemSelectListenerResyncPairsFromTiPvol;
import lanvivan.sn2.controller.wizard.replication.local.resyncpairs.SJctrResyncPairsAuthorizeDependOnSsDisp;
import lanvivan.sn2.controller.wizard.replication.local.splitpairs.SJctrItemSelectListenerSplitPairsForTiPvolInfo;
import lanvivan.sn2.controller.wizard.replication.local.splitpairs.SJctrSplitPairsAuthorizeDependOnSsDisp;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.connector.kind.SJmoGetTiPvolStatus;
import lanvivan.sn2.model.connector.kind.SJmoGetTiSnapshotPairList;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolInfo;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolStatus;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * ローカルレプリケーションのスナップショットの P-VOLの DC（サブシステムツリーの「ローカルレプリケーション」）<br>
 * TI の P-VOL の表 "COM_TABLE"（行は SJmoTiPvolInfo）と、選んだ P-VOL のペアの分割、再同期、S-VOL を外す操作と
 * S-VOL の割り当てのアクションメニュー "COM_ACTION_MENU" を持つ。メニューのリスナが読む TI の P-VOL の状態、
 * スナップショットペアの一覧とリソースグループも取得する。
 */
public class SJctrLocalReplicationTiPvolDC extends SJctrDataController {

	/** 表のキー */
	public static final String KEY_TABLE = "COM_TABLE";

	/** アクションメニューのキー */
	public static final String KEY_ACTION_MENU = "COM_ACTION_MENU";

	/**
	 * コンストラクタ
	 */
	public SJctrLocalReplicationTiPvolDC() {
		super(0);
		addDataObjectModel(KEY_TABLE, new TiPvolTableModel());
		// Each row holds two key strings and gives the authorize and listener classes as names
		// from getName, so the menu model receives strings rather than Class objects. Every entry
		// carries the value 1 at the same position.
		addDataObjectModel(KEY_ACTION_MENU, new SJctrRowActionMenuModel(new Object[][] {
			{null,null,"ACT_SPLITPAIRS",null,"SPLIT_PAIR",null,null,null,null,SJctrSplitPairsAuthorizeDependOnSsDisp.class.getName() ,SJctrItemSelectListenerSplitPairsForTiPvolInfo.class.getName(),"ACT_SPLITPAIRS",1,null},
			{null,null,"ACT_RESYNCPAIRS",null,"RESYNC_PAIRS",null,null,null,null,SJctrResyncPairsAuthorizeDependOnSsDisp.class.getName() ,SJctrItemSelectListenerResyncPairsFromTiPvol.class.getName(),"ACT_RESYNCPAIRS",1,null},
			{null,null,"ACT_ASSIGN_2NDVOL",null,"ASSIGN_SECONDARY_VOL",null,null,null,null,SJctrAssignSVolAuthorize.class.getName() ,AssignSVolSelectListener.class.getName(),"ACT_ASSIGN_2NDVOL",1,null,null},
			{null,null,"ACT_REMOVE_2NDVOL",null,"REMOVE_SECONDARY_VOL",null,null,null,null,SJctrRemoveSecondaryVolumesAuthorize.class.getName() ,SJctrItemSelectListenerRemoveSecondaryVolumesForTiPvol.class.getName(),"ACT_REMOVE_2NDVOL",1,null,null},
		}));
	}

	/**
	 * 選んだ P-VOL で TI ペアの 2次ボリュームの割り当てウィザードを開く
	 */
	public static class AssignSVolSelectListener implements SJctrItemSelectListener {
		@SuppressWarnings("unchecked")
		public void selectChanged(SJctrItemSelectEvent<?> e) {
			// Deselection events are ignored; only a selection opens the wizard.
			if (e.isSelect()) {
				SJctrDataController dc = e.getSource().getDataController();
				// The rows come from this controller's own COM_TABLE, reached through the event
				// source's DC. The cast through List<?> only changes the static type, and no
				// element is checked here.
				SJctrAssignSVolSubWizard.makeAssignSVolWizardAtTIPVol(dc,
						(List<SJmoLdevIndex>) (List<?>) ((SJctrTableDataModel) dc.getDataObjectModel(KEY_TABLE)).getSelectedRowData());
			}
		}
	}

	/**
	 * TI の P-VOL の表（LDEV ID、LDEV 名、容量、CLPR）
	 */
	static class TiPvolTableModel extends SJctrTableDataModel {

		@Override
		protected void initTable() {
			SJctrPVolLdevIdColumnFromTiPvolInfo ldevId = new SJctrPVolLdevIdColumnFromTiPvolInfo("COM_COL_PVOL_LDEVID");
			// The LDEV ID column is set to show always, and it is also made the primary column
			// below.
			ldevId.setShowColumnAlways(true);
			addColumn(ldevId);
			addColumn(new SJctrPVolLdevNameColumnFromTiPvolInfo("COM_COL_PVOL_LDEVNAME"));
			addColumn(new SJctrPVolCapacityColumnFromTiPvolInfo("COM_COL_PVOL_CAPACITY"));
			addColumn(new SJctrPVolClprColumnFromTiPvolInfo("COM_COL_PVOL_CLPR"));
			setPrimaryColumn("COM_COL_PVOL_LDEVID");
			setPrimaryClass(SJmoTiPvolInfo.class);
		}

		@Override
		protected void makeModelDirect() {
			super.makeModelDirect();
			// The status kind is the one getBasicDataList reads. The pair list and resource groups
			// are fetched alongside it.
			directList.addAll(SJctrGetDirectWrapper.ofKinds(new SJmoGetTiPvolStatus(), new SJmoGetTiSnapshotPairList(), new SJmoGetRSGgetAllRsgs()));
		}

		/**
		 * 行は TI の P-VOL の状態の P-VOL（LDEV 順）
		 */
		@Override
		public List<?> getBasicDataList(Class<?> cls) {
			// Only the primary row class is built here; other classes use the inherited lookup.
			if (cls != SJmoTiPvolInfo.class) {
				return super.getBasicDataList(cls);
			}
			List<?> status = super.getBasicDataList(SJmoGetTiPvolStatus.class);
			// A null or empty status gives a new empty list. Otherwise Arrays.asList wraps the
			// first status's array in a fixed-size list backed by that array, keeping the array's
			// order.
			return status == null || status.isEmpty() ? new ArrayList<SJmoTiPvolInfo>()
					: Arrays.asList(((SJmoTiPvolStatus) status.get(0)).getTiPvolInfo());
		}
	}
}
