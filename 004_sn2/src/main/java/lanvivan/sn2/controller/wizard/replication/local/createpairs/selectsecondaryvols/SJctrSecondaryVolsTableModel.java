/*
 * Defines the flat column list for the table of candidate secondary volumes, where each row is an
 * SJctrPairLUPathTableKeyInfo, and shows or hides columns according to a copy-type code. The
 * caller supplies rows through setTableKeyList, which sorts them in place and keeps that same list
 * object. getBasicDataList hands the list back whatever class is asked for, and
 * makeCapacityUnitInfo builds a list of each row's pair info in the same order and passes it with
 * this model to SJctrReplicationUtility.makeLocalPairCapacityUnit. initDispColumn picks one of
 * four static key sets, and setColumnVisible shows every column except the ones in it.
 */
package lanvivan.sn2.controller.wizard.replication.local.createpairs.selectsecondaryvols;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.replication.com.SJctrPairTableModelBase;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrPairLUPathTableKeyInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.column.SJctrNumOfSVolColumnFromPairLUPathTableKeyInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.column.SJctrProvisioningTypeFromPairLUPathTableKeyInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.column.SJctrSVolCapacityColumnFromPairLUPathTableKeyInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.column.SJctrSVolClprColumnFromPairLUPathTableKeyInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.column.SJctrSVolEmulationTypeColumnFromPairLUPathTableKeyInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.column.SJctrSVolHGNameIscsiTargetAliasColumnFromPairLUPathTableKeyInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.column.SJctrSVolIscsiTargetNameColumnFromPairLUPathTableKeyInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.column.SJctrSVolLUNIDColumnFromPairLUPathTableKeyInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.column.SJctrSVolLdevIdColumnFromPairLUPathTableKeyInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.column.SJctrSVolLdevNameColumnFromPairLUPathTableKeyInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.column.SJctrSVolPortNameColumnFromPairLUPathTableKeyInfo;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;

/**
 * ローカルレプリケーションのクライアント<br>
 * ペア作成作業時セカンダリボリューム選択時のテーブルデータモデルを表すクラスです。<br>
 *
 */
