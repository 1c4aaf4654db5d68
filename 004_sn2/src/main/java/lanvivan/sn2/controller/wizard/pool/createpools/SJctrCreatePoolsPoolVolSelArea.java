/*
 * Backs the pool volume selection area of the create-pools wizard by building drive type, RAID
 * level, selection-mode, resource group, performance, capacity unit and capacity models,
 * registering each under a key and forwarding their selection or text events to the data
 * controller as SELECT_CP_MSG messages. initGuidance must run before any init method, since each
 * one reads the utility and data controller it captures. initPoolVolSelArea then fills the radio,
 * the drive type combo from cached candidate LDEVs and the RAID combo filtered by the chosen drive
 * type. In auto mode, initPoolVolSelAuto fills resource group, performance, capacity unit and
 * capacity limits in that order, each step reading the selection left by the step before. The
 * listener on/off setters let callers refill combos without firing messages.
 */
package lanvivan.sn2.controller.wizard.pool.createpools;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import lanvivan.sn2.controller.com.SJctrCapacityUtility;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.com.SJctrRsgUtility;
import lanvivan.sn2.controller.com.autopoolcfg.SJcAutoPoolConfig;
import lanvivan.sn2.controller.com.comparator.SJctrArrayGroupIndexComparator;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrRadioButtonGroupDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.event.SJctrTextBoxEvent;
import lanvivan.sn2.controller.com.model.event.SJctrTextChangeListener;
import lanvivan.sn2.model.data.device.SJmoPdevDetail;
import lanvivan.sn2.model.data.rsg.SJmoRSGInfo;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetRsg;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoPgDetail;
import lanvivan.sn2.model.data.volume.SJmoPgLdevInfo;
import lanvivan.sn2.model.data.volume.SJmoPgScatteredInfo;

/*******************************************************
 *  File       : SJctrCreatePoolsPoolVolSelArea.java
 *
 *  概要       : createPoolsウィザードで使用する
	createPoolsPoolVolSelArea画面DataModel
 *********************************************************
 *
 */
public class  SJctrCreatePoolsPoolVolSelArea extends SJctrSimpleDataModel {

	/**
	 * Item 0 is the POOL_MIXABLE guidance entry, which is added first on every fill; the other
	 * items are drive type/RPM display strings found as keys of the candidate map.
	 */
	private SJctrComboBoxDataModel driveTypeCombo	= null;/*COM_DRIVETYPE*/				//ドライブタイプ
	private SJctrComboBoxDataModel raidLevCombo		= null;/*COM_RAID_LEVEL*/			//RAIDレベル
	private SJctrButtonDataModel selPoolVolButton	= null;/*COM_SELECT_BTN*/			//選択ボタン

	/**
	 * The public models are filled by the auto-mode init methods and read directly by the wizard
	 * controller.
	 */
	public SJctrRadioButtonGroupDataModel selModeRadio	= null;/*COM_POOLVOL_SLCT_TYPE*/	//プールボリューム選択モード
	public SJctrComboBoxDataModel resourceGrpCombo = null;/*COM_RESOURCE_GRP*/			//リソースグループ
	public SJctrComboBoxDataModel performanceCombo = null;/*COM_PERFORMANCE*/			//パフォーマンス
	public SJctrTextBoxDataModel capacityTextBox = null;/*COM_CAP*/						//容量テキストボックス
	public SJctrComboBoxDataModel capaUnitCombo = null;/*COM_CAP_LIST*/					//容量単位コンボボックス
	public SJctrButtonDataModel chgPoolConfButton = null;/*COM_CHANGE_BTN*/				//プール構成変更ボタン

	/**
	 * Taken from getDataController in initGuidance; supplies the caches, the auto-select flag and
	 * the auto pool configuration.
	 */
	private SJctrCreatePoolsDC	cPDC				= null;

	//プールボリュームタイプ
	public static final int	UNIFY_SET	= 0;			//統合プール
	/**
	 * Passed as iSet, this disables the drive type combo; for a THP pool with the mixable drive
	 * type, it also leaves the RAID combo disabled on its mixable entry.
	 */
	public static final int	MIX_SET		= 1;			//共用プール
	public static final int	QS_SET		= 2;			//クイックセットアップ

	private SJctrComUtility comUtil					= null;

	/**
	 * In initRaidLevCombo, element 0 is paired with every RAID level from index 1 on, and element
	 * 1 only with RAID level index 0.
	 */
	private byte[] byVolTypeList					= {0,1};		//ユーザ利用可能なVol種別
	/**
	 * The constructor replaces this list with iRaidLevListHM on HM. Entry 0 is paired only with
	 * the second volume type.
	 */
	private int[] iRaidLevList						= {0,8194,8197,8198,8199,8200};	//ユーザ利用可能なRAIDレベル
	private int[] iRaidLevListHM					= {0,8194,8197,8202,8196,8198,8199,8208,8200};	//ユーザ利用可能なRAIDレベル
	private int[] iDriveTypeList					= {0,1};		//ユーザ利用可能なドライブ種別
	/**
	 * Sorted distinct HDD RPM values, rebuilt by setHddRpmList only when the system type passed to
	 * initDriveTypeCombo changes.
	 */
	private List iHddRpmList						= null;			//ユーザ利用可能なRpmList
	/**
	 * System type the RPM list was last built for; null until the first initDriveTypeCombo call.
	 */
	private String strSysType						= null;			//選択済みのシステム種別

