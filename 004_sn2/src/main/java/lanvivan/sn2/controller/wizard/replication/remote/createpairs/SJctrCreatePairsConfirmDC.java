/*
 * Drives the confirmation step of the remote pair-creation wizard. The constructor registers two
 * unpaged confirmation tables, one under a TrueCopy key and one under a Universal Replicator key.
 * checkStartData checks that a SJctrCreatePairsConfirmData sits in the cache. makeDataObjectModel
 * copies that object's need-data map into the proxy cache before the base class builds models.
 * checkConstructData and getConfirmWithStatus both set the copyType field first, because
 * getTableKey reads it to pick the table: 0 or 1 selects TrueCopy and 2 or 3 selects Universal
 * Replicator. getConfirmWithStatus then swaps the table for an error table, matching each
 * operation error's index against a cloned, priority-sorted pair list.
 */
package lanvivan.sn2.controller.wizard.replication.remote.createpairs;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrErrorTableModel;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.comparator.SJctrErrorColumnDataComparator;
import lanvivan.sn2.controller.com.comparator.SJctrTrueCopyPairInfoPriorityComparator;
import lanvivan.sn2.controller.com.comparator.SJctrUniversalReplicatorPairInfoPriorityComparator;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.controller.wizard.replication.com.SJctrRcOperationError;
import lanvivan.sn2.controller.wizard.replication.remote.createpairs.table.SJctrCreateTcPairsConfirmTable;
import lanvivan.sn2.controller.wizard.replication.remote.createpairs.table.SJctrCreateTcPairsSelectedTableModel;
import lanvivan.sn2.controller.wizard.replication.remote.createpairs.table.SJctrCreateUrPairsConfirmTable;
import lanvivan.sn2.model.data.replication.SJmoReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoTrueCopyPairVolInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorPairVolInfo;

/**
 * [ペア新規作成（RR）画面]確認画面のデータコントローラ
 *
 */
public class SJctrCreatePairsConfirmDC extends SJctrConfirmDataController {

	/**
	 * ダイアログID
	 */
	private static final int DISP_ID = 16797967;

	/**
	 * コピーのタイプ
	 */
	private int copyType = -1;

	/**
	 * コンストラクタ
	 * 
	 * @throws SJcException
	 *             システムエラー発生時
	 */
	public SJctrCreatePairsConfirmDC() throws SJcException {
		super(DISP_ID);
		// The tables are registered right after the base constructor, so getDataObjectModel can
		// find both keys later.
		initDataModel();
	}

	/**
	 * DataModelを初期化.
	 */
	private void initDataModel() {
		// 選択されたTCペア情報(確認時)
		SJctrCreateTcPairsConfirmTable confirmTcTable = new SJctrCreateTcPairsConfirmTable();
		confirmTcTable.setPaging(false);
		addDataObjectModel("COM_TABLE_SELECTED_CONF_TC", confirmTcTable);

		// 選択されたURペア情報(確認時)
		SJctrCreateUrPairsConfirmTable confirmUrTable = new SJctrCreateUrPairsConfirmTable();
		confirmUrTable.setPaging(false);
		addDataObjectModel("COM_TABLE_SELECTED_CONF_UR", confirmUrTable);
	}

	/**
	 * 起動時チェック処理.<br>
	 * 
	 * 確認画面データを取得し、存在しない場合は例外を送出する。
	 * 
	 * @return true：起動可能
	 */
	@Override
	public boolean checkStartData() {
		// ret is never changed, so the method either returns true or throws.
		boolean ret = true;

		// 確認画面データ(ペア新規作成(RR)入力画面(構築時)の入力データ)を取得
		SJctrCreatePairsConfirmData confirmData = null;
		List<?> confirmDataList = getCache(SJctrCreatePairsConfirmData.class);
		// The do-while(false) body runs once. Null list, empty list and null first element all
		// throw rather than break out, and every one raises the error built from (210, 22,
		// 107005).
		do {
			// リストがnullチェック
			if (null == confirmDataList) {
				// logging.
				logUty.putlog("checkStartData", "Confirmation data list is null.");
				SJctrError err = new SJctrError(210, 22, 107005);
				throw err.createException();
			}
			if (0 == confirmDataList.size()) {
				// logging.
				logUty.putlog("checkStartData", "Size of confirmation data list is zero.");
				SJctrError err = new SJctrError(210, 22, 107005);
				throw err.createException();
			}
			// 確認画面データ取得
			confirmData = (SJctrCreatePairsConfirmData) confirmDataList.get(0);
			if (null == confirmData) {
				// logging.
				logUty.putlog("checkStartData", "Confirmation data is null.");
				SJctrError err = new SJctrError(210, 22, 107005);
				throw err.createException();
			}
		} while (false);

		return ret;
	}

