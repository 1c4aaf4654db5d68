/*
 * Checks and prepares the data for a wizard step that disconnects external physical paths. The
 * constructor registers the data models and a manager, and getModelDirect asks for nine kinds of
 * model data on top of what the superclass requests. checkStartData confirms that a list of target
 * paths is cached. checkConstructData loads the cached manager lists into fields and checks each
 * target path in three stages: the path exists, its target port exists, and resource groups allow
 * it. On failure it opens an error dialog. checkEndData widens the selection to every path sharing
 * a port or a target port, checks resource groups again, and caches confirmation data; it relies
 * on the fields checkConstructData set, so that call must come first.
 */
package lanvivan.sn2.controller.wizard.uvm.discnctextpaths;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrErrorDataController;
import lanvivan.sn2.controller.com.SJctrExtUtility;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.uvm.com.SJctrUvmWizardDataController;
import lanvivan.sn2.controller.wizard.uvm.com.manager.SJctrPhysicalPathManager;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetExdPathGroupInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetExdPathStatusInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetExdPhysicalPathInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetExdProfileInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetExdSubsystemInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetExdTargetPortInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetExdVolumeInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortIndex;
import lanvivan.sn2.model.data.exdevice.SJmoExdPathGroupInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdPathStatusInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdPhysicalPathInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdTargetPortInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdVolumeInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdVolumeInfoOnPathGroup;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdPathGroupInfoMgr;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdPathStatusInfoMgr;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdPhysicalPathInfoMgr;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdProfileInfoMgr;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdSubsystemInfoMgr;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdTargetPortInfoMgr;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdVolumeInfoMgr;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.volume.SJmoPgIndex;
import lanvivan.sn2.model.inf.SJmoDataMacro_IF;

public class SJctrDiscnctExtPathsDC extends SJctrUvmWizardDataController {

	/**
	 * Passes DISP_ID to the superclass, then registers the data models and the manager. Later
	 * steps look these up by key or class, so they have to exist before makeDataModel or
	 * checkConstructData run.
	 */
	public SJctrDiscnctExtPathsDC() throws SJcException {
		super(DISP_ID);
		initDataModel();
		initManager();
	}

	@Override
	public String getDispName() {
		// The title text is looked up in the "UVM" guidance group using the key in TITLE.
		return getComUtility().getGuidance("UVM", TITLE);
	}

	/**
	 * Display id handed to the superclass constructor.
	 */
	private static final int DISP_ID = 0x01101001;
	// Constant
	private static final String KEY_DISCONNECTINFO = "COM_DISCONNECTINFO";
	/**
	 * Key used to read the parent dialog's table data model in checkConstructData, not a model
	 * registered by this controller.
	 */
	private static final String KEY_TABLE = "COM_TABLE";
	public static final String TITLE = "DISP_DI100S_TITLE";

	private void initDataModel() {
		// The by-target model holds the choice of selecting by ports or by WWNs;
		// checkConstructData sets it to ports and checkEndData branches on it.
		addDataObjectModel(KEY_DISCONNECTINFO, new SJctrByTargetDataModel());
		addDataObjectModel("COM_FOOTER", new SJctrFooterDataModel());
	}

	@Override
	public void makeDataModel() {
		// The superclass builds the footer model first, so the finish button can be fetched from
		// it afterwards.
		super.makeDataModel();
		SJctrFooterDataModel footer = (SJctrFooterDataModel) getDataObjectModel("COM_FOOTER");
		SJctrButtonDataModel finishButton = footer.getFooterButtonObject(SJctrFooterDataModel.Button.FINISH);

		// Disable the change check of the finish button
		finishButton.setChangeCheck(false);
	}