	private SJcAutoPoolConfig autoUtil				= null;
	/**
	 * Built in initPoolVolSelAuto from cached lists and used for the resource group and
	 * performance lists, while autoUtil from the controller supplies capacity limits.
	 */
	private SJcAutoPoolConfig autoUtilCombo			= null;
	private List<SJmoRSGgetAllRsgs> allRsgsList		= null;
	/**
	 * Assigned only in initPoolVolSelAuto and only when not HM, so on HM it stays COM_OPEN and
	 * only open-system units are offered.
	 */
	private String strSystemType					= "COM_OPEN";	//MF/オープン区別
	private String strPoolType						= null;	//HDP/HDT区別
	private SJcAutoPoolConfig.systemtype systemType	= null;
	private SJcAutoPoolConfig.pooltype poolType = null;
	public List perList								= null;
	List limitCapaList								= null;
	/**
	 * Set by initPerformanceCombo from the selected resource group and then read by
	 * initCapacityText, so the performance combo must be filled first.
	 */
	private int	iRsgNum								= 0;			//リソースグループナンバー
	/**
	 * Lower capacity limit before any unit conversion, kept from the last initCapacityText run.
	 */
	private long lLowerLimit						= 0L;			//容量下限値

	/**
	 * constructer
	 */
	public SJctrCreatePoolsPoolVolSelArea() {
		super();
		// Each sub-model is registered under its screen key. Its listener forwards only selection
		// events, where isSelect is true, as the matching message to the controller.
		driveTypeCombo = new SJctrComboBoxDataModel();
		this.addDataModel("COM_DRIVETYPE", driveTypeCombo);															//ドライブタイプ
		driveTypeCombo.addItemSelectListener(new SJctrItemSelectListener(){
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				if(event.isSelect()) {
					fireMessageEvent(SJctrCreatePoolsDC.SELECT_CP_MSG.DRIVETYPE);
				}
			}
		});

