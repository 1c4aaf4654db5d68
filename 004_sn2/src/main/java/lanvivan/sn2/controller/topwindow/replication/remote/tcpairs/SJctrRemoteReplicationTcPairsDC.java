/*
 * Data controller for the TrueCopy pair view. Its table shows the P-VOL LDEV ID and pair status of
 * each pair, and its action menu is an SJctrRemoteReplicationTcPairsActionMenuModel. The rows are
 * the pair list of the first TrueCopy pair manager.
 */
package lanvivan.sn2.controller.topwindow.replication.remote.tcpairs;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.column.replication.SJctrPVolLdevIdColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPairStatusColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.model.connector.kind.SJmoGetTrueCopyPairVolInfoMgr;
import lanvivan.sn2.model.data.replication.remote.SJmoTrueCopyPairVolInfo;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoTrueCopyPairVolInfoMgr;

/**
 * リモートレプリケーションの画面の「TrueCopy ペア」の DC（サブシステムツリーの「リモートレプリケーション」、直接起動 "V34-1"）<br>
 * TrueCopy ペアの表 "COM_TABLE"（行は SJmoTrueCopyPairVolInfo：正 VOL の LDEV ID、ペアの状態）とアクションメニュー
 * "COM_ACTION_MENU"（SJctrRemoteReplicationTcPairsActionMenuModel）を持つ。
 */
public class SJctrRemoteReplicationTcPairsDC extends SJctrDataController {

	/** 表のキー */
	public static final String KEY_TABLE = "COM_TABLE";

	/** アクションメニューのキー */
	public static final String KEY_ACTION_MENU = "COM_ACTION_MENU";

	/**
	 * コンストラクタ
	 */
	public SJctrRemoteReplicationTcPairsDC() {
		super(8705);
		addDataObjectModel(KEY_TABLE, new SJctrTableDataModel() {
			@Override
			protected void initTable() {
				addColumn(new SJctrPVolLdevIdColumnFromPairVolInfo("COM_COL_PVOL_LDEVID"));
				addColumn(new SJctrPairStatusColumnFromPairVolInfo("COM_COL_STATUS"));
				setPrimaryColumn("COM_COL_PVOL_LDEVID");
				// The primary class is the manager kind, and getBasicDataList turns that result
				// into pair rows.
				setPrimaryClass(SJmoGetTrueCopyPairVolInfoMgr.class);
			}

			/**
			 * 行は TrueCopy ペアの管理のペア
			 */
			@Override
			public List<?> getBasicDataList(Class<?> cls) {
				List<?> list = super.getBasicDataList(cls);
				// For the manager kind with a non-empty result, the manager's own pair list object
				// is returned as the rows. Any other class or result passes through.
				if (cls == SJmoGetTrueCopyPairVolInfoMgr.class && list != null && !list.isEmpty()) {
					List<SJmoTrueCopyPairVolInfo> pairs = ((SJmoTrueCopyPairVolInfoMgr) list.get(0)).getAlTrueCopyPairVolInfo();
					return pairs;
				}
				return list;
			}
		});
		addDataObjectModel(KEY_ACTION_MENU, new SJctrRemoteReplicationTcPairsActionMenuModel());
	}
}