	/** 開始可否のチェック */
	@Override
	public boolean checkStartData() {
		// Returns true or throws; it never returns false.
		boolean ret = true;

		int errorCode = RESULT_NORMAL;
		// Reads the list of target paths the sub-wizard put in the cache under its data key.
		List<?> targetList = getCache(SJctrDiscnctExtPathsSubWizard.DISCNCT_EXT_PATHS_DATA);

		// 対象情報リストが存在する事の確認
		if (targetList == null || targetList.size() == 0) {
			// 対象情報リストが取得できなかった場合
			errorCode = DISCNCTEXTPATHS_NOT_FOUND_PARAM;
		} else {
			// Every element must be a physical path info object. The loop does not stop at the
			// first mismatch, but it only ever sets the same code, so one bad element is enough to
			// fail.
			for (Object targetObj : targetList) {
				if (!(targetObj instanceof SJmoExdPhysicalPathInfo)) {
					errorCode = DISCNCTEXTPATHS_NOT_FOUND_PARAM;
				}
			}
		}
		if (errorCode != RESULT_NORMAL) {
			// Every error built in this controller uses the same first two arguments; only the
			// third, the result code, changes.
			SJctrError err = new SJctrError(6, 22, errorCode);
			SJcException exp = err.createException();
			throw exp;
		}

		return ret;
	}

	/**
	 * These fields are filled by checkConstructData from the cache and stay null until then.
	 * checkEndData and the helper methods read them, and each manager list is read only at index
	 * 0.
	 */
	List<SJmoExdPhysicalPathInfo> exdPhysicalPathList = null;
	List<SJmoExdPhysicalPathInfoMgr> exdPhysicalPathMgrList = null;
	List<SJmoExdTargetPortInfoMgr> exdTargetPortMgrList = null;
	List<SJmoExdPathGroupInfoMgr> exdPathGrpMgrList = null;
	List<SJmoExdSubsystemInfoMgr> exdSubsystemMgrList = null;
	List<SJmoExdProfileInfoMgr> exdProfileMgrList = null;
	List<SJmoPortDetail> portDetailList = null;
	List<SJmoExdPathStatusInfoMgr> exdPathStatusMgrList= null;
	SJmoExdVolumeInfoMgr exdVolMgr = null;
	SJctrResourceGroupUtility rsgUtil = null;			// RSGユーティリティ

	/**
	 * Kept in a field because checkEndData reads the selection mode from it later.
	 */
	SJctrByTargetDataModel byTargetDataModel = null;