		raidLevCombo = new SJctrComboBoxDataModel();
		this.addDataModel("COM_RAID_LEVEL", raidLevCombo);															//RAIDレベル
		raidLevCombo.addItemSelectListener(new SJctrItemSelectListener(){
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				if(event.isSelect()) {
					fireMessageEvent(SJctrCreatePoolsDC.SELECT_CP_MSG.RAIDLEV);
				}
			}
		});
		selPoolVolButton = new SJctrButtonDataModel();
		this.addDataModel("COM_SELECT_BTN", selPoolVolButton);														//選択ボタン
		selPoolVolButton.addItemSelectListener(new SJctrItemSelectListener(){
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				if(event.isSelect()) {
					fireMessageEvent(SJctrCreatePoolsDC.SELECT_CP_MSG.SEL_POOLVOL);
				}
			}
		});

		selModeRadio = new SJctrRadioButtonGroupDataModel();
		this.addDataModel("COM_POOLVOL_SLCT_TYPE", selModeRadio);														//プールボリューム選択モード
		selModeRadio.addItemSelectListener(new SJctrItemSelectListener(){
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				if(event.isSelect()) {
					fireMessageEvent(SJctrCreatePoolsDC.SELECT_CP_MSG.SLCT_VOL_AREA);
				}
			}
		});

		resourceGrpCombo = new SJctrComboBoxDataModel();
		this.addDataModel("COM_RESOURCE_GRP", resourceGrpCombo);														//リソースグループ
		resourceGrpCombo.addItemSelectListener(new SJctrItemSelectListener(){
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				if(event.isSelect()) {
					fireMessageEvent(SJctrCreatePoolsDC.SELECT_CP_MSG.RSG);
				}
			}
		});

		performanceCombo = new SJctrComboBoxDataModel();
		this.addDataModel("COM_PERFORMANCE", performanceCombo);															//パフォーマンスコンボ
		performanceCombo.addItemSelectListener(new SJctrItemSelectListener(){
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				if(event.isSelect()) {
					fireMessageEvent(SJctrCreatePoolsDC.SELECT_CP_MSG.PERFORMANCE);
				}
			}
		});

		capaUnitCombo = new SJctrComboBoxDataModel();
		this.addDataModel("COM_CAP_LIST", capaUnitCombo);		//容量単位コンボ
		capaUnitCombo.addItemSelectListener(new SJctrItemSelectListener(){
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				if(event.isSelect()) {
					fireMessageEvent(SJctrCreatePoolsDC.SELECT_CP_MSG.CAPA_UNIT);
				}
			}
		});

		capacityTextBox = new SJctrTextBoxDataModel();
		this.addDataModel("COM_CAP", capacityTextBox);															//容量テキスト
		// Unlike the combos, the text box forwards every text change with no selection check, so
		// each keystroke sends CAPA_TXT unless its listener is switched off.
		capacityTextBox.addTextChangeListener( new SJctrTextChangeListener() {
				@Override
				public void textChanged(SJctrTextBoxEvent event) {
					fireMessageEvent(SJctrCreatePoolsDC.SELECT_CP_MSG.CAPA_TXT);
				}
		});
		chgPoolConfButton = new SJctrButtonDataModel();
		this.addDataModel("COM_CHANGE_BTN", chgPoolConfButton);		//プール構成変更ボタン
		chgPoolConfButton.addItemSelectListener(new SJctrItemSelectListener(){
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				if(event.isSelect()) {
					fireMessageEvent(SJctrCreatePoolsDC.SELECT_CP_MSG.SEL_POOL_CONFIG);
				}
			}
		});

		//HMか判断
		if(SJctrDataController.isHM()) {
			// On HM the longer RAID level list is used, so more levels can be matched when the
			// RAID combo is filled.
			iRaidLevList = iRaidLevListHM;
		}
	}

	/**
	 * ガイダンスを初期化します。
	 * @param util このガイダンスが使用するComUtility
	 */
	@Override
	public void initGuidance( SJctrComUtility util ) {
		// Every init method below dereferences comUtil and cPDC, so this must be called first.
		comUtil = util;
		cPDC = (SJctrCreatePoolsDC)getDataController();
	}
	/**
	 * ウィザードを初期化します。
	 */
	public void initPoolVolSelArea(int iSet, String strAttr, String strSysType) {

		//プールボリューム選択モードラジオ
		initSelModeRadioButtonDisp(strAttr);

		//ドライブタイプコンボ
		initDriveTypeCombo(iSet, strAttr, strSysType);

		//RAIDレベルコンボ
		initRaidLevCombo(iSet, strAttr, strSysType);

		//選択ボタン
		initSelPoolVolButton();

		//プールボリューム選択モードラジオ
		String strSelMode = selModeRadio.getSelect();

		// The steps above run in a fixed order. The radio is set first so its selection can be
		// read here. The drive type combo is filled before the RAID combo because initRaidLevCombo
		// reads the drive type selection. Auto-mode widgets are filled only when the radio ended
		// on COM_AUTO, and the selected totals are cleared in both modes.
		if(strSelMode.equals("COM_AUTO")) {
			//自動選択モード下
			initPoolVolSelAuto();
		}
		//選択済みプールボリューム数：選択済み容量
		initTotalSelected();
	}

	/**
	 * ドライブタイプコンボを初期化します。
	 */
	public void initDriveTypeCombo(int iSet, String strAttr, String strSysType) {
		// Builds candidate display strings in a fixed order and adds only those found as keys of
		// the drive type map, after the leading mixable entry.
		HashMap driveKeyMap			= null;
		int iCnt					= 0;
		int iCount					= 0;
		String strDriveType			= ""; 
		int iDriveType				= 0;
		int iHddRpm					= 0;
		String strDrive				= "";
		List poolVolCandList		= null;
		ArrayList<String> chkList	= new ArrayList<String>();
		String strAny				= "";
		List dpRestList				= new ArrayList<>();
		String strDp				= "";
		// A missing utility or controller is logged and reported with an error dialog.
		if(comUtil == null){
			SJctrLogUty.warn(this.getClass().getSimpleName(), "initDriveTypeManualCombo", "comUtility null");
			SJctrPoolUtility.SJctrErrorDialog(107007);
		}
		strDp = comUtil.getGuidance( "THP" );
		driveTypeCombo.removeAllItems();
		//Enableに戻す
		driveTypeCombo.setEnable(true);
		//何でもよいのコンボへ追加
		strAny = comUtil.getGuidance("POOL_MIXABLE");
		driveTypeCombo.addItem(strAny);
		// The combo is disabled for MIX_SET after the mixable item is added, so a shared pool
		// stays on the mixable entry.
		if(iSet == MIX_SET) {
			//共用プール選択時はドライブ種別を変更不可
			driveTypeCombo.setEnable(false);
		}
		if(cPDC == null) {
			SJctrLogUty.warn(this.getClass().getSimpleName(), "initDriveTypeManualCombo", "cPDC null");
			SJctrPoolUtility.SJctrErrorDialog(107007);
		}
		//システム種別に応じたプールボリューム候補を取得
		 if (strSysType.equals("COM_MF")) {
			// Mainframe and open systems read separate candidate caches. Each is copied into a new
			// list before it is grouped into a map keyed by drive type.
			poolVolCandList = new ArrayList<SJmoLdevDetail>(cPDC.getCache("KEY_CLASS_CP_MFPOOLVOL_CAND"));
		} else {
			poolVolCandList = new ArrayList<SJmoLdevDetail>(cPDC.getCache("KEY_CLASS_CP_POOLVOL_CAND"));
		}
		//KEY_CLASS_CP_POOLVOL_CAND→driveKeyMap
		driveKeyMap = comUtil.getPoolUtility().getMapFromList(poolVolCandList);
		// The RPM list is rebuilt only when the system type differs from the last build, so
		// repeated calls for the same system type reuse the earlier RPMs.
		if(this.strSysType == null || !this.strSysType.equals(strSysType)) {
			setHddRpmList(driveKeyMap);
			//システムタイプ変更
			this.strSysType = strSysType;
		}

		//コンボ設定用リスト作成
		iHddRpm = 0;
		// A fixed leading entry precedes the drive type × RPM combinations, and one entry built
		// with first argument 1 follows them. With two drive types and RPMs [a, b], the check list
		// holds 1 + 4 + 1 = 6 strings.
		strDriveType = comUtil.getPoolUtility().toDriveTypeRpmDisplay( 
								0, 5, iHddRpm );

		chkList.add(strDriveType);
		for(iCnt = 0; iCnt < iDriveTypeList.length; iCnt++) {
			for (iCount = 0; iCount < iHddRpmList.size(); iCount++) {
				iDriveType = iDriveTypeList[iCnt];
				iHddRpm = (Integer)iHddRpmList.get(iCount);
				strDriveType = comUtil.getPoolUtility().toDriveTypeRpmDisplay(0, iDriveType, iHddRpm);
				chkList.add(strDriveType);
			}
		}
		iDriveType = 0;
		iHddRpm = 0;
		strDriveType = comUtil.getPoolUtility().toDriveTypeRpmDisplay(1, iDriveType, iHddRpm);
		chkList.add(strDriveType);

		//DPプール選択時
		if(strAttr.equals(strDp)) {
			dpRestList = new ArrayList<>(cPDC.getCache("KEY_DP_REST"));

			//driveKeyMap→ driveKeyMap
			driveKeyMap = comUtil.getPoolUtility().refDpDriveKeyMap(driveKeyMap, dpRestList);
		}

		//driveKeyMapに該当するドライブ種別をコンボに設定
		for(iCnt = 0; iCnt < chkList.size(); iCnt++) {
			strDrive = chkList.get(iCnt);
			if(driveKeyMap.containsKey(strDrive)) {
				driveTypeCombo.addItem(strDrive);
			}
		}
		//先頭選択済に
		driveTypeCombo.setSelectedIndex(0);

	}

	/**
	 * RAIDレベルコンボを初期化します。
	 */
	public void initRaidLevCombo(int iSet, String strAttr, String strSysType) {
		int iCnt					= 0;
		int iCount					= 0;
		byte byVolType				= 0;
		int iRaidLev				= 0;
		HashMap riadLevkeyMap		= new HashMap();
		List<HashMap> raidLevelList	= new ArrayList<HashMap>();
		String strRaidLev			= "";
		List poolVolCandList		= new ArrayList();
		HashMap driveKeyMap			= new HashMap();
		String strAny				= "";
		ArrayList<SJmoLdevDetail> chkLdevList	= new ArrayList<SJmoLdevDetail>();
		SJmoLdevDetail ldevDetail	= null;
		SJmoLdevDetail ldevDtl		= null;
		ArrayList<String> chkraidList= new ArrayList<String>();
		String strSelDriveType		= "";
		List dpRestList				= new ArrayList<>();
		String strDp				= "";
		String strTi				= "";
		boolean bRaidLevelMixable 	= false;

		//選択済みドライブ種別取得
		strSelDriveType = driveTypeCombo.getSelection();

		// The drive type selection is read before the combo is cleared, so initDriveTypeCombo must
		// already have run.
		raidLevCombo.removeAllItems();
		//Enableに戻す
		raidLevCombo.setEnable(true);

		if(comUtil == null){
			SJctrLogUty.warn(this.getClass().getSimpleName(), "initRaidLevCombo", "comUtility null");
			SJctrPoolUtility.SJctrErrorDialog(107007);
		}

		strDp = comUtil.getGuidance("THP");
		strTi = comUtil.getGuidance("DYNAMIC_SNAPSHOT");

		if(cPDC == null) {
			SJctrLogUty.warn(this.getClass().getSimpleName(), "initDriveTypeManualCombo", "cPDC null");
			SJctrPoolUtility.SJctrErrorDialog(107007);
		}
		//システム種別に応じたプールボリューム候補を取得
		if (strSysType.equals("COM_MF")) {
			poolVolCandList			= new ArrayList<SJmoLdevDetail>(cPDC.getCache("KEY_CLASS_CP_MFPOOLVOL_CAND"));
		} else {
			poolVolCandList			= new ArrayList<SJmoLdevDetail>(cPDC.getCache("KEY_CLASS_CP_POOLVOL_CAND"));
		}

		//KEY_CLASS_CP_POOLVOL_CAND→driveKeyMap
		driveKeyMap = comUtil.getPoolUtility().getMapFromList(poolVolCandList);

		//DPプールまたはTI選択時
		if(strAttr.equals(strDp)) {
			// THP refines the map with the cached KEY_DP_REST list. DYNAMIC_SNAPSHOT passes an
			// empty list to the same refinement, and any other attribute uses the map unrefined.
			dpRestList = new ArrayList<>(cPDC.getCache("KEY_DP_REST"));

			//driveKeyMap→ driveKeyMap
			driveKeyMap = comUtil.getPoolUtility().refDpDriveKeyMap(driveKeyMap, dpRestList);
		} else if(strAttr.equals(strTi)) {
			dpRestList = new ArrayList<>();

			//driveKeyMap→ driveKeyMap
			driveKeyMap = comUtil.getPoolUtility().refDpDriveKeyMap(driveKeyMap, dpRestList);
		}

		//何でもよいのコンボへ追加
		strAny = comUtil.getGuidance("POOL_MIXABLE");

		//選択済みドライブ種別にて選択分岐
		//何でも良い
		if(strSelDriveType.compareTo(strAny) == 0) {
			// With the mixable drive type, the RAID maps of every drive type are searched. For
			// THP, the mixable entry is offered when RAID levels can be mixed or for MIX_SET, and
			// MIX_SET then disables the combo on that entry. For DYNAMIC_SNAPSHOT, the entry is
			// offered only when mixing is allowed.
			raidLevelList = comUtil.getPoolUtility().getAllMapFromMap(driveKeyMap);

			if(strAttr.equals(strDp)) {
				//RAIDレベルが混在可能か判定します。
				bRaidLevelMixable = comUtil.getPoolUtility().bRaidLevMix(driveKeyMap);

				if(bRaidLevelMixable || (iSet == MIX_SET)) {
					//何でもよいを追加
					raidLevCombo.addItem(strAny);
					if(iSet == MIX_SET) {
						//共用プール選択
						//Disableとする
						raidLevCombo.setEnable(false);
					}
				}
			} else if(strAttr.equals(strTi)) {
				bRaidLevelMixable = comUtil.getPoolUtility().bRaidLevMix(driveKeyMap);

				if(bRaidLevelMixable) { 
					//何でもよいを追加
					raidLevCombo.addItem(strAny);
				}
			}
		} else {
			// With a specific drive type, THP and DYNAMIC_SNAPSHOT still get the mixable entry
			// when mixing is allowed. Only that drive type's RAID map is then searched.
			if(strAttr.equals(strDp) || strAttr.equals(strTi)) {
				bRaidLevelMixable = comUtil.getPoolUtility().bRaidLevMix(driveKeyMap);

				if(bRaidLevelMixable) { 
					//何でもよいを追加
					raidLevCombo.addItem(strAny);
				}
			}
			//driveKeyMap → riadLevkeyMap
			riadLevkeyMap = comUtil.getPoolUtility().getMapFromMap(driveKeyMap, strSelDriveType);
			raidLevelList.add(riadLevkeyMap);
		}

		// Candidate LDEV details pair volume type element 0 with RAID levels from index 1 on, then
		// add one with volume type element 1 and RAID level index 0. The default list gives 5 + 1
		// = 6 candidates.
		for(iCnt = 1; iCnt < iRaidLevList.length; iCnt++) {
			ldevDtl = new SJmoLdevDetail();

			byVolType = byVolTypeList[0];
			ldevDtl.setByVolumeType(byVolType);						// Volume Type
			iRaidLev = iRaidLevList[iCnt];
			ldevDtl.setIRaidLevel(iRaidLev);						// RAID Level

			chkLdevList.add(ldevDtl);

		}

		//2番目のVol種別・先頭RAIDレベルの組み合わせを追加
		ldevDtl = new SJmoLdevDetail();

		byVolType = byVolTypeList[1];
		ldevDtl.setByVolumeType(byVolType);						// Volume Type
		iRaidLev = iRaidLevList[0];
		ldevDtl.setIRaidLevel(iRaidLev);						// RAID Level
		chkLdevList.add(ldevDtl);

		//コンボ設定用リスト作成
		for(iCnt = 0; iCnt < chkLdevList.size(); iCnt++) {
			ldevDetail = chkLdevList.get(iCnt);
			// The display strings built here must equal the RAID map keys for a match to occur.
			strRaidLev = comUtil.getLdevUtility().toRaidLevelDisplay(ldevDetail);
			chkraidList.add(strRaidLev);
		}

		//raidLevelListのいずれかのKeyに該当するRAIDレベルをコンボに設定
		for(iCnt = 0; iCnt < chkraidList.size(); iCnt++) {
			String strRaidLevel = chkraidList.get(iCnt);
			for(iCount = 0; iCount < raidLevelList.size(); iCount++) {
				riadLevkeyMap = raidLevelList.get(iCount);
				if(riadLevkeyMap.containsKey(strRaidLevel)) {
					raidLevCombo.addItem(strRaidLevel);
					break;
				}
			}
		}

		//先頭選択済に
		raidLevCombo.setSelectedIndex(0);

	}

	/**
	 * プールボリュームモード選択ラジオボタンを初期化します。
	 */
	public void initSelModeRadioButtonDisp(String strAttr){

		//プールボリューム選択モードラジオ
		selModeRadio.add("COM_AUTO");													//自動選択モード
		selModeRadio.add("COM_MANUAL");													//手動選択モード

		// The default is COM_AUTO on HM and COM_MANUAL otherwise. Both buttons are then disabled
		// and re-enabled below case by case.
		selModeRadio.setSelect("COM_AUTO");
		if(!SJctrDataController.isHM()) {
			selModeRadio.setSelect("COM_MANUAL");
		}
		selModeRadio.setEnable("COM_MANUAL", false);
		selModeRadio.setEnable("COM_AUTO", false);
		// Without the auto-select flag, only manual is enabled and selected. With it,
		// DYNAMIC_SNAPSHOT forces manual, THP enables both and keeps the default, and any other
		// attribute is logged and reported with an error dialog.
		boolean btnFlg = cPDC.autoSlctButtonFlg;

		if(!btnFlg) {
			//自動選択モードが利用不可な場合→使用不可
			selModeRadio.setSelect("COM_MANUAL");
			selModeRadio.setEnable("COM_MANUAL", true);
		} else {
			//自動選択モードが利用可能な場合
			//TIの場合
			if(strAttr.equals(comUtil.getGuidance("DYNAMIC_SNAPSHOT"))) {
				selModeRadio.setSelect("COM_MANUAL");
				selModeRadio.setEnable("COM_MANUAL", true);
			//DPの場合
			} else if(strAttr.equals(comUtil.getGuidance("THP"))) {
				selModeRadio.setEnable("COM_MANUAL", true);
				selModeRadio.setEnable("COM_AUTO", true);
			//エラー
			} else {
				SJctrLogUty.warn(this.getClass().getSimpleName(), "sysTypeRadioButtonDisp", "poolTypeCombo Error.");
				SJctrPoolUtility.SJctrErrorDialog(107007);
			}
		}
	}

	/**
	 * 選択ボタンを初期化します。
	 */
	public void initSelPoolVolButton() {
	}

	/**
	 * 選択済みプールボリューム数と選択済み容量の表示を初期化します。
	 */
	public void initTotalSelected() {
		setTotalSelectedPoolVol("");
		setTotalSelectedCapa("");

	}

	/**
	 * 選択済プールボリューム数を表示します。
	 */
	public void setTotalSelectedPoolVol(String strDisp) {
		// The given string is stored as is under the display key, so an empty string clears the
		// shown value.
		getManageData().setData("COM_SLCT_NUM", strDisp);
	}

	/**
	 * 選択済容量を表示します。
	 */
	public void setTotalSelectedCapa(String strDisp) {
		getManageData().setData("COM_SLCT_CAP", strDisp);

	}

	/**
	 * 選択中のドライブタイプを返す
	 * @return 選択中のドライブタイプ文字列
	 */
	public String getStrDriveType() {

		String strDrive = "";

		strDrive = driveTypeCombo.getSelection();
		return strDrive;

	}

	/**
	 * 選択中のRAIDレベルを返す
	 * @return 選択中のRAIDレベル文字列
	 */
	public String getStrRaidLev() {

		String strRaidLev = "";

		strRaidLev = raidLevCombo.getSelection();
		return strRaidLev;

	}

	/**
	 * ドライブタイプコンボ：イベントリスナ制御　ON/OFF
	 * @param bFlg	true/false
	 */
	public void setDriveTypeEventListner(boolean bFlg) {
		// Switching listeners off lets the controller refill or reselect a combo without sending a
		// selection message back to itself.
		driveTypeCombo.setEnableListener(bFlg);
	}

	/**
	 * RAIDレベルコンボ：イベントリスナ制御　ON/OFF
	 * @param bFlg	true/false
	 */
	public void setRaidLevEventListner(boolean bFlg) {
		raidLevCombo.setEnableListener(bFlg);
	}

	/**
	 * プールボリューム選択ラジオボタン：イベントリスナ制御　ON/OFF
	 * @param bFlg	true/false
	 */
	public void setPoolVolSelectionEventListner(boolean bFlg) {
		selModeRadio.setEnableListener(bFlg);
	}

	/**
	 * HDDRPM一覧を設定します。
	 * @param driveKeyMap ドライブ種別Map
	 */
	private void setHddRpmList(HashMap driveKeyMap) {
		// For each drive type key, the first LDEV of its first RAID level key is matched to a PDEV
		// by array group index, and that PDEV's HDD RPM is collected. LDEVs of volume type 1 are
		// skipped.
		List<String> allDriveKeyList	= new ArrayList<String>();
		String strDriveKey				= "";
		HashMap riadLevkeyMap			= new HashMap();
		List<String> allRaidLevKeyList			= new ArrayList<String>();
		String strRaidLevKey			= "";
		List ldevDetailList				= new ArrayList();
		SJmoLdevDetail ldevDetail		= null;
		List pdevDetailList				= new ArrayList();
		SJmoPdevDetail pdevDetail		= null;
		Set hddRpmSet					= new HashSet();

		int iCnt 						= 0;
		int iIndex						= 0;
		Object[] objRpm					= {0};

		//今までの種別を破棄して再度生成
		iHddRpmList = new ArrayList();

		//PdevInf取得
		pdevDetailList = cPDC.getCache(SJctrPoolUtility.KEY_CLASS_PDEV_DETAIL);

		// binarySearch below needs the list sorted by the same comparator. Collections.sort
		// reorders the list returned by getCache in place.
		Collections.sort(pdevDetailList, new SJctrArrayGroupIndexComparator());

		//ドライブ種別ループ
		allDriveKeyList = comUtil.getPoolUtility().getAllMapkey(driveKeyMap);

		for (iCnt = 0; iCnt < allDriveKeyList.size(); iCnt++) {
			strDriveKey = allDriveKeyList.get(iCnt);
			//ドライブ種別ごとのRAIDレベルMap(riadLevkeyMap)を抽出
			riadLevkeyMap = comUtil.getPoolUtility().getMapFromMap(driveKeyMap, strDriveKey);
			//各ドライブ種別でRAIDレベル種別リストを抽出
			allRaidLevKeyList = comUtil.getPoolUtility().getAllMapkey(riadLevkeyMap);
			//先頭RAIDレベルの先頭LDEVを使用する
			strRaidLevKey = allRaidLevKeyList.get(0);
			// Only one LDEV per drive type is examined, so its PDEV's RPM stands for the whole
			// drive type.
			ldevDetailList = comUtil.getPoolUtility().getListFromMap(riadLevkeyMap, strRaidLevKey);
			ldevDetail = (SJmoLdevDetail)ldevDetailList.get(0);
			//VOLタイプが通常ボリューム
			if(ldevDetail.getByVolumeType() != 1) {				//NONDP/TIプールボリューム
				//arrayGroupIndexをもとに、Pdev詳細のRPMを取得
				 iIndex = Collections.binarySearch( pdevDetailList, ldevDetail, new SJctrArrayGroupIndexComparator());

				// A negative index means no PDEV has that array group index; this is logged and
				// reported with an error dialog.
				if (0 > iIndex) {
					SJctrLogUty.warn(this.getClass().getSimpleName(), "getHddRpmSet", "PdevDetail not found");
					//Pdev無いよエラー
					SJctrPoolUtility.SJctrErrorDialog(107007);
				}

				pdevDetail	= (SJmoPdevDetail) pdevDetailList.get(iIndex);
				hddRpmSet.add(pdevDetail.getHDDrpm());
			}
		}

		// The set drops duplicate RPMs, and Arrays.sort orders the rest by natural order, so
		// {15000, 7200, 15000} becomes [7200, 15000].
		objRpm = hddRpmSet.toArray();
		Arrays.sort(objRpm);

		for(iCnt = 0; iCnt < objRpm.length; iCnt++) {
			//iHddRpmList→HDDRPM一覧作成
			iHddRpmList.add(objRpm[iCnt]);
		}
	}

	/**
	 * 自動選択モード下でのプールボリューム選択情報を初期化します。
	 */
	public void initPoolVolSelAuto() {

		// The controller's config is kept for capacity limits. Each cache is copied into a new
		// list before being handed to the combo-side config.
		autoUtil			= cPDC.autoPoolConf;
		List<SJmoPgDetail> pgDetailList								= new ArrayList<SJmoPgDetail>(cPDC.getCache(SJctrPoolUtility.KEY_CLASS_PG_DETAIL));
		List<SJmoPgLdevInfo> pgLdevInfoList							= new ArrayList<SJmoPgLdevInfo>(cPDC.getCache(SJctrPoolUtility.KEY_CLASS_PGLDEV_INFO));
		List<SJmoPgScatteredInfo> pgScattList						= new ArrayList<SJmoPgScatteredInfo>(cPDC.getCache(SJctrPoolUtility.KEY_CLASS_PGSCATTERED_INF));
		List<SJmoLdevDetail> opLdevDetailList						= new ArrayList<SJmoLdevDetail>(cPDC.getCache("KEY_OP_LDEV_LIST"));
		List<SJmoLdevDetail> mfLdevDetailList						= new ArrayList<SJmoLdevDetail>(cPDC.getCache("KEY_MF_LDEV_LIST"));
		allRsgsList				= new ArrayList<SJmoRSGgetAllRsgs>(cPDC.getCache( SJctrPoolUtility.KEY_CLASS_ALL_RSG ));

		//システムタイプ取得
		if( !SJctrDataController.isHM() ){
			// The system type is read from the COM_SYSTEM_TYPE model only when not HM.
			SJctrCreatePoolsSystemType cpSysType = (SJctrCreatePoolsSystemType)cPDC.getDataObjectModel( "COM_SYSTEM_TYPE" );
			strSystemType = cpSysType.getSelect();
		}

		// Any value other than COM_MF maps to OPEN.
		if(strSystemType.equals("COM_MF")) {	//MF
			systemType = SJcAutoPoolConfig.systemtype.MF;
		}
		else {	//OPEN
			systemType = SJcAutoPoolConfig.systemtype.OPEN;
		}

		//プールタイプ取得
		SJctrCreatePoolsTierInfo plType = (SJctrCreatePoolsTierInfo)cPDC.getDataObjectModel("COM_TIER");
		strPoolType = plType.getSelect();

		// COM_DISABLE maps to HDP, and any other tier selection maps to HDT.
		if(strPoolType.equals("COM_DISABLE")) {			//HDPの場合
			poolType = SJcAutoPoolConfig.pooltype.HDP;
		} else {			//HDTの場合
			poolType = SJcAutoPoolConfig.pooltype.HDT;
		}

		// The first element of the all-RSG cache is used. The following calls must keep their
		// order, since performance reads the resource group selection and capacity reads the
		// performance and unit selections.
		autoUtilCombo = new SJcAutoPoolConfig(opLdevDetailList, mfLdevDetailList,pgDetailList, pgLdevInfoList, pgScattList, allRsgsList.get(0));

		//リソースグループコンボの初期化
		initResourceGrpCombo();

		//パフォーマンスコンボの初期化
		initPerformanceCombo();

		//容量単位コンボの初期化
		initCapaUnitCombo();

		//容量テキストボックスの初期化
		initCapacityText();

	}

	/**
	 * リソースグループを初期化します。
	 */
	public void initResourceGrpCombo() {

		String strRSG = "";
		int iDefIndex = 0;
		List<Integer> rsgList				= null;
		SJmoRSGgetRsg rsgGetRsg				= new SJmoRSGgetRsg();

		SJctrRsgUtility rsgUtil = comUtil.getRsgUtility();

		resourceGrpCombo.removeAllItems();
		resourceGrpCombo.setEnable(true);

		// Available RSG ids are matched against the all-RSG list, and each match adds its name/id
		// display string. Ids with no match are skipped, and combo order follows rsgList.
		rsgList = autoUtilCombo.getAvailableRSGList(systemType);

		SJmoRSGgetAllRsgs allRsgInf					= allRsgsList.get(0);
		ArrayList<SJmoRSGgetRsg> alRsgInfo		= allRsgInf.getRsgs();

		for(int iRsgCnt = 0; iRsgCnt < rsgList.size(); iRsgCnt++) {

			int iAvaRsgId = rsgList.get(iRsgCnt);

			for(int iAlRsgCnt = 0; iAlRsgCnt < alRsgInfo.size(); iAlRsgCnt++) {

				SJmoRSGInfo compRsgInf = alRsgInfo.get(iAlRsgCnt).getRsgInfo();

				if (iAvaRsgId == compRsgInf.getRsgId()) {

					// A single SJmoRSGgetRsg is reused; only its RSG info is replaced before each
					// string is formatted.
					rsgGetRsg.setRsgInfo(compRsgInf);
					strRSG = rsgUtil.getRsgNameId(rsgGetRsg);

					resourceGrpCombo.addItem(strRSG);
					break;

				}

			}

		}

		resourceGrpCombo.setSelectedIndex(iDefIndex);

	}

	/**
	 * パフォーマンスを初期化します。
	 */
	public void initPerformanceCombo() {

		String strRSG = "";
		int iRsgCnt = 0;
		int idefault = 0;

		SJctrRsgUtility rsgUtil						= comUtil.getRsgUtility();
		SJctrPoolUtility poolUtil					= comUtil.getPoolUtility();

		performanceCombo.removeAllItems();
		performanceCombo.setEnable(true);

		//選択済みリソースグループ取得
		strRSG = resourceGrpCombo.getSelection();

		//リソースグループinfoから選択済みリソースグループのナンバー取得
		ArrayList rsgsList = (ArrayList)allRsgsList.get(0).getRsgs();

		// The selected display string is mapped back by comparing getRsgNameId strings. If nothing
		// matches, iRsgNum keeps its previous value.
		for(iRsgCnt = 0; iRsgCnt < rsgsList.size(); iRsgCnt++) {
			SJmoRSGgetRsg rsg = (SJmoRSGgetRsg)rsgsList.get(iRsgCnt);
			if(rsgUtil.getRsgNameId(rsg).equals(strRSG)) {
				iRsgNum = rsg.getRsgInfo().getIndex();
				break;
			}
		}

		// Performance levels depend on system type, resource group number and pool type, so this
		// must follow initPoolVolSelAuto and initResourceGrpCombo.
		perList = autoUtilCombo.getAvailablePerformanceOfPool(systemType, iRsgNum, poolType);

		for(idefault = 0; idefault < perList.size(); idefault++) {

			performanceCombo.addItem(poolUtil.toPerformanceDisplay((SJcAutoPoolConfig.performancelevel_pool) perList.get(idefault)));

		}

		performanceCombo.setSelectedIndex(0);

		// The first level is selected by default and is replaced by the MIDDLE guidance entry when
		// the combo contains it.
		if(performanceCombo.getItem(comUtil.getGuidance("MIDDLE")) != null) {

			performanceCombo.setSelection(comUtil.getGuidance("MIDDLE"));

		}

	}

	/**
	 * 容量単位コンボを初期化します。
	 */
	public void initCapaUnitCombo(){

		capaUnitCombo.removeAllItems();

		// Open systems get four units with index 1, the GB entry, preselected. Any other system
		// type gets only CYL.
		if(strSystemType.equals("COM_OPEN")) {		//OPEN
			capaUnitCombo.addItem(getComUtility().getGuidance("TB"));
			capaUnitCombo.addItem(getComUtility().getGuidance("GB"));
			capaUnitCombo.addItem(getComUtility().getGuidance("MB"));
			capaUnitCombo.addItem(getComUtility().getGuidance("BLOCK2"));

			capaUnitCombo.setSelectedIndex(1);
		}
		else {	//MF
			capaUnitCombo.addItem(getComUtility().getGuidance("CYL"));

			capaUnitCombo.setSelectedIndex(0);
		}

	}

	/**
	 * 容量テキストボックスを初期化します。
	 */
	public void initCapacityText() {

		String strPer = "";
		SJctrPoolUtility poolUtil = comUtil.getPoolUtility();
		List<SJcAutoPoolConfig.performancelevel_pool> perforLevelList = new ArrayList<SJcAutoPoolConfig.performancelevel_pool>();
		SJcAutoPoolConfig.LimitsOfCapacity limitCapacity = null;

		long lMinCapaDef		= 0;
		long lMinCapa			= 0;
		long lMaxCapaDef		= 0;
		long lMaxCapa			= 0;


		// The value is cleared before new limits are set.
		capacityTextBox.setValue("");
		capacityTextBox.setEnable(true);

		strPer = performanceCombo.getSelection();
		// The performance display string is turned back into a list of levels, which selects the
		// capacity limits returned below.
		perforLevelList = poolUtil.getPerformance(strPoolType, strPer);

		limitCapaList = autoUtil.getAvailableLimitsOfCapacity(systemType, iRsgNum, poolType, perforLevelList);

		// Limits are merged across entries, with the largest upper limit winning. For entries (0,
		// 100), (40, 300) and (20, 200), the minimum goes 0 → 40 → 20 and the maximum goes 100 →
		// 300.
		for(int iCapa = 0; iCapa < limitCapaList.size(); iCapa++) {

			limitCapacity = (SJcAutoPoolConfig.LimitsOfCapacity)limitCapaList.get(iCapa);

			if(iCapa == 0) {

				lMinCapaDef = limitCapacity.getLowerLimit();
				lMaxCapaDef = limitCapacity.getUpperLimit();

			}
			else {

				lMinCapa = limitCapacity.getLowerLimit();
				lMaxCapa = limitCapacity.getUpperLimit();

				// lMinCapaDef is seeded from the first entry and then replaced by a later entry's
				// lower limit when that limit is non-zero and smaller, so the smallest non-zero
				// lower limit wins.
				if((lMinCapa != 0) && ((lMinCapaDef == 0) || (lMinCapaDef > lMinCapa))) {

					lMinCapaDef = lMinCapa;

				}

				if(lMaxCapaDef < lMaxCapa) {

					lMaxCapaDef = lMaxCapa;

				}

			}

		}

		String strCapaUnit = capaUnitCombo.getSelection();
		SJctrCapacityUtility.UNIT unit = poolUtil.getUnit(strCapaUnit);
		String strMinSize = "";
		String strMaxSize = "";
			// Stored before conversion, so getLLowerLimit returns the raw merged minimum
			// regardless of the selected unit.
			lLowerLimit = lMinCapaDef;

		// CYL shows the raw numbers. Other units treat the values as KB and convert them to the
		// selected unit with the capacity utility.
		switch(unit) {
			case CYL:
				strMinSize = Long.toString(lMinCapaDef);
				strMaxSize = Long.toString(lMaxCapaDef);
				break;
			default:
				strMinSize = getComUtility().getCapacityUtility().toString(getComUtility().getCapacityUtility().valueOf(
										lMinCapaDef, SJctrCapacityUtility.UNIT.KB),
										unit, 625);
				strMaxSize = getComUtility().getCapacityUtility().toString(getComUtility().getCapacityUtility().valueOf(
										lMaxCapaDef, SJctrCapacityUtility.UNIT.KB),
										unit, 625);
				break;
		}
		//MinよりMaxが小さい場合
		if(Double.parseDouble(strMinSize) > Double.parseDouble(strMaxSize)) {
			capacityTextBox.setMin("0");
			capacityTextBox.setMax("0");
		} else {
			capacityTextBox.setMin(strMinSize);
			capacityTextBox.setMax(strMaxSize);
		}

	}

	/**
	 * Returns the value from the last initCapacityText call, or 0 if it has not run.
	 */
	public long getLLowerLimit() {
		return lLowerLimit;
	}

	/**
	 * RSGコンボ：イベントリスナ制御　ON/OFF
	 * @param bFlg	true/false
	 */
	public void setRSGEventListner(boolean bFlg) {
		resourceGrpCombo.setEnableListener(bFlg);
	}

	/**
	 * PERFORMANCEコンボ：イベントリスナ制御　ON/OFF
	 * @param bFlg	true/false
	 */
	public void setPerformanceEventListner(boolean bFlg) {
		performanceCombo.setEnableListener(bFlg);
	}

	/**
	 * 容量単位コンボ：イベントリスナ制御　ON/OFF
	 * @param bFlg	true/false
	 */
	public void setCapaUnitEventListner(boolean bFlg) {
		capaUnitCombo.setEnableListener(bFlg);
	}

	/**
	 * 容量テキストボックス：イベントリスナ制御　ON/OFF
	 * @param bFlg	true/false
	 */
	public void setCapaTextEventListner(boolean bFlg) {
		capacityTextBox.setEnableListener(bFlg);
	}
}