public class SJctrSecondaryVolsTableModel extends
		SJctrPairTableModelBase {

	/** ポート名カラム */
	private static final String COM_COL_PTNAME = "COM_COL_PTNAME";
	/** ホストグループ名カラム */
	private static final String COM_COL_HGNAME = "COM_COL_HGNAME";
	/** LUN IDカラム */
	private static final String COM_COL_LUN_ID = "COM_COL_LUN_ID";

	/** コピータイプSIにおける非表示カラムのキーセット */
	private static final Set<String> INVISIBLE_KEYSET_SI = new HashSet<String>();
	static {
		// 非表示キーセットを設定する

		// HMの場合
		if (SJctrDataController.isHM()) {
			// The SI set stays empty unless isHM() returned true when the class was initialised.
			// Only then is emulation type hidden for SI; otherwise every column is shown for code
			// 1.
			INVISIBLE_KEYSET_SI.add("COM_COL_EMUTYPE");
		}

	}

	/** コピータイプSIMFにおける非表示カラムのキーセット */
	private static final Set<String> INVISIBLE_KEYSET_SIMF = new HashSet<String>();
	static {
		// 非表示キーセットを設定する

		// ポート名カラム
		INVISIBLE_KEYSET_SIMF.add(COM_COL_PTNAME);
		// ホストグループ名カラム
		INVISIBLE_KEYSET_SIMF.add(COM_COL_HGNAME);
		// ホストグループ名/iSCSIターゲットエイリアスカラム
		INVISIBLE_KEYSET_SIMF.add("COM_COL_HG_NAME_ISCSI_TARGET_ALIAS");
		// LUNID
		INVISIBLE_KEYSET_SIMF.add(COM_COL_LUN_ID);

		// セカンダリボリューム数カラム
		INVISIBLE_KEYSET_SIMF.add("COM_COL_NUM_OF_SVOL");
	}

	/** コピータイプSSにおける非表示カラムのキーセット */
	private static final Set<String> INVISIBLE_KEYSET_SS = new HashSet<String>();
	static {
		// 非表示キーセットを設定する

		// セカンダリボリューム数カラム
		INVISIBLE_KEYSET_SS.add("COM_COL_NUM_OF_SVOL");

		// RSVVOLカラム
		INVISIBLE_KEYSET_SS.add("COM_COL_RSVVOL");
	}

	/** コピータイプDSにおける非表示カラムのキーセット */
	private static final Set<String> INVISIBLE_KEYSET_DS = new HashSet<String>();
	static {
		// 非表示キーセットを設定する

		// エミュレーションタイプカラム
		INVISIBLE_KEYSET_DS.add("COM_COL_EMUTYPE");

		// ボリュームタイプカラム
		INVISIBLE_KEYSET_DS.add("COM_COL_VOLTYPE");

		// セカンダリボリューム数カラム
		INVISIBLE_KEYSET_DS.add("COM_COL_NUM_OF_SVOL");

		// RSVVOLカラム
		INVISIBLE_KEYSET_DS.add("COM_COL_RSVVOL");

	}

	/** テーブルモデルのテーブルキーリスト */
	private List<? extends SJctrPairLUPathTableKeyInfo> tableKeyList = null;

	/**
	 * テーブルヘッダを定義し、テーブルモデルの初期化を行う。<br>
	 *
	 */
	@Override
	protected void initTable() {
		// テーブルヘッダを定義する

		// LDEV_ID
		addColumn(new SJctrSVolLdevIdColumnFromPairLUPathTableKeyInfo(
				"COM_COL_LC_LDEVID"));
		// LDEV_NAME
		addColumn(new SJctrSVolLdevNameColumnFromPairLUPathTableKeyInfo(
				"COM_COL_LC_LDEVNAME"));
		// PortName
		addColumn(new SJctrSVolPortNameColumnFromPairLUPathTableKeyInfo(
				COM_COL_PTNAME));

		// ホストグループ名/iSCSIターゲットエイリアス
		addColumn(new SJctrSVolHGNameIscsiTargetAliasColumnFromPairLUPathTableKeyInfo(
				"COM_COL_HG_NAME_ISCSI_TARGET_ALIAS"));
		// iSCSIターゲット名
		addColumn(new SJctrSVolIscsiTargetNameColumnFromPairLUPathTableKeyInfo(
				"COM_COL_PVOL_ISCSI_TARGET_ALIAS"));

		// LUN_ID
		addColumn(new SJctrSVolLUNIDColumnFromPairLUPathTableKeyInfo(
				COM_COL_LUN_ID));

		// Every column in this table is top level, so the invisible sets use plain keys with no
		// parent prefix, unlike the grouped keys of the added-pairs table.
		SJctrSVolEmulationTypeColumnFromPairLUPathTableKeyInfo emuType = new SJctrSVolEmulationTypeColumnFromPairLUPathTableKeyInfo(
				"COM_COL_EMUTYPE");
		// Emulation Type
		addColumn(emuType);

		// セカンダリボリューム容量
		addColumn(new SJctrSVolCapacityColumnFromPairLUPathTableKeyInfo(
				"COM_COL_LDEVCAP"));

		// ボリュームタイプ
		addColumn(new SJctrProvisioningTypeFromPairLUPathTableKeyInfo(
				"COM_COL_VOLTYPE"));

		// CLPR名
		addColumn(new SJctrSVolClprColumnFromPairLUPathTableKeyInfo(
				"COM_COL_CLPR"));

		// セカンダリボリューム数
		addColumn(new SJctrNumOfSVolColumnFromPairLUPathTableKeyInfo(
				"COM_COL_NUM_OF_SVOL"));

	}

	/**
	 * テーブルキーリストを設定します。
	 *
	 * @param tableKeyList
	 *            the tableKeyList
	 */
	public void setTableKeyList(
			List<SJctrPairLUPathTableKeyInfo> tableKeyList) {
		// テーブルキーリストのソート
		Collections.sort(tableKeyList);
		// Collections.sort reorders the caller's own list by the elements' natural ordering. The
		// reference is stored without copying, so later changes the caller makes to the list show
		// up in this model. Until this runs the field is null, and makeCapacityUnitInfo
		// dereferences it, so the list must be set before capacity units are built.
		this.tableKeyList = tableKeyList;
	}

	/*
	 * (非 Javadoc)
	 *
	 * @see
	 * lanvivan.sn2.controller.wizard.replication.com.SJctrPairTableModelBase
	 * #getBasicDataList(java.lang.Class)
	 */
	@Override
	public List<?> getBasicDataList(Class<?> cls) {
		// 元データリストを返却
		return tableKeyList;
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
		// For example, code 3 (DS) hides emulation type, volume type and the secondary volume
		// count, and shows LDEV ID, LDEV name, port name, LUN ID, capacity and CLPR.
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
		// Codes outside 0 to 3 return without calling setColumnVisible, so the visibility from the
		// previous call is kept.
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
			// A key with no column info is skipped, so the remaining columns still get their
			// visibility set.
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

	/*
	 * (非 Javadoc)
	 *
	 * @see
	 * lanvivan.sn2.controller.wizard.replication.com.SJctrPairTableModelBase
	 * #makeCapacityUnitInfo()
	 */
	@Override
	protected void makeCapacityUnitInfo() {
		// ペア情報リストを(一時)生成
		List<SJmoLocalReplicationPairVolInfo> pairList = new ArrayList<SJmoLocalReplicationPairVolInfo>(
				tableKeyList.size());

		// テーブルキーリストからペア情報を編集
		for (SJctrPairLUPathTableKeyInfo tableKey : tableKeyList) {
			// ペア情報を取得
			SJmoLocalReplicationPairVolInfo pairInfo = tableKey.getPairInfo();
			// リストへ追加
			pairList.add(pairInfo);
		}
		// ローカルペア情報の容量単位情報を生成
		SJctrReplicationUtility.makeLocalPairCapacityUnit(this, pairList);
	}
}
