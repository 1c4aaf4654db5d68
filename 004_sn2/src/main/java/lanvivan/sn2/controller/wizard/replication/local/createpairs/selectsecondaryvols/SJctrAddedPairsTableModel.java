/*
 * Builds the two-level column layout for the table of pairs added while secondary volumes are
 * chosen, and shows or hides those columns according to a copy-type code. initTable registers a
 * primary group column and a secondary group column, each with child columns. It also adds
 * top-level columns for snapshot set, new snapshot set, copy type, MU, split type, copy pace and
 * pool name. initDispColumn maps the code to one of four key sets filled once in static blocks,
 * and setColumnVisible walks every key that getAllColumnKeySet(false) returns, hiding the keys in
 * that set and showing all others, so it only acts on columns initTable has already added.
 */
package lanvivan.sn2.controller.wizard.replication.local.createpairs.selectsecondaryvols;

import java.util.HashSet;
import java.util.Set;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.com.column.replication.SJctrCopyPaceColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPoolNameColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPrimaryColumn;
import lanvivan.sn2.controller.com.column.replication.SJctrSecondaryColumn;
import lanvivan.sn2.controller.wizard.replication.com.SJctrPairTableModelBase;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.column.SJctrCopyTypeColumnFromCreatePairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.column.SJctrCreatePairMUColumnFromPairVolInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.column.SJctrCreatePairNewSnapshotSetColumnFromPairVolInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.column.SJctrCreatePairPVolCapacityColumnFromCreatePairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.column.SJctrCreatePairPVolEmulationTypeColumnFromCreatePairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.column.SJctrCreatePairPVolHGNameIscsiTargetAliasColumnFromCreatePairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.column.SJctrCreatePairPVolIscsiTargetNameColumnFromCreatePairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.column.SJctrCreatePairPVolLUNIDColumnFromCreatePairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.column.SJctrCreatePairPVolLdevIdColumnFromCreatePairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.column.SJctrCreatePairPVolLdevNameColumnFromCreatePairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.column.SJctrCreatePairPVolPortNameColumnFromCreatePairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.column.SJctrCreatePairSVolCapacityColumnFromCreatePairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.column.SJctrCreatePairSVolEmulationTypeColumnFromCreatePairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.column.SJctrCreatePairSVolHGNameIscsiTargetAliasColumnFromCreatePairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.column.SJctrCreatePairSVolIscsiTargetNameColumnFromCreatePairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.column.SJctrCreatePairSVolLUNIDColumnFromCreatePairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.column.SJctrCreatePairSVolLdevIdColumnFromCreatePairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.column.SJctrCreatePairSVolLdevNameColumnFromCreatePairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.column.SJctrCreatePairSVolPortNameColumnFromCreatePairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.column.SJctrCreatePairSnapshotSetColumnFromPairVolInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.column.SJctrCreatePairSplitTypeColumnFromCreatePairInfo;

/**
 * ローカルレプリケーションのクライアント<br>
 * ペア作成作業時セカンダリボリューム追加において追加されたペア情報のテーブルデータモデルを表すクラスです。<br>
 *
 */
public class SJctrAddedPairsTableModel extends SJctrPairTableModelBase {

	/** コピータイプSIにおける非表示カラムのキーセット */
	private static final Set<String> INVISIBLE_KEYSET_SI = new HashSet<String>();
	static {
		// 非表示カラムを設定する

		// SIの場合、一部のデータは表示しない
		INVISIBLE_KEYSET_SI.add("COM_COL_SNAPSHOT_SET");
		INVISIBLE_KEYSET_SI.add("COM_COL_NEW_SS_SET");
		INVISIBLE_KEYSET_SI.add("COM_COL_QS_POOLNAME");
		// HMの場合
		if (SJctrDataController.isHM()) {
			// isHM() is read only once, when the class is initialised, so the SI set keeps the
			// result of that one call; in that case the emulation type child columns of both
			// groups are hidden as well.
			INVISIBLE_KEYSET_SI.add("COM_COL_PVOL\tCOM_COL_PVOL_EMUTYPE");
			INVISIBLE_KEYSET_SI.add("COM_COL_SVOL\tCOM_COL_SVOL_EMUTYPE");
		}
	}