	@Override
	public boolean checkConstructData() {
		// Returns true or throws. When any per-path check fails, ret becomes false and the method
		// throws after showing the dialog, so false is never returned.
		boolean ret = true;

		// 切断情報データモデルの取得
		byTargetDataModel = (SJctrByTargetDataModel) getDataObjectModel(KEY_DISCONNECTINFO);

 		// コンストラクト情報を取得
		List<?> dat = getCache(SJctrDiscnctExtPathsSubWizard.DISCNCT_EXT_PATHS_DATA);
		// An unchecked cast; checkStartData has already confirmed that every element has this
		// type.
		exdPhysicalPathList = (List<SJmoExdPhysicalPathInfo>)dat;

		// Each list is read by the same get-kind class that getModelDirect requested; null and
		// empty lists are both refused just below.
		exdPhysicalPathMgrList = (List<SJmoExdPhysicalPathInfoMgr>)getCache(SJmoGetExdPhysicalPathInfoMgr.class);
		exdTargetPortMgrList = (List<SJmoExdTargetPortInfoMgr>)getCache(SJmoGetExdTargetPortInfoMgr.class);
		exdPathGrpMgrList = (List<SJmoExdPathGroupInfoMgr>)getCache(SJmoGetExdPathGroupInfoMgr.class);
		exdSubsystemMgrList = (List<SJmoExdSubsystemInfoMgr>)getCache(SJmoGetExdSubsystemInfoMgr.class);
		exdProfileMgrList = (List<SJmoExdProfileInfoMgr>)getCache(SJmoGetExdProfileInfoMgr.class);
		portDetailList = (List<SJmoPortDetail>)getCache(SJmoGetPortDetail.class);
		exdPathStatusMgrList = (List<SJmoExdPathStatusInfoMgr>)getCache(SJmoGetExdPathStatusInfoMgr.class);

		// リモートマネージャの取得状態を確認
		if (exdPhysicalPathMgrList == null
				 || exdTargetPortMgrList == null
				 || exdPathGrpMgrList == null
				 || exdSubsystemMgrList == null
				 || exdProfileMgrList == null
				 || portDetailList == null
				 || exdPathStatusMgrList == null
				 || exdPhysicalPathMgrList.size() == 0
				 || exdTargetPortMgrList.size() == 0
				 || exdPathGrpMgrList.size() == 0
				 || exdSubsystemMgrList.size() == 0
				 || exdProfileMgrList.size() == 0
				 || portDetailList.size() == 0
				 || exdPathStatusMgrList.size() == 0
				 ) {
			// 対象情報リストが取得できなかった場合
			SJctrError err = new SJctrError(6, 22,
				DISCNCTEXTPATHS_NOT_FOUND_MODEL);
			SJcException exp = err.createException();
			throw exp;
		}

		// 外部ボリューム情報Mgr
		List<SJmoExdVolumeInfoMgr> exdVolMgrList = (List<SJmoExdVolumeInfoMgr>)getCache(SJmoGetExdVolumeInfoMgr.class);
		// The volume manager list is checked on its own, and only its first element is kept in
		// exdVolMgr for the resource-group checks.
		if (exdVolMgrList == null || exdVolMgrList.size() == 0) {
			// 外部ボリューム情報リストが取得できなかった場合
			SJctrError err = new SJctrError(6, 22,
					DISCNCTEXTPATHS_NOT_FOUND_MODEL);
			SJcException exp = err.createException();
			throw exp;
		}
		exdVolMgr = exdVolMgrList.get(0);

		// RSG情報Listを取得
		List<?> rsgInfoList =
			getCache(SJmoGetRSGgetAllRsgs.class);
		// The resource-group data must be present because the utility built from its first element
		// drives both usability checks.
		if (rsgInfoList == null
				 || rsgInfoList.size() == 0) {
			// 対象情報リストが取得できなかった場合
			SJctrError err = new SJctrError(6, 22,
				DISCNCTEXTPATHS_NOT_FOUND_MODEL);
			SJcException exp = err.createException();
			throw exp;
		}

		// RSGユーティリティの生成
		rsgUtil = new SJctrResourceGroupUtility(getOwner(), (SJmoRSGgetAllRsgs) rsgInfoList.get(0));

		/* 親Dialogの汎用テーブルDMを取得 */
		SJctrDataController parentDC = getWizardWindow().getParentDC();
		// The parent dialog's table model is handed to the error controller together with the
		// error list when the dialog opens.
		SJctrTableDataModel parentTbl = (SJctrTableDataModel)parentDC.getDataObjectModel(KEY_TABLE);
		// Collects one error entry for each failing path. Because the stages are gated on ret, the
		// list holds errors from only one stage.
		List<SJctrErrorColumnData> errList = new ArrayList<SJctrErrorColumnData>(exdPhysicalPathList.size());

		// DISCNCTEXTPATHS_NOT_EQUIP_PATH:106526 外部物理パスが存在しません。
		// DISCNCTEXTPATHS_NOT_EQUIP_TARGET:106528 外部ターゲットポートが存在しません。
		//
		// 物理パス情報の存在チェック
		//
		SJmoExdPhysicalPathInfoMgr physicalPathMgr = exdPhysicalPathMgrList.get(0);

		// First stage: each target path must still be found in the manager by its id. An empty
		// manager list fails every path.
		for(SJmoExdPhysicalPathInfo exdPhysicalPath : exdPhysicalPathList) {
			boolean result = true;
			if (physicalPathMgr.getAlExdPhysicalPathInfo().size() == 0) {
				result = false;
			} else {
				int exdPhysicalPathId = exdPhysicalPath.getRmiExdPhysicalPathInfo().getId();
				SJmoExdPhysicalPathInfo moExdPhysicalPath = physicalPathMgr.getExdPhysicalPathInfo(exdPhysicalPathId);
				if (moExdPhysicalPath == null)
				{
					result = false;
				}
			}
			if (!result) {
				ret = false;
				SJctrError errInfo =
					new SJctrError(6,
						22, DISCNCTEXTPATHS_NOT_EQUIP_PATH);
				SJctrErrorColumnData errData =
					new SJctrErrorColumnData(exdPhysicalPath, errInfo);
				errList.add(errData);
			}
		}
		// The target port stage runs only if every path passed the first stage. For example, with
		// three targets where the second is missing, errList holds one missing-path entry and the
		// later stages are skipped.
		if (ret) {
			//
			// ターゲットポート情報の存在チェック
			//
			SJmoExdTargetPortInfoMgr targetPortMgr = exdTargetPortMgrList.get(0);

			for(SJmoExdPhysicalPathInfo exdPhysicalPath : exdPhysicalPathList) {
				boolean result = true;
				if ( targetPortMgr.getAlExdTargetPortInfo().size() == 0) {
					result = false;
				} else {
					// The target port id of the path is used to look up the target port manager.
					int wwnId = exdPhysicalPath.getRmiExdPhysicalPathInfo().referTargetPortId();
					SJmoExdTargetPortInfo moExdTargetPortInfo = targetPortMgr.getExdTargetPortInfo(wwnId);
					if (moExdTargetPortInfo == null)
					{
						result = false;
					}
				}
				if (result == false) {
					ret = false;
					SJctrError errInfo =
						new SJctrError(6, 22, DISCNCTEXTPATHS_NOT_EQUIP_TARGET);
					SJctrErrorColumnData errData =
						new SJctrErrorColumnData(exdPhysicalPath, errInfo);
					errList.add(errData);
				}
			}
		}

		// The resource-group stage runs only after both existence stages pass.
		if (ret) {
			// RSG障害チェック
			SJctrError errInfo;
			SJmoExdPathGroupInfoMgr pathGrpMgr = exdPathGrpMgrList.get(0);
			List<SJmoExdPathGroupInfo> pathGrpList = pathGrpMgr.getAlExdPathGroupInfo();
			for(SJmoExdPhysicalPathInfo exdPhysicalPath : exdPhysicalPathList) {
				// Each path gets its own error object starting at RESULT_NORMAL, and checkRsg
				// writes the failing code into it.
				errInfo = new SJctrError(
					6, 22, RESULT_NORMAL);
				if (!checkRsg(exdPhysicalPath, exdVolMgr, pathGrpList, rsgUtil, errInfo)) {
					ret = false;
					SJctrErrorColumnData errData =
						new SJctrErrorColumnData(exdPhysicalPath, errInfo);
					errList.add(errData);
				}
			}
		}

		// ポート単位の選択を初期設定
		byTargetDataModel.selectByPorts();

		// Any failure opens the error dialog and passes it the parent table and the collected
		// entries. One representative error is chosen from the entries, and its exception,
		// carrying the dialog reference, is thrown. The port-selection default above has already
		// been applied by then.
		if (! ret) {
			// ダイアログ表示
			SJctrRelatedDispDataObject rel =
				createDialog(SJctrErrorDataController.class, null);

			// エラーDCの取得
			SJctrErrorDataController errDc =
				(SJctrErrorDataController) getOwner().getDataController(rel);

			// 親Dialogの汎用テーブル,外部物理パスリストを設定
			errDc.setParameter(parentTbl, errList);

			// 一括エラーを設定
			SJctrError representErrorInfo = errDc.getRepresentativeError(
				errList, 5);

			SJcException exp = representErrorInfo.createException();
			exp.setErrDisp(rel);
			throw exp;

		}
 		// Reached only when all three stages passed, so the value is always true.
 		return ret;
	}