	/**
	 * 確認画面データモデル生成処理..
	 * 
	 * @param keyList
	 *            キャッシュキー
	 * @throws SJcException
	 *             システムエラー発生時
	 */
	@Override
	protected void makeDataObjectModel(Collection<String> keyList) throws SJcException {
		// キャッシュ取得
		List<?> confirmDataList = getCache(SJctrCreatePairsConfirmData.class);
		// This line assumes the list is non-null and non-empty, which is what checkStartData
		// verifies. Otherwise get(0) throws.
		SJctrCreatePairsConfirmData confirmData = (SJctrCreatePairsConfirmData) confirmDataList.get(0);

		// Dataモデルにセットされたキー以外のデータをプロキシのキャッシュに設定する。
		getProxy().getCacheMap().putAll(confirmData.getNeedDataMap());

		// The copy is made before the base call. putAll overwrites any cache entries that already
		// have the same class-name keys.
		super.makeDataObjectModel(keyList);
	}

	/**
	 * 構築メソッド.<br>
	 * 
	 * 確認画面で表示するペア情報など（確認画面表データ等）の構築を実施する。
	 * 
	 * @return true:入力データが正しい, false:入力データが正しくない
	 */
	@Override
	public boolean checkConstructData() {
		// 確認画面データ取得
		SJctrCreatePairsConfirmData confirmData = (SJctrCreatePairsConfirmData) getProxy().getCache(SJctrCreatePairsConfirmData.class).get(
																																												0);
		// 種別
		copyType = confirmData.getCopyType();

		// 選択テーブル
		SJctrTableDataModel confirmTcTable = (SJctrTableDataModel) getDataObjectModel(getTableKey());
		// getTableKey reads the copyType just assigned: 0 or 1 gives the TrueCopy key, 2 or 3
		// gives the UR key, and any other value gives "". Copy type and pair list are pushed only
		// when the found model is a SJctrCreateTcPairsSelectedTableModel. The copy type is
		// recorded below in either case.
		if (confirmTcTable instanceof SJctrCreateTcPairsSelectedTableModel) {
			((SJctrCreateTcPairsSelectedTableModel) confirmTcTable).setCopyType(copyType);
			((SJctrCreateTcPairsSelectedTableModel) confirmTcTable).setBasicDataList(confirmData.getPairInfo());
		}
		// The copy type is stored as a decimal string, so 2 is saved as "2".
		getManageData().setData("COM_COPY_TYPE", String.valueOf(copyType));

		// Always returns true, whatever the copy type or table found.
		return true;
	}

	/**
	 * 確認画面データ取得メソッド.<br>
	 * プロトコル側へ引渡しするための確認画面データを取得する。
	 * 
	 * @return 確認画面データ(Mapで管理)
	 */
	@Override
	public Map<String, List<?>> getConfirmData() {
		Map<String, List<?>> retMap = new HashMap<String, List<?>>();

		// 確認画面データを取得しそのままセットする。
		List<?> confirmDataList = getCache(SJctrCreatePairsConfirmData.class);
		// The cached list is passed through unchanged under the confirm data class's fully
		// qualified name. It is null if the cache holds nothing for that class.
		retMap.put(SJctrCreatePairsConfirmData.class.getName(), confirmDataList);

		return retMap;
	}

	/**
	 * ステータス付の確認画面構築メソッド.<br>
	 * 
	 * @param result
	 *            API実行結果のリスト
	 * @throws SJcException
	 *             発生例外
	 */
	@Override
	public void getConfirmWithStatus(List<Object> result) throws SJcException {
		// 確認画面データ(ペア新規作成(RR)入力画面(構築時)の入力データ)を取得
		SJctrCreatePairsConfirmData confirmData = (SJctrCreatePairsConfirmData) getProxy().getCache(SJctrCreatePairsConfirmData.class).get(
																																												0);
		// copyType must be set before getTableKey is called below.
		copyType = confirmData.getCopyType();

		// 選択テーブルのデータモデルを生成し、直接指定
		SJctrCreateTcPairsSelectedTableModel confirmTable = (SJctrCreateTcPairsSelectedTableModel) getDataObjectModel(getTableKey());
		confirmTable.setCopyType(copyType);
		confirmTable.setBasicDataMap(confirmData.getNeedDataMap());
		confirmTable.setBasicDataList(confirmData.getPairInfo());
		// The type, the supporting map and the pair list are all set before makeDataModel builds
		// the rows.
		confirmTable.makeDataModel();

		// 実行結果を取得
		@SuppressWarnings("unchecked")
		List<List<SJctrRcOperationError>> tempList = (List<List<SJctrRcOperationError>>) result.get(0);
		// result's first element must be a list of error lists, and only the first inner list is
		// used.
		List<SJctrRcOperationError> errorList = tempList.get(0);

		// 実行結果リストを元にエラーカラムデータリストを作成
		List<SJctrErrorColumnData> errColumnList = new ArrayList<SJctrErrorColumnData>(errorList.size());
		// Error indexes point into this cloned, priority-sorted list, not into the original order.
		// For example, index 1 picks the second pair after sorting. An index out of range throws
		// IndexOutOfBoundsException.
		List<?> rowDataList = getRowDataList(confirmData, copyType);
		for (SJctrRcOperationError error : errorList) {
			// エラー発生インデックス
			SJmoReplicationPairVolInfo pairInfo = (SJmoReplicationPairVolInfo) rowDataList.get(error.getIndex());
			// 表データ追加
			SJctrErrorColumnData errColumn = new SJctrErrorColumnData(pairInfo, error);
			errColumnList.add(errColumn);
		}

		// エラー表を生成し構築
		SJctrErrorTableModel errTable = new SJctrErrorTableModel();
		// The error table replaces the confirmation table under the same key. It is then
		// initialized from that confirmation table, the error rows and the error comparator.
		addDataObjectModel(getTableKey(), errTable);
		errTable.initialize(confirmTable, errColumnList, new SJctrErrorColumnDataComparator());
	}