	/** コピータイプSIMFにおける非表示カラムのキーセット */
	private static final Set<String> INVISIBLE_KEYSET_SIMF = new HashSet<String>();
	static {
		// 非表示カラムを設定する

		// SIMFの場合、一部のデータは表示しない
		INVISIBLE_KEYSET_SIMF.add("COM_COL_PVOL\tCOM_COL_PVOL_PTNAME");
		// Child-column entries are written as the parent key, a tab, then the child key. They must
		// match the strings getAllColumnKeySet(false) yields exactly, because setColumnVisible
		// tests them with contains and a near miss simply leaves the column shown.
		INVISIBLE_KEYSET_SIMF.add("COM_COL_PVOL\tCOM_COL_PVOL_HGNAME");
		// Both groups register a child under the same key "COM_COL_HG_NAME_ISCSI_TARGET_ALIAS", so
		// only the parent prefix tells the primary entry from the secondary one; SIMF lists both.
		INVISIBLE_KEYSET_SIMF.add("COM_COL_PVOL\tCOM_COL_HG_NAME_ISCSI_TARGET_ALIAS");
		INVISIBLE_KEYSET_SIMF.add("COM_COL_PVOL\tCOM_COL_PVOL_LUN_ID");
		INVISIBLE_KEYSET_SIMF.add("COM_COL_SNAPSHOT_SET");
		INVISIBLE_KEYSET_SIMF.add("COM_COL_NEW_SS_SET");
		INVISIBLE_KEYSET_SIMF.add("COM_COL_SVOL\tCOM_COL_SVOL_PTNAME");
		INVISIBLE_KEYSET_SIMF.add("COM_COL_SVOL\tCOM_COL_SVOL_HGNAME");
		INVISIBLE_KEYSET_SIMF.add("COM_COL_SVOL\tCOM_COL_HG_NAME_ISCSI_TARGET_ALIAS");
		INVISIBLE_KEYSET_SIMF.add("COM_COL_SVOL\tCOM_COL_SVOL_LUN_ID");
		INVISIBLE_KEYSET_SIMF.add("COM_COL_QS_POOLNAME");
	}

	/** コピータイプSSにおける非表示カラムのキーセット */
	private static final Set<String> INVISIBLE_KEYSET_SS = new HashSet<String>();
	static {
		// 非表示カラムを設定する

		// SSの場合、一部のデータは表示しない
		INVISIBLE_KEYSET_SS.add("COM_COL_SNAPSHOT_SET");
		// For SS the pool name column is not listed, so it stays visible, while split type and
		// copy pace are hidden.
		INVISIBLE_KEYSET_SS.add("COM_COL_NEW_SS_SET");
		INVISIBLE_KEYSET_SS.add("COM_COL_SPLITTYPE");
		INVISIBLE_KEYSET_SS.add("COM_COL_COPYPACE");

	}

	/** コピータイプDSにおける非表示カラムのキーセット */
	private static final Set<String> INVISIBLE_KEYSET_DS = new HashSet<String>();
	static {
		// 非表示カラムを設定する

		// DSの場合、一部のデータは表示しない
		INVISIBLE_KEYSET_DS.add("COM_COL_PVOL\tCOM_COL_PVOL_EMUTYPE");
		// DS hides the emulation type children, MU, split type and copy pace, but leaves the
		// snapshot set columns visible.
		INVISIBLE_KEYSET_DS.add("COM_COL_SVOL\tCOM_COL_SVOL_EMUTYPE");
		INVISIBLE_KEYSET_DS.add("COM_COL_MU");
		INVISIBLE_KEYSET_DS.add("COM_COL_SPLITTYPE");
		INVISIBLE_KEYSET_DS.add("COM_COL_COPYPACE");

	}