	/** 完了可否のチェック */
	@Override
	public boolean checkEndData() {
		// Returns true or throws on the first path that resource groups do not allow.
		boolean ret = true;

		List<SJmoExdPhysicalPathInfo> targetPhysicalPathInfoList = null;

		// 選択方法に応じて対象物理パスを取得
		if (byTargetDataModel.isSelectPorts()) {
			// ports選択時
			targetPhysicalPathInfoList = getPhysicalPathInfoByPorts(exdPhysicalPathList);
		} else if (byTargetDataModel.isSelectWwns()) {
			// wwns選択時
			targetPhysicalPathInfoList = getPhysicalPathInfoByWwns(exdPhysicalPathList);
		} else {
			// どちらも選択されていない時
			targetPhysicalPathInfoList = new ArrayList<SJmoExdPhysicalPathInfo>(0);
		}

		// RSG情報のチェック
		SJmoExdPathGroupInfoMgr pathGrpMgr = exdPathGrpMgrList.get(0);
		// The path group list is fetched once and shared by every volume check in the loop.
		List<SJmoExdPathGroupInfo> pathGrpList = pathGrpMgr.getAlExdPathGroupInfo();

		// A single error object is enough here because the first failure throws straight away.
		SJctrError errInfo = new SJctrError(6, 22, RESULT_NORMAL);
		for (SJmoExdPhysicalPathInfo physicalPath : targetPhysicalPathInfoList) {
			// The port check comes before the volume check. The error code depends on both the
			// failing check and the selection mode, with PATH2 codes for ports and WWN2 codes for
			// WWNs.
			if (byTargetDataModel.isSelectPorts()) {
				// ports選択
				if (!isUsablePhysicalPathAtPort(physicalPath, rsgUtil)) {
					errInfo.setError(DISCNCTEXTPATHS_UNUSABLE_RSGPORT_PATH2);
					SJcException exp = errInfo.createException();
					throw exp;
				}
				if (!isUsablePhysicalPathAtExtVol(physicalPath, exdVolMgr, pathGrpList, rsgUtil)) {
					errInfo.setError(DISCNCTEXTPATHS_UNUSABLE_RSGPG_PATH2);
					SJcException exp = errInfo.createException();
					throw exp;
				}
			} else {
				// wwns選択
				if (!isUsablePhysicalPathAtPort(physicalPath, rsgUtil)) {
					errInfo.setError(DISCNCTEXTPATHS_UNUSABLE_RSGPORT_WWN2);
					SJcException exp = errInfo.createException();
					throw exp;
				}
				if (!isUsablePhysicalPathAtExtVol(physicalPath, exdVolMgr, pathGrpList, rsgUtil)) {
					errInfo.setError(DISCNCTEXTPATHS_UNUSABLE_RSGPG_WWN2);
					SJcException exp = errInfo.createException();
					throw exp;
				}
			}
		}

		// 確認用データをキャッシュに保存
		SJctrMainteExtPathsConfirmData confirmData
							  = new SJctrMainteExtPathsConfirmData();

		// The confirmation object bundles the expanded path list with the manager lists loaded in
		// checkConstructData. It is cached as a one-element list under its own class key.
		confirmData.setExdPhysicalPathInfo(targetPhysicalPathInfoList);
		confirmData.setExdSubsystemInfoMgr(exdSubsystemMgrList);
		confirmData.setExdProfileInfoMgr(exdProfileMgrList);
		confirmData.setExdTargetPortInfoMgr(exdTargetPortMgrList);
		confirmData.setPortDetail(portDetailList);

		List<SJctrMainteExtPathsConfirmData> confirmDataList = new ArrayList<SJctrMainteExtPathsConfirmData>();
		confirmDataList.add(confirmData);

		putCache(SJctrMainteExtPathsConfirmData.class, confirmDataList);

		return ret;
	}