	/**
	 * 種別毎の表データリストを取得.
	 * 
	 * @param confirmData 確認画面データ
	 * @param copyType 種別
	 * @return 表データ
	 */
	private List<?> getRowDataList(SJctrCreatePairsConfirmData confirmData, int copyType) {
		List<?> rowDataList = null;
		// Copy types 0 and 1 take the TrueCopy path and 2 and 3 take the Universal Replicator
		// path. Any other value throws the exception built from 107001.
		switch (copyType) {
			// TrueCopy
			case 0:
			case 1:
				rowDataList = getTrueCopyRowDataList(confirmData);
				break;

			// Universal Replicator
			case 2:
			case 3:
				rowDataList = getUniversalReplicatorRowDataList(confirmData);
				break;

			default:
				throw SJctrRemoteReplicationUtility.createRemoteReplicationException(107001);
		}
		return rowDataList;
	}

	/**
	 * RC TC の表データリストを取得.
	 * 
	 * @param confirmData 確認画面用データ
	 * @return 表データリスト
	 */
	private List<SJmoTrueCopyPairVolInfo> getTrueCopyRowDataList(SJctrCreatePairsConfirmData confirmData) {
		List<SJmoTrueCopyPairVolInfo> rowDataList = new ArrayList<SJmoTrueCopyPairVolInfo>();
		for (SJmoReplicationPairVolInfo info : confirmData.getPairInfo()) {
			try {
				// Each pair is cloned, so the sorted list and the error rows hold objects separate
				// from those in the confirm data. An element that is not SJmoTrueCopyPairVolInfo
				// throws ClassCastException. A clone failure is logged and rethrown as error
				// 107001.
				rowDataList.add((SJmoTrueCopyPairVolInfo) info.clone());

			} catch (CloneNotSupportedException e) {
				// logging.
				getLogUty().putlog("getTrueCopyRowDataList", "Information of SJmoTrueCopyPairVolInfo cannot clone.");

				throw SJctrRemoteReplicationUtility.createRemoteReplicationException(107001);
			}
		}

		// 表示順序重視ソートを行う
		Collections.sort(rowDataList, new SJctrTrueCopyPairInfoPriorityComparator());
		// The list is sorted in place with the TrueCopy priority comparator. Collections.sort is
		// stable, so pairs that compare equal keep their order.
		return rowDataList;
	}

	/**
	 * RC UR の表データリストを取得.
	 * 
	 * @param confirmData 確認画面用データ
	 * @return 表データリスト
	 */
	private List<SJmoUniversalReplicatorPairVolInfo> getUniversalReplicatorRowDataList(SJctrCreatePairsConfirmData confirmData) {
		List<SJmoUniversalReplicatorPairVolInfo> rowDataList = new ArrayList<SJmoUniversalReplicatorPairVolInfo>();
		for (SJmoReplicationPairVolInfo info : confirmData.getPairInfo()) {
			try {
				// Cloning and failure handling here mirror the TrueCopy branch, with a cast to
				// SJmoUniversalReplicatorPairVolInfo.
				rowDataList.add((SJmoUniversalReplicatorPairVolInfo) info.clone());

			} catch (CloneNotSupportedException e) {
				// logging.
				getLogUty().putlog("getUniversalReplicatorRowDataList", "Information of SJmoUniversalReplicatorPairVolInfo cannot clone.");

				throw SJctrRemoteReplicationUtility.createRemoteReplicationException(107001);
			}
		}

		// 表示順序重視ソートを行う
		Collections.sort(rowDataList, new SJctrUniversalReplicatorPairInfoPriorityComparator());
		// Sorting uses the UR priority comparator, and equal pairs keep their order.
		return rowDataList;
	}

	/**
	 * コピータイプに応じて表データモデルのキーを取得.
	 * 
	 * @return 表データモデルのキー
	 */
	private String getTableKey() {
		// Outside 0–3, including the initial -1, the key stays "", which matches neither
		// registered table.
		String tableKey = "";
		switch (copyType) {
		// TrueCopy
			case 0:
			case 1:
				tableKey = "COM_TABLE_SELECTED_CONF_TC";
				break;

			// Universal Replicator
			case 2:
			case 3:
				tableKey = "COM_TABLE_SELECTED_CONF_UR";
				break;

			default:
				break;
		}
		return tableKey;
	}
}