	/**
	 * テーブルヘッダを定義し、テーブルモデルの初期化を行う。<br>
	 *
	 */
	@Override
	protected void initTable() {
		// テーブルヘッダを定義する

		// プライマリボリューム
		SJctrPrimaryColumn pVolColumn = new SJctrPrimaryColumn("COM_COL_PVOL");
		// The group column is registered on the table first, and children are then attached to the
		// group itself, which is why their visibility keys carry the "COM_COL_PVOL" prefix.
		addColumn(pVolColumn);
		// プライマリボリュームの子列
		// LDEV_ID
		pVolColumn.addColumn(new SJctrCreatePairPVolLdevIdColumnFromCreatePairInfo("COM_COL_PVOL_LDEVID_L1MU"));
		// LDEV_NAME
		pVolColumn.addColumn(new SJctrCreatePairPVolLdevNameColumnFromCreatePairInfo("COM_COL_PVOL_LDEVNAME"));
		// PortName
		pVolColumn.addColumn(new SJctrCreatePairPVolPortNameColumnFromCreatePairInfo("COM_COL_PVOL_PTNAME"));
		// ホストグループ名/iSCSIターゲットエイリアス
		pVolColumn.addColumn(new SJctrCreatePairPVolHGNameIscsiTargetAliasColumnFromCreatePairInfo("COM_COL_HG_NAME_ISCSI_TARGET_ALIAS"));
		// iSCSIターゲット名
		pVolColumn.addColumn(new SJctrCreatePairPVolIscsiTargetNameColumnFromCreatePairInfo("COM_COL_PVOL_ISCSI_TARGET_ALIAS"));

		SJctrCreatePairPVolLUNIDColumnFromCreatePairInfo conLunPV = new SJctrCreatePairPVolLUNIDColumnFromCreatePairInfo("COM_COL_PVOL_LUN_ID");
		// LUNID
		pVolColumn.addColumn(conLunPV);

		// EmulationType
		SJctrCreatePairPVolEmulationTypeColumnFromCreatePairInfo pVolEmuType = new SJctrCreatePairPVolEmulationTypeColumnFromCreatePairInfo(
				"COM_COL_PVOL_EMUTYPE");
		pVolColumn.addColumn(pVolEmuType);

		pVolColumn.addColumn(new SJctrCreatePairPVolCapacityColumnFromCreatePairInfo("COM_COL_PVOL_LDEVCAP"));

		// スナップショットセット列
		SJctrCreatePairSnapshotSetColumnFromPairVolInfo conSS = new SJctrCreatePairSnapshotSetColumnFromPairVolInfo("COM_COL_SNAPSHOT_SET");
		// The snapshot set columns are hidden by the SI, SIMF and SS sets, so they appear only for
		// copy type 3 (DS).
		addColumn(conSS);
		// スナップショットセット新規作成列
		SJctrCreatePairNewSnapshotSetColumnFromPairVolInfo conNewSS = new SJctrCreatePairNewSnapshotSetColumnFromPairVolInfo(
				"COM_COL_NEW_SS_SET");
		addColumn(conNewSS);

		// セカンダリボリューム
		SJctrSecondaryColumn sVolColumn = new SJctrSecondaryColumn("COM_COL_SVOL");
		// Mirrors the primary group with the same kinds of children, qualified by the
		// "COM_COL_SVOL" key instead.
		addColumn(sVolColumn);
		// セカンダリボリュームの子列
		// LDEV_ID
		sVolColumn.addColumn(new SJctrCreatePairSVolLdevIdColumnFromCreatePairInfo("COM_COL_SVOL_LDEVID"));
		// LDEV_NAME
		sVolColumn.addColumn(new SJctrCreatePairSVolLdevNameColumnFromCreatePairInfo("COM_COL_SVOL_LDEVNAME"));
		// PortName
		sVolColumn.addColumn(new SJctrCreatePairSVolPortNameColumnFromCreatePairInfo("COM_COL_SVOL_PTNAME"));
		// ホストグループ名/iSCSIターゲットエイリアス
		sVolColumn.addColumn(new SJctrCreatePairSVolHGNameIscsiTargetAliasColumnFromCreatePairInfo("COM_COL_HG_NAME_ISCSI_TARGET_ALIAS"));
		// iSCSIターゲット名
		sVolColumn.addColumn(new SJctrCreatePairSVolIscsiTargetNameColumnFromCreatePairInfo("COM_COL_SVOL_ISCSI_TARGET_ALIAS"));
		// LUNID
		SJctrCreatePairSVolLUNIDColumnFromCreatePairInfo conLunSV = new SJctrCreatePairSVolLUNIDColumnFromCreatePairInfo("COM_COL_SVOL_LUN_ID");
		sVolColumn.addColumn(conLunSV);

		// EmulationType
		SJctrCreatePairSVolEmulationTypeColumnFromCreatePairInfo sVolEmuType = new SJctrCreatePairSVolEmulationTypeColumnFromCreatePairInfo(
				"COM_COL_SVOL_EMUTYPE");
		sVolColumn.addColumn(sVolEmuType);

		sVolColumn.addColumn(new SJctrCreatePairSVolCapacityColumnFromCreatePairInfo("COM_COL_SVOL_LDEVCAP"));

		// コピータイプ
		SJctrCopyTypeColumnFromCreatePairInfo conCopyType = new SJctrCopyTypeColumnFromCreatePairInfo("COM_COL_COPYTYPE");
		// The copy type column is in none of the four sets, so it is shown for every handled code
		// from 0 to 3.
		addColumn(conCopyType);

		// MU番号
		SJctrCreatePairMUColumnFromPairVolInfo conMuNo = new SJctrCreatePairMUColumnFromPairVolInfo("COM_COL_MU");
		// MU is hidden only by the DS set and is shown for SIMF, SI and SS.
		addColumn(conMuNo);

		// スプリットタイプ
		SJctrCreatePairSplitTypeColumnFromCreatePairInfo conSplitType = new SJctrCreatePairSplitTypeColumnFromCreatePairInfo(
				"COM_COL_SPLITTYPE");
		// Split type and copy pace are hidden for SS and DS and shown for SIMF and SI; the pool
		// name column added after them is the reverse, hidden for SIMF and SI and shown for SS and
		// DS.
		addColumn(conSplitType);

		// コピーペース
		addColumn(new SJctrCopyPaceColumnFromPairVolInfo("COM_COL_COPYPACE"));

		// プール名
		addColumn(new SJctrPoolNameColumnFromPairVolInfo("COM_COL_QS_POOLNAME"));

	}