   // 選択したポート
	private List<SJmoExdPhysicalPathInfo>
			getPhysicalPathInfoByPorts(List<SJmoExdPhysicalPathInfo> physicalPathinfoList) {

		// Collects every path that shares an initiator port with any selected path. The set makes
		// sure each port's paths are appended once. For selected paths on ports 1, 1 and 2, the
		// result is all of port 1's paths followed by all of port 2's. The lookup still runs for a
		// repeated port, but its result is dropped.
		HashSet<Integer> port =
			new HashSet<Integer>(physicalPathinfoList.size());
		List<SJmoExdPhysicalPathInfo> retList = new ArrayList<SJmoExdPhysicalPathInfo>();

		SJmoExdPhysicalPathInfoMgr physicalPathMgr = exdPhysicalPathMgrList.get(0);
		for (SJmoExdPhysicalPathInfo pathInfo : physicalPathinfoList) {

			int portId = pathInfo.getRmiExdPhysicalPathInfo().referInitiatorPortId();

			List<SJmoExdPhysicalPathInfo> getList
					= physicalPathMgr.getAlPhysicalPathInfoOfInitiatorPortId(portId);
			if(!port.contains(portId)){
				retList.addAll(getList);
			}
			port.add(portId);
		}
		return retList;
	}

	// 選択したWWN
	private List<SJmoExdPhysicalPathInfo>
			getPhysicalPathInfoByWwns(List<SJmoExdPhysicalPathInfo> physicalPathinfoList) {

		// Works like getPhysicalPathInfoByPorts, but groups by target port id. Each target port's
		// paths are appended once, in the order their ports first appear in the selection.
		HashSet<Integer> wwn =
			new HashSet<Integer>(physicalPathinfoList.size());
		List<SJmoExdPhysicalPathInfo> retList = new ArrayList<SJmoExdPhysicalPathInfo>();

		SJmoExdPhysicalPathInfoMgr physicalPathMgr  = exdPhysicalPathMgrList.get(0);
		for (SJmoExdPhysicalPathInfo pathInfo : physicalPathinfoList) {

			int wwnId = pathInfo.getRmiExdPhysicalPathInfo().referTargetPortId();

			List<SJmoExdPhysicalPathInfo> getList
					= physicalPathMgr.getAlPhysicalPathInfoOfTargetPortId(wwnId);
			if(!wwn.contains(wwnId)){
				retList.addAll(getList);
			}
			wwn.add(wwnId);
		}
		return retList;
	}

