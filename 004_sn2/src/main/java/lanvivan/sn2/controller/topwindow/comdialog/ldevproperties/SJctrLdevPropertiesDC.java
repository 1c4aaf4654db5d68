/*
 * Gathers and presents the properties of one selected logical device (LDEV). The constructor
 * registers named data object models and binds four notify states to listeners. getModelDirect
 * lists the data kinds to fetch, and checkStartData and checkConstructData then gate on and build
 * the property data. The selected LDEV comes from the cache key KEY_SEL_LDEV_INDEX:
 * checkConstructData builds an SJctrLdevPropertiesData from its first element, then initializes
 * the summary, basic and tab models, which it looks up by the same string keys used at
 * registration. Pair-detail buttons raise NOTIFY_LDEVPRO states, and each listener takes the
 * selection from a registered model, puts it in a parameter map and passes the pair-properties
 * dialog created from it to addUpdateDisp.
 */
package lanvivan.sn2.controller.topwindow.comdialog.ldevproperties;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrDialogDataController;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.SJctrTiReplicationUtility;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.topwindow.comdialog.ldevproperties.data.SJctrGetPinInfoOfLdevs;
import lanvivan.sn2.controller.topwindow.comdialog.ldevproperties.data.SJctrLdevPropertiesData;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.replication.local.viewpairproperties.SJctrViewPairPropertiesDC;
import lanvivan.sn2.controller.wizard.replication.local.viewpairproperties.SJctrViewTIPairPropertiesDC;
import lanvivan.sn2.controller.wizard.replication.remote.viewpairprops.SJctrTcViewPairPropertiesDC;
import lanvivan.sn2.controller.wizard.replication.remote.viewpairprops.SJctrUrViewPairPropertiesDC;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetAllDKCInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetClprInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetHDPRelation;
import lanvivan.sn2.model.connector.kind.SJmoGetHUVMVirtualDkc;
import lanvivan.sn2.model.connector.kind.SJmoGetHUVMVirtualLdev;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevGuardInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevLuseInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevStatusInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevUuidInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetPgDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPgEncryptionInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPgScatteredInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolNameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolTieringPolicy;
import lanvivan.sn2.model.connector.kind.SJmoGetPortHostGroupInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiTargetInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortLunInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.connector.kind.SJmoGetSnapshotVvolRelation;
import lanvivan.sn2.model.connector.kind.SJmoGetSsidDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetTiPvolStatus;
import lanvivan.sn2.model.connector.kind.SJmoGetTiSnapshotPairList;
import lanvivan.sn2.model.connector.kind.SJmoGetTrueCopyPairVolInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetUniversalReplicatorPairVolInfoMgr;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolMu;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public class SJctrLdevPropertiesDC extends SJctrDialogDataController implements SJctrLdevPropertiesDef {

	/**
	 * Holds the property data built for the selected LDEV; it is assigned only in
	 * checkConstructData and read through getPropertiesData, so it is null before that method
	 * runs.
	 */
	private SJctrLdevPropertiesData _propertiesData;

	/**
	 * The four states raised by the pair-detail buttons; initListener binds each one to its
	 * matching push action.
	 */
	public static enum NOTIFY_LDEVPRO implements SJctrNotifyState {
		/** 副VOL詳細表示 */
		PUSH_DETAIL,
		/** Snapshot ペア詳細ダイアログ表示 */
		PUSH_DETAIL_SS,
		/** TrueCopy ペア詳細ダイアログ表示 */
		PUSH_DETAIL_TC,
		/** UR ペア詳細ダイアログ表示 */
		PUSH_DETAIL_UR,
	};

	/**
	 * コンストラクタ
	 */
	public SJctrLdevPropertiesDC() throws SJcException {
		// Models are registered before listeners are bound, so both exist once the constructor
		// returns; the constructor declares SJcException, so a failure in the superclass
		// constructor reaches the caller before any model is registered.
		super(34664449);
		// 状態変数初期化
		initDataModel();
		// リスナーの初期化
		initListener();
	}

	/**
	 * Registers each view model under a string key; the same keys are later passed to
	 * getDataObjectModel and cast back to the concrete class, so a renamed key or changed model
	 * class here must be matched in the push actions and checkConstructData.
	 */
	private void initDataModel() {
		// 利用者向けDataObjectを設定
		// 概略情報
		addDataObjectModel("COM_PROPERTY", new SJctrLdevPropertiesSummaryModel());
		// LUNテーブル
		SJctrLdevPropertiesLunTableModel lunTblModel = new SJctrLdevPropertiesLunTableModel();
		addDataObjectModel("COM_TABLE_LUN", lunTblModel);
		// Hostテーブル
		SJctrLdevPropertiesHostTableModel hostsTblModel = new SJctrLdevPropertiesHostTableModel();
		addDataObjectModel("COM_TABLE_HOST", hostsTblModel);
		// LUSEテーブル
		SJctrLdevPropertiesLuseTableModel luseTblModel = new SJctrLdevPropertiesLuseTableModel();
		addDataObjectModel("COM_TABLE_LUSE", luseTblModel);
		// Closeフッター
		addDataObjectModel("COM_FOOTER", new SJctrFooterDataModel(SJctrFooterDataModel.BGO_CLOSE));
		// 基本情報
		addDataObjectModel("COM_BASIC", new SJctrLdevPropertiesBasicSummaryModel());
		// タブ
		addDataObjectModel("COM_TAB_PROPERTY", new SJctrLdevPropertiesTabModel());
		// 以降は[ペア] タブ用
		// Replication概略情報
		addDataObjectModel("COM_REPLICATION", new SJctrLdevPropertiesPairSummaryModel());
		// TrueCopy概略情報
		addDataObjectModel("COM_TC", new SJctrLdevPropertiesTCPairSummaryModel());
		// UR概略情報
		addDataObjectModel("COM_UR", new SJctrLdevPropertiesURPairSummaryModel());
		// SIペアリスト
		SJctrLdevPropertiesPairTableModelSI pairTblModel = new SJctrLdevPropertiesPairTableModelSI();
		// COM_TABLE_PAIRS is read back by pushSIDetailAction, and its selected rows are cast to
		// SJmoLdevIndex, so this table must hold rows of that type.
		addDataObjectModel("COM_TABLE_PAIRS", pairTblModel);
		// SSペアリスト
		SJctrLdevPropertiesPairTableModelSS pairTblModelSS = new SJctrLdevPropertiesPairTableModelSS();
		// COM_TABLE_PAIRS_SS is read back by pushSSDetailAction, and its rows are cast to
		// SJmoLocalReplicationPairVolInfo in pushDetailActionSS.
		addDataObjectModel("COM_TABLE_PAIRS_SS", pairTblModelSS);
		// SIペア詳細ボタン
		addDataObjectModel("COM_PAIRDETAIL_BTN",
				new SJctrLdevPropertiesDetailButtonModel());
		// Snapshotペア詳細ボタン
		addDataObjectModel("COM_SSPAIRDETAIL_BTN",
				new SJctrLdevPropertiesDetailButtonModelSS());
		// TrueCopyペア詳細ボタン
		addDataObjectModel("COM_TCPAIRDETAIL_BTN",
				new SJctrLdevPropertiesDetailButtonModelTC());
		// URペア詳細ボタン
		addDataObjectModel("COM_URPAIRDETAIL_BTN",
				new SJctrLdevPropertiesDetailButtonModelUR());
	}

	/**
	 * Binds each NOTIFY_LDEVPRO state to its own listener; all four ignore the event and
	 * destination model and only bracket the push action with START and END log lines, so if the
	 * action throws, the END line is not written.
	 */
	private void initListener() {
		// 副VOL詳細表示のリスナー
		addMessageEventListener(NOTIFY_LDEVPRO.PUSH_DETAIL,
				new SJctrMessageEventListener() {
					@Override
					public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
						getLogUty().putlog("[SJctrLdevPropertiesDC]","[pushSIDetailAction]:START");
						// 詳細ボタン押下
						pushSIDetailAction();
						getLogUty().putlog("[SJctrLdevPropertiesDC]","[pushSIDetailAction]:END");
					}
				});
		// Snapshotペア詳細ダイアログ表示のリスナー
		addMessageEventListener(NOTIFY_LDEVPRO.PUSH_DETAIL_SS,
				new SJctrMessageEventListener() {
					@Override
					public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
						getLogUty().putlog("[SJctrLdevPropertiesDC]","[pushSSDetailAction]:START");
						// 詳細ボタン押下
						pushSSDetailAction();
						getLogUty().putlog("[SJctrLdevPropertiesDC]","[pushSSDetailAction]:END");
					}
				});
		// TrueCopyペア詳細ダイアログ表示のリスナー
		addMessageEventListener(NOTIFY_LDEVPRO.PUSH_DETAIL_TC,
				new SJctrMessageEventListener() {
					@Override
					public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
						getLogUty().putlog("[SJctrLdevPropertiesDC]","[pushTCDetailAction]:START");
						// 詳細ボタン押下
						pushTCDetailAction();
						getLogUty().putlog("[SJctrLdevPropertiesDC]","[pushTCDetailAction]:END");
					}
				});
		// URペア詳細ダイアログ表示のリスナー
		addMessageEventListener(NOTIFY_LDEVPRO.PUSH_DETAIL_UR,
				new SJctrMessageEventListener() {
					@Override
					public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
						getLogUty().putlog("[SJctrLdevPropertiesDC]","[pushURDetailAction]:START");
						// 詳細ボタン押下
						pushURDetailAction();
						getLogUty().putlog("[SJctrLdevPropertiesDC]","[pushURDetailAction]:END");
					}
				});
	}

	/**
	 * Opens the SI pair-detail dialog for the rows selected in the given table, in selection
	 * order; the result reaches the screen only through addUpdateDisp.
	 */
	private void pushDetailAction(SJctrTableDataModel table) {
		// SJctrRelatedDispDataObject
		//	DLG:ペア詳細ダイアログ
		Map<String, List<?>> param = new HashMap<String, List<?>>();
		// Tableの選択行データを取得
		List<Object> selectedRowList = table.getSelectedRowDataOrder();
		// 選択行数が0の場合はログを出力する
		if (selectedRowList.size() == 0) {
			// An empty selection is only logged; the method still goes on and opens the dialog
			// with an empty KEY_SELECTED_SVOL list.
			getLogUty().putlog("getTableSelData", "not selected");
		}
		// 選択した副VOLをSJmoLdevIndexに変換してリストに格納
		ArrayList<SJmoLdevIndex> selectData = new ArrayList<SJmoLdevIndex>();
		for (int i = 0; i < selectedRowList.size(); i++) {
			// Each selected row must be an SJmoLdevIndex, or this cast throws ClassCastException
			// and no dialog is opened.
			SJmoLdevIndex ldev = (SJmoLdevIndex) selectedRowList.get(i);
			// paramに詰め替え
			SJmoLdevIndex wkldev = new SJmoLdevIndex();
			// Builds a new SJmoLdevIndex from the row's three index parts, so the parameter list
			// holds its own objects rather than the table's row instances.
			wkldev.setLdevIndex(ldev.getSLdkc(), ldev.getSCu(), ldev.getSLdev());
			selectData.add(wkldev);
		}
		// パラメータ設定
		param.put("KEY_SELECTED_SVOL", selectData);

		// ペア詳細表示
		SJctrRelatedDispDataObject relatedObj = createDialog(
				SJctrViewPairPropertiesDC.class, param);

		// データ更新
		addUpdateDisp(relatedObj);
	}

	/**
	 * Snapshot counterpart of pushDetailAction: rows here are pair volume infos, and each becomes
	 * a P-VOL plus MU number entry for the TI pair-properties dialog.
	 */
	private void pushDetailActionSS(SJctrTableDataModel table) {
		// SJctrRelatedDispDataObject
		//	DLG:ペア詳細ダイアログ
		Map<String, List<?>> param = new HashMap<String, List<?>>();
		// Tableの選択行データを取得
		List<Object> selectedRowList = table.getSelectedRowDataOrder();
		// 選択行数が0の場合はログを出力する
		if (selectedRowList.size() == 0) {
			// As in the SI case, an empty selection is logged and an empty KEY_SELECTED_PVOL_MU
			// list is still passed on.
			getLogUty().putlog("getTableSelData", "not selected");
		}
		// 選択したP-Volの値をSJmoTiPvolMuクラスオブジェクトに格納
		ArrayList<SJmoTiPvolMu> selectData = new ArrayList<SJmoTiPvolMu>();
		// Each selected pair gives one entry, so two pairs that share one P-VOL but have different
		// MU numbers yield two separate entries in selection order.
		for (Object pairVolInfoObject : selectedRowList) {
			SJmoLocalReplicationPairVolInfo pairVolInfo =
				(SJmoLocalReplicationPairVolInfo) pairVolInfoObject;
			// P-Volの情報を取得し、SJmoTiPvolMuインスタンスを作成
			SJmoLdevIndex pvolIndex = pairVolInfo.getPVolIndex();
			// The P-VOL's three index parts and the pair's MU number are combined by
			// SJctrTiReplicationUtility into the entry the TI dialog expects.
			SJmoTiPvolMu pvolMu = SJctrTiReplicationUtility.createTiPVolMuInfo(
					pvolIndex.getSLdkc(),
					pvolIndex.getSCu(),
					pvolIndex.getSLdev(),
					pairVolInfo.getSMuNum());
			selectData.add(pvolMu);
		}
		// パラメータ設定
		param.put("KEY_SELECTED_PVOL_MU", selectData);

		// ペア詳細表示
		SJctrRelatedDispDataObject relatedObj = createDialog(
				SJctrViewTIPairPropertiesDC.class, param);

		// データ更新
		addUpdateDisp(relatedObj);
	}

	private void pushSIDetailAction() {
		// Tableのモデルを取得し、詳細ボタン押下処理へ
		SJctrTableDataModel table = (SJctrTableDataModel) getDataObjectModel("COM_TABLE_PAIRS");
		// Ties the SI detail button to the COM_TABLE_PAIRS table registered in initDataModel.
		pushDetailAction(table);
	}

	private void pushSSDetailAction() {
		// Tableのモデルを取得し、詳細ボタン押下処理へ
		SJctrTableDataModel table = (SJctrTableDataModel) getDataObjectModel("COM_TABLE_PAIRS_SS");
		// Ties the Snapshot detail button to the COM_TABLE_PAIRS_SS table registered in
		// initDataModel.
		pushDetailActionSS(table);
	}

	/**
	 * TrueCopy details come from the COM_TC summary model rather than from a table selection, so
	 * exactly one entry is passed on.
	 */
	private void pushTCDetailAction() {
		// SJctrRelatedDispDataObject
		//	DLG:ペア詳細ダイアログ
		Map<String, List<?>> param = new HashMap<String, List<?>>();
		// The single value is wrapped in a list because every value in the parameter map is a
		// List.
		ArrayList<Object> selectData = new ArrayList<Object>();

		// ペア情報から対象行の取得
		SJctrLdevPropertiesTCPairSummaryModel model =
			(SJctrLdevPropertiesTCPairSummaryModel) getDataObjectModel("COM_TC");
		// 副VOLに関する情報を1つ取得し、リストに格納
		selectData.add(model.getPairVolInfo());

		// パラメータ設定
		param.put("KEY_SELECTED_REMOTE_VOL", selectData);

		// ペア詳細表示
		SJctrRelatedDispDataObject relatedObj = createDialog(
				SJctrTcViewPairPropertiesDC.class, param);

		// データ更新
		addUpdateDisp(relatedObj);
	}

	/**
	 * UR passes the model's whole pair volume list under the same KEY_SELECTED_REMOTE_VOL key that
	 * the TrueCopy action uses; the two actions differ in where the data comes from and in the
	 * dialog controller class.
	 */
	private void pushURDetailAction() {
		// SJctrRelatedDispDataObject
		//	DLG:ペア詳細ダイアログ
		Map<String, List<?>> param = new HashMap<String, List<?>>();

		// ペア情報から対象行の取得
		SJctrLdevPropertiesURPairSummaryModel model =
			(SJctrLdevPropertiesURPairSummaryModel) getDataObjectModel("COM_UR");
		// 副VOLに関する情報のリストをパラメータに設定
		param.put("KEY_SELECTED_REMOTE_VOL", model.getPairVolList());

		// ペア詳細表示
		SJctrRelatedDispDataObject relatedObj = createDialog(
				SJctrUrViewPairPropertiesDC.class, param);

		// データ更新
		addUpdateDisp(relatedObj);
	}

	/**
	 * 取得対象のデータ種別を返す。
	 */
	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect() {
		// Starts from the superclass's set and adds one wrapper for each data kind these property
		// models draw on; every kind is added unconditionally except the PIN request.
		Set<SJctrGetDirectWrapper> set = super.getModelDirect();

		set.add(createModelDirect(new SJmoGetLdevNicknameInfo()));
		set.add(createModelDirect(new SJmoGetLdevDetail()));
		set.add(createModelDirect(new SJmoGetLdevStatusInfo()));
		set.add(createModelDirect(new SJmoGetLdevGuardInfo()));
		set.add(createModelDirect(new SJmoGetLdevLuseInfo()));
		// 容量削減機能
		set.add(createModelDirect(new SJmoGetHDPRelation()));
		set.add(createModelDirect(new SJmoGetPoolDetail()));
		set.add(createModelDirect(new SJmoGetPoolNameInfo()));
		set.add(createModelDirect(new SJmoGetPgDetail()));
		set.add(createModelDirect(new SJmoGetPgScatteredInfo()));

		// DP暗号化
		set.add(createModelDirect(new SJmoGetPgEncryptionInfo()));
		set.add(createModelDirect(new SJmoGetSsidDetail()));
		// CLPR情報
		set.add(createModelDirect(new SJmoGetClprInfo()));
		set.add(createModelDirect(new SJmoGetPortLunInfo()));
		// Host Group
		set.add(createModelDirect(new SJmoGetPortHostGroupInfo()));
		// iSCSI Target
		set.add(createModelDirect(new SJmoGetPortIscsiTargetInfo()));
		set.add(createModelDirect(new SJmoGetLdevUuidInfo()));
		set.add(createModelDirect(new SJmoGetAllDKCInfo()));
		// ローカルレプリケーションのペアボリューム情報(P-Vol)
		set.add(createModelDirect(new SJmoGetLocalReplicationPairVolInfoMgr()));
		set.add(createModelDirect(new SJmoGetSnapshotVvolRelation()));
		set.add(createModelDirect(new SJmoGetPoolTieringPolicy()));
		// リモートレプリケーション
		set.add(createModelDirect(new SJmoGetTrueCopyPairVolInfoMgr()));
		set.add(createModelDirect(new SJmoGetUniversalReplicatorPairVolInfoMgr()));

		// MNT ペア管理RSG
		set.add(createModelDirect(new SJmoGetRSGgetAllRsgs()));
		// VirtualStorageInfo
		set.add(createModelDirect(new SJmoGetHUVMVirtualDkc()));
		// HUVMVirtualLDEV
		set.add(createModelDirect(new SJmoGetHUVMVirtualLdev()));
		// TI PVOL状態
		set.add(createModelDirect(new SJmoGetTiPvolStatus()));
		// TI ペアボリューム情報
		set.add(createModelDirect(new SJmoGetTiSnapshotPairList()));
		// PIN情報(HMのみ)
		if (SJctrDataController.isHM()) {
			// The PIN request is built from a request named MNTgetPinInfoOfLdevs, obtained through
			// the owner's model agent, and is added only when SJctrDataController.isHM() returns
			// true.
			set.add(createModelDirect(
					new SJctrGetPinInfoOfLdevs(
							getOwner().getModelAgent().newRequest("MNTgetPinInfoOfLdevs"))));
		}

		return set;
	}

	/**
	 * Wraps a data kind in a get-direct with a null range and an empty filter list, so this
	 * controller supplies no range or search terms; a fresh list per call keeps the wrappers from
	 * sharing one filter list.
	 */
	private SJctrGetDirectWrapper createModelDirect(SJmoGetKind_IF kind) {
		SJmoGetRange_IF range = null;
		ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
		SJctrGetDirectWrapper retDirect = new SJctrGetDirectWrapper(direct);
		return retDirect;
	}

	/**
	 * 必須データのチェックを行う 当初はCacheデータのチェックのみ行う
	 * 必要に応じて必須データチェック処理を実装する
	 *
	 * @return true:全ての必須データが取得できている
	 *         false:必須データが不足している
	 */
	@Override
	public boolean checkStartData() {
		// Start is allowed only when the cache holds at least one selected LDEV index; a missing
		// (null) or empty list gives false.
		List<?> selectData = getCache("KEY_SEL_LDEV_INDEX");
		if (selectData != null && selectData.size() != 0) {
			return true;
		} else {
			return false;
		}
	}


	/**
	 * 構成データのチェックを行う 当初はConstructionの内容チェックのみ行う
	 * 必要に応じて構成処理を実装する
	 *
	 * @return true:全ての必須データが取得できている
	 *         false:必須データを取得できていない(ラッチアップ処理を行う)
	 */
	@Override
	public boolean checkConstructData() {

		// 選択LDEV
		List<?> selectData = getCache("KEY_SEL_LDEV_INDEX");
		// Only the first cached LDEV is shown even if several were selected; the cast and get(0)
		// need the non-null, non-empty list that checkStartData tests for.
		SJmoLdevIndex ldev = (SJmoLdevIndex)selectData.get(0);

		// データ作成
		_propertiesData = new SJctrLdevPropertiesData(this, ldev);
		// _propertiesData is assigned and filled before the summary, basic and tab models are
		// initialized, so getPropertiesData already returns the filled object during their
		// initData calls.
		_propertiesData.setAllData();

		// 補助サマリーの作成
		SJctrLdevPropertiesSummaryModel sum;
		// Only the summary, basic and tab models are initialized here; the table, pair and button
		// models registered in initDataModel are not touched by this method.
		sum = (SJctrLdevPropertiesSummaryModel)getDataObjectModel("COM_PROPERTY");
		sum.initData();

		// 基本情報の作成
		SJctrLdevPropertiesBasicSummaryModel basic;
		basic = (SJctrLdevPropertiesBasicSummaryModel)getDataObjectModel("COM_BASIC");
		basic.initData();
		SJctrLdevPropertiesTabModel tab;
		tab = (SJctrLdevPropertiesTabModel)getDataObjectModel("COM_TAB_PROPERTY");
		tab.initData();

		// This override never reports missing construct data: every path that returns does so with
		// true.
		return true;
	}

	/** データを取得する
	 * @return プロパティデータ
	 */
	public SJctrLdevPropertiesData getPropertiesData() {
		// Returns null until checkConstructData has run; each later run replaces the object with a
		// new one built for the first cached LDEV.
		return _propertiesData;
	}

}