	/**
	 * 指定のコピータイプに応じたディスプレイカラムを設定する
	 *
	 * @param copyType
	 *            コピータイプ
	 */
	public void initDispColumn(short copyType) {

		// 非表示キーセットを設定
		Set<String> inVisibleKeySet = null;
		// Exactly one set applies per call, and the columns it omits are switched back on. Going
		// from code 2 (SS) to code 1 (SI) therefore reshows split type and copy pace, hides pool
		// name, and keeps the snapshot set columns hidden.
		switch (copyType) {
		case 0:
			// SIMFの場合
			inVisibleKeySet = INVISIBLE_KEYSET_SIMF;
			break;
		case 1:
			// SIの場合
			inVisibleKeySet = INVISIBLE_KEYSET_SI;
			break;
		case 2:
			// SSの場合
			inVisibleKeySet = INVISIBLE_KEYSET_SS;
			break;
		case 3:
			// DSの場合
			inVisibleKeySet = INVISIBLE_KEYSET_DS;
			break;
		// Any code outside 0 to 3 returns before setColumnVisible runs, so the columns keep
		// whatever state the previous call left; for example 7 changes nothing.
		default:
			return;
		}
		// カラムの表示制御を行う
		setColumnVisible(inVisibleKeySet);
	}

	/**
	 * 指定のキーセットの列情報の表示を制御する。<br>
	 *
	 * @param invisibleKeySet
	 *            不可視のキーセット
	 */
	private void setColumnVisible(Set<String> invisibleKeySet) {
		// 全カラムのキーセットを取得
		Set<String> allKeySet = getAllColumnKeySet(false);

		// 全てのカラムの表示状態を設定する
		for (String key : allKeySet) {
			// カラムを取得
			SJctrColumn colimn = getColumnInfo(key);
			// A key with no column info is skipped, so the loop still sets visibility for the
			// remaining columns.
			if (colimn == null) {
				// カラムがnullの場合はスキップ
				continue;
			}
			// カラムの表示、非表示を設定する
			if (invisibleKeySet.contains(key)) {
				// 非表示キーセットに含まれていれば、非表示状態に設定
				colimn.setShowColumn(false);
			} else {
				// それ以外は表示状態とする
				colimn.setShowColumn(true);
			}
		}
	}

}