	// 各パスグループにステータスが0以外のパスが残っているか確認
	private boolean checkRemaindPath(SJmoExdPhysicalPathInfo physicalPathinfo) {
		boolean ret = true;

		SJmoExdTargetPortInfoMgr targetPortMgr = exdTargetPortMgrList.get(0);
		SJmoExdPathStatusInfoMgr pathStatusMgr = exdPathStatusMgrList.get(0);
		SJmoExdPathGroupInfoMgr pathGrpMgr = exdPathGrpMgrList.get(0);

		int wwnId = physicalPathinfo.getRmiExdPhysicalPathInfo().referTargetPortId();
		SJmoExdTargetPortInfo targetPortInfo = targetPortMgr.getExdTargetPortInfo(wwnId);

		// サブシステムID
		int subsystemId = targetPortInfo.getRmiExdTargetPortInfo().referSubsystemId();


		// パスグループ情報を取得
		List<?> pathGrpInfoList =
			pathGrpMgr.getAlPathGroupInfoOfSubsystemId(subsystemId);



		for (Object infoObj : pathGrpInfoList) {
			// パスグループ情報
			SJmoExdPathGroupInfo pathGrpInfo = (SJmoExdPathGroupInfo)infoObj;
			boolean result = false;

			int[] pathList = pathGrpInfo.getRmiExdPathGroupInfo().referAllPhysicalPathList();
		    for(int pathIndex = 0; 8 > pathIndex; pathIndex++){
		    	if(pathList[pathIndex] != -1){


		    		SJmoExdPathStatusInfo pathStatus = pathStatusMgr.getExdPathStatusInfo(pathList[pathIndex]);
		    		if(pathStatus.getRmiExdPathStatusInfo().getPhysicalPathStatus().getStatus()!= 0)
		    		{
		    			result = true;
		    		}
		    	}
		    }

			if (!result) {
				ret = false;
			}
		}
		return ret;
	}

	/**
	 * Registers the physical path manager class with the controller; the constructor calls this
	 * after the data models are set up.
	 */
	private void initManager() {
		addManager(SJctrPhysicalPathManager.class);
	}

	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect() {

		// Adds one get-direct request per kind, each with a null range and an empty filter list.
		// The kinds added here are the same class keys that checkConstructData later reads from
		// the cache.
		Set<SJctrGetDirectWrapper> set = super.getModelDirect();

		// ポート詳細情報の取得指示
		SJmoGetKind_IF kind = new SJmoGetPortDetail();
		SJmoGetRange_IF range = null;
		ArrayList<SJmoSearchTerm_IF> filterList =
			new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
		set.add(new SJctrGetDirectWrapper(direct));

		// ターゲットポート情報Mgrのマネージャ取得指示
		SJmoGetKind_IF targetPortKind = new SJmoGetExdTargetPortInfoMgr();
		SJmoGetRange_IF targetPortRange = null;
		ArrayList<SJmoSearchTerm_IF> targetPortFilterList =
			new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect targetPortDirect = new SJmoGetDirect(targetPortKind, targetPortRange, targetPortFilterList);
		set.add(new SJctrGetDirectWrapper(targetPortDirect));

		// 外部物理パス情報Mgrのマネージャ取得指示
		SJmoGetKind_IF physicalPathKind = new SJmoGetExdPhysicalPathInfoMgr();
		SJmoGetRange_IF physicalPathRange = null;
		ArrayList<SJmoSearchTerm_IF> physicalPathFilterList =
			new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect physicalPathDirect = new SJmoGetDirect(physicalPathKind, physicalPathRange, physicalPathFilterList);
		set.add(new SJctrGetDirectWrapper(physicalPathDirect));

		// 外部パスグループ情報Mgrのマネージャ取得指示
		SJmoGetKind_IF pathGrpKind = new SJmoGetExdPathGroupInfoMgr();
		SJmoGetRange_IF pathGrpRange = null;
		ArrayList<SJmoSearchTerm_IF> pathGrpFilterList =
			new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect pathGrpDirect = new SJmoGetDirect(pathGrpKind, pathGrpRange, pathGrpFilterList);
		set.add(new SJctrGetDirectWrapper(pathGrpDirect));

		// 外部サブシステム情報Mgrのマネージャ取得指示
		SJmoGetKind_IF subsystemKind = new SJmoGetExdSubsystemInfoMgr();
		SJmoGetRange_IF subsystemRange = null;
		ArrayList<SJmoSearchTerm_IF> subsystemFilterList =
			new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect subsystemDirect = new SJmoGetDirect(subsystemKind, subsystemRange, subsystemFilterList);
		set.add(new SJctrGetDirectWrapper(subsystemDirect));

		// 基本プロファイルリストのマネージャ取得指示
		SJmoGetKind_IF profileKind = new SJmoGetExdProfileInfoMgr();
		SJmoGetRange_IF profileRange = null;
		ArrayList<SJmoSearchTerm_IF> profileFilterList =
			new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect profileDirect = new SJmoGetDirect(profileKind, profileRange, profileFilterList);
		set.add(new SJctrGetDirectWrapper(profileDirect));

		// パスステータス情報Mgrのマネージャ取得指示
		SJmoGetKind_IF pathStatusKind = new SJmoGetExdPathStatusInfoMgr();
		SJmoGetRange_IF pathStatusRange = null;
		ArrayList<SJmoSearchTerm_IF> pathStatusFilterList =
			new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect pathStatusDirect =
			new SJmoGetDirect(pathStatusKind, pathStatusRange, pathStatusFilterList);
		set.add(new SJctrGetDirectWrapper(pathStatusDirect));

		// 外部ボリューム情報Mgrのマネージャ取得指示
		SJmoGetKind_IF volumeKind = new SJmoGetExdVolumeInfoMgr();
		SJmoGetRange_IF volumeRange = null;
		ArrayList<SJmoSearchTerm_IF> volumeFilterList =
			new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect volumeDirect = new SJmoGetDirect(volumeKind, volumeRange, volumeFilterList);
		set.add(new SJctrGetDirectWrapper(volumeDirect));
		// RSG情報の取得指示
		SJmoGetKind_IF rsgKind = new SJmoGetRSGgetAllRsgs();
		SJmoGetRange_IF rsgRange = null;
		ArrayList<SJmoSearchTerm_IF> rsgFilterList =
			new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect rsgDirect = new SJmoGetDirect(rsgKind, rsgRange, rsgFilterList);
		set.add(new SJctrGetDirectWrapper(rsgDirect));

		return set;
	}
	/* checks whether a physical path is usable under the resource groups
	 * usable -> true / unusable -> false, with the error code set in errInfo
	 */
	private boolean checkRsg(SJmoExdPhysicalPathInfo physicalPath, SJmoExdVolumeInfoMgr exdVolMgr,
			 List<SJmoExdPathGroupInfo> pathGrpList, SJctrResourceGroupUtility rsgUtil, SJctrError errInfo) {
		boolean result = true;
		// The volume check runs only when the port check passes, so errInfo receives at most one
		// code, and the port code wins when both would fail.
		if(!isUsablePhysicalPathAtPort(physicalPath, rsgUtil)) {
			result = false;
			errInfo.setError(DISCNCTEXTPATHS_UNUSABLE_RSGPORT);
		} else if(!isUsablePhysicalPathAtExtVol(physicalPath, exdVolMgr, pathGrpList, rsgUtil)) {
			result = false;
			errInfo.setError(DISCNCTEXTPATHS_UNUSABLE_RSGPG);
		}
		return result;
	}

	 /**
	  * Builds a one-element port index list from the path's initiator port id and asks the
	  * resource-group utility which ports are not allowed. Any returned entry makes the path
	  * unusable.
	  */
	 boolean isUsablePhysicalPathAtPort(SJmoExdPhysicalPathInfo physicalPath, SJctrResourceGroupUtility rsgUtil) {
		boolean result = true;
		SJmoPortIndex portIndex = new SJmoPortIndex();
		portIndex.setSPort((short)physicalPath.getRmiExdPhysicalPathInfo().referInitiatorPortId());
		List<SJmoPortIndex> portList = new ArrayList<SJmoPortIndex>();
		portList.add(portIndex);
		if(rsgUtil.extractImpossiblePort(portList).size() > 0) {
			result = false;
		}
		return result;

	}

	 /**
	  * Finds the path groups that contain this physical path and gathers an (FB4, PG) index for
	  * every external volume on those groups. It then asks the resource-group utility which of
	  * them are not allowed. For example, a path in two groups holding three volumes and one
	  * volume gives four indexes, and one refused index makes the path unusable.
	  */
	 boolean isUsablePhysicalPathAtExtVol(SJmoExdPhysicalPathInfo physicalPath, SJmoExdVolumeInfoMgr exdVolMgr,
			 List<SJmoExdPathGroupInfo> pathGrpList, SJctrResourceGroupUtility rsgUtil) {
		boolean result = true;
		SJctrExtUtility extUtil = getComUtility().getExtUtility();
		int physicalPathId = physicalPath.getRmiExdPhysicalPathInfo().getId();
		List<SJmoExdPathGroupInfo> pathGrpphysicalPathList = extUtil.getPathGroupListPhysicalPath(pathGrpList, physicalPathId);
		// These sizes only set the initial capacity; the lists grow past them if more volumes are
		// found, and repeated indexes are kept.
		List<SJmoPgIndex> pgList = new ArrayList<SJmoPgIndex>(SJctrExtUtility.SUBSYSTEM_MAPVOL_MAX);
		List<Integer> ldevList = new ArrayList<Integer>(SJmoDataMacro_IF.MAX_LDEV_LDKC);

		for(SJmoExdPathGroupInfo pathgrp : pathGrpphysicalPathList) {
			int pathGrpId = pathgrp.getRmiExdPathGroupInfo().getPathGroupID();
			SJmoExdVolumeInfoOnPathGroup exdVolonPathGrp = exdVolMgr.getExdVolumeInfoOnPathGroup(pathGrpId);
			List<SJmoExdVolumeInfo> exdVolInfoList = exdVolonPathGrp.getAlExdVolumeInfo();
			for(SJmoExdVolumeInfo exdVol : exdVolInfoList) {
				int fb4 = exdVol.getRmiExdVolumeInfo().getIFB4();
				int pg = exdVol.getRmiExdVolumeInfo().getIPG();
				SJmoPgIndex pgIndex = new SJmoPgIndex();
				pgIndex.setFB4(fb4);
				pgIndex.setPG(pg);
				pgList.add(pgIndex);
			}
		}
		if(rsgUtil.extractImpossiblePg(pgList).size() > 0) {
			result = false;
		}
		return result;
	}
	/**
	 * RESULT_NORMAL means no error. checkConstructData uses the plain UNUSABLE codes, and
	 * checkEndData uses the PATH2 and WWN2 variants according to the selection mode.
	 */
	public static int RESULT_NORMAL                                   = 0;
	public static int DISCNCTEXTPATHS_NOT_FOUND_PARAM                 = 107001;
	public static int DISCNCTEXTPATHS_NOT_FOUND_MODEL                 = 107018;
	public static int DISCNCTEXTPATHS_NOT_EQUIP_PATH                  = 106526;
	public static int DISCNCTEXTPATHS_NOT_EQUIP_TARGET                = 106528;
	public static int DISCNCTEXTPATHS_UNUSABLE_RSGPORT                = 105267;
	public static int DISCNCTEXTPATHS_UNUSABLE_RSGPG                  = 105275;
	public static int DISCNCTEXTPATHS_UNUSABLE_RSGPORT_WWN2           = 105273;
	public static int DISCNCTEXTPATHS_UNUSABLE_RSGPG_WWN2             = 105274;
	public static int DISCNCTEXTPATHS_UNUSABLE_RSGPORT_PATH2          = 105276;
	public static int DISCNCTEXTPATHS_UNUSABLE_RSGPG_PATH2            = 105277;
}
