/*
 * Gathers the constants that the create-LDEV wizard code shares: string keys for UI components and
 * for values passed between controller and view controller, display and connector IDs, Class
 * tokens naming connector result and confirm-data types, and numeric codes for RAID levels,
 * emulation types, capacities, formats, change flags and apply requests. Every field of an
 * interface is implicitly public, static and final, so a class can read these by implementing the
 * interface or by qualifying them with its name, and none can be reassigned. Nothing here holds
 * state or runs logic; what matters is which constants share or differ in value, as noted below.
 */
package lanvivan.sn2.controller.wizard.cvs.createldevs.base.com;

import lanvivan.sn2.controller.wizard.cvs.createldevs.base.cntl.SJctrCreateLDEVsBaseConfirmDC;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.cntl.SJctrCreateLDEVsBaseConfirmData;
import lanvivan.sn2.controller.wizard.cvs.createldevs.basic.cntl.SJctrCreateLDEVsBasicConfirmData;
import lanvivan.sn2.model.connector.kind.SJmoGetAllDKCInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetCuLdevIdInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetCvdevInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevLuseInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPgDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPgEncryptionInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPgScatteredInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetRscUtilLdev;
import lanvivan.sn2.model.connector.kind.SJmoGetRscUtilSsid;
import lanvivan.sn2.model.connector.kind.SJmoGetSsidDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetSsidSummary;
import lanvivan.sn2.model.connector.kind.SJmoGetVdevDetail;
import lanvivan.sn2.model.data.group.SJmoPoolIndex;

public interface SJctrCreateLDEVsDef
{
	//画面のタイトルに設定する文字列
	public static final String TITLE = 	"CREATE_LDEV";
	//開放系かどうかを判定するためのドメインGUID
	static final String GUID_OPEN = 	"OPEN";
	//メインフレームかどうかを判定するためのドメインGUID
	static final String GUID_MF = 	"MAINFRAME";

	//ViewControllerが生成するDispIdの先頭(Basic/BasicConfirm)
	static final int BASE_DISP_ID = 		0x01002101;
	/**
	 * BASECONFIRM_DISP_ID shares the upper bytes 0x010021 with BASE_DISP_ID and differs only in
	 * its low byte, 0x0F against 0x01.
	 */
	static final int BASECONFIRM_DISP_ID = 0x0100210F;

	//機能の使用可非の判定に使用するVersionディスプレイID
	static final int V5_1_DISP_ID = 	0x00000501;
	/**
	 * The hex digits of each version ID repeat the decimal version in its name, so V6_5 is 0x0605
	 * and V10_4 is 0x1004, not 0x0A04; because the digits keep their places, the values still rise
	 * in the same order as the versions, 0x0903 being below 0x1004.
	 */
	static final int V5_2_DISP_ID = 	0x00000502;
	static final int V5_3_DISP_ID = 	0x00000503;
	static final int V5_4_DISP_ID = 	0x00000504;
	static final int V5_5_DISP_ID = 	0x00000505;
	static final int V5_6_DISP_ID = 	0x00000506;
	static final int V6_1_DISP_ID = 	0x00000601;
	static final int V6_2_DISP_ID = 	0x00000602;
	static final int V6_3_DISP_ID = 	0x00000603;
	static final int V6_5_DISP_ID = 	0x00000605;
	static final int V9_1_DISP_ID = 	0x00000901;
	static final int V9_3_DISP_ID = 	0x00000903;
	static final int V10_4_DISP_ID =	0x00001004;
	/**
	 * CP1_DISP_ID does not follow the version pattern; it carries the 0x0100 high half that the
	 * view IDs above use.
	 */
	static final int CP1_DISP_ID = 	0x01003201;

	//ConnectorのDispId
	static final int DD12_DISP_ID = 	0x0200A012;
	/**
	 * Connector IDs share the prefix 0x0200A0 and end in the digits of their name written as hex,
	 * so DD24 is 0x0200A024 and DD40 is 0x0200A040.
	 */
	static final int DD15_DISP_ID = 	0x0200A015;
	static final int DD16_DISP_ID = 	0x0200A016;
	static final int DD17_DISP_ID = 	0x0200A017;
	static final int DD24_DISP_ID = 	0x0200A024;
	static final int DD31_DISP_ID = 	0x0200A031;
	static final int DD39_DISP_ID = 	0x0200A039;
	static final int DD40_DISP_ID = 	0x0200A040;
	/**
	 * PG1_1_DISP_ID sits in this block but uses the 0x0101 prefix rather than the connector prefix
	 * 0x0200A0.
	 */
	static final int PG1_1_DISP_ID = 	0x01011101;

	//ControllerのConnector呼び出しクラスのクラスタイプ
	static final Class CONFIRM_DC = 	SJctrCreateLDEVsBaseConfirmDC.class;

	//UIコンポーネントのキー値
	static final String KEY_VOLTYPE1 = 			"COM_VOLTYPE1";
	static final String KEY_VOLTYPE2 = 			"COM_VOLTYPE2";
	static final String KEY_OPN_BTN = 				"COM_OPN_BTN";
	static final String KEY_MF_BTN = 				"COM_MF_BTN";

	static final String KEY_EMUTYPE = 				"COM_EMUTYPE";
	static final String KEY_ARYGRP_SEL = 			"COM_ARYGRP_SEL";
	static final String	KEY_PBTSM =					"COM_PBTSM";
	static final String	KEY_TSEATTRI =				"COM_TSE";
	static final String KEY_PBTSM_ENA_BTN =		"COM_PBTSM_ENA_BTN";
	static final String KEY_PBTSM_DIS_BTN =		"COM_PBTSM_DIS_BTN";
	static final String KEY_TSEATTRI_ENA_BTN =	"COM_TSE_ENA_BTN";
	static final String KEY_TSEATTRI_DIS_BTN =	"COM_TSE_DIS_BTN";
	static final String	KEY_TIER =					"COM_TIER";
	static final String	KEY_TIER_ENA_BTN =			"COM_TIER_ENA_BTN";
	static final String	KEY_TIER_DIS_BTN =			"COM_TIER_DIS_BTN";

	static final String KEY_DRIVETYPE =	"COM_DRIVETYPE";
	static final String KEY_RAIDLEV = 		"COM_RAIDLEV";
	static final String KEY_FREE =		"COM_FREE";
	static final String KEY_FREE_NUM =	"COM_FREE_NUM";
	static final String KEY_FREE_CAP =	"COM_FREE_CAP";

	static final String KEY_CAP = 			"COM_CAP";
	static final String KEY_CAP_GRP = 		"COM_CAP_GRP";
	static final String KEY_CAP_LIST = 	"COM_CAP_LIST";
	static final String KEY_VOL_TXT = 		"COM_VOL_TXT";
	static final String KEY_CAP_REQ = 		"COM_CAP_REQ";
	static final String KEY_FIX = 			"COM_FIX";
	static final String KEY_START =		"COM_START";

	static final String KEY_LDEVID =			"COM_LDEVID";
	static final String KEY_LDKC = 			"COM_LDKC";
	static final String KEY_NODE =	 		"COM_NODE";
	static final String KEY_CU =				"COM_CU";
	static final String KEY_LDEV = 			"COM_LDEV";
	static final String KEY_INTV =			"COM_INTV";
	static final String KEY_SYSDISK =		"COM_SYSDISK";
	static final String KEY_TOTAL_CAPACITY = "COM_TOTAL_CAPACITY";

	static final String KEY_FREE_BTN = 	"COM_FREE_BTN";
	static final String KEY_ADD_BTN = 	"COM_ADD_BTN";
	static final String KEY_DEL_BTN = 		"COM_DEL_BTN";

	static final String KEY_DIRECT = 		"COM_DIRECT";
	static final String KEY_SUMMARY = 		"COM_SUMMARY";
	static final String KEY_ARYGRP = 		"COM_ARYGRP";
	static final String KEY_DRIVERPM =		"COM_DRIVERPM";
	static final String KEY_ENCRYPTION =	"COM_ENCRYPTION";

	static final String KEY_LDEVTABLE = 	"COM_LDEVTABLE";
	static final String	KEY_SSIDGRP = 		"COM_SSIDGRP";
	static final String	KEY_MPPKGGRP = 		"COM_MPPKGGRP";
	static final String KEY_PHLOC_BTN = 	"COM_PHLOC_BTN";
	static final String KEY_VMS = 			"COM_VMS";
	static final String KEY_RSG = 			"COM_RSG";

	static final String KEY_COL_DRIVETYPE =	"COM_COL_DRIVETYPE";
	static final String KEY_COL_MPPKG =		"COM_COL_MPPKG";
	static final String KEY_COL_SYSDISK =	"COM_COL_SYSDISK";
	static final String KEY_COL_RSG =		"COM_COL_RSGNAME";
	static final String KEY_COL_HUVM_MODE =	"COM_COL_HUVM_MODE";
	static final String KEY_COL_VSS =		"COM_COL_V_STORAGE_SYSTEM";
	static final String KEY_COL_VSS_MDL_SN =	"COM_COL_VSS_MDL_SN";
	static final String KEY_COL_VSS_LDEVATTR ="COM_COL_VSS_LDEVATTR";
	static final String KEY_COL_TSEATTRI =	"COM_COL_LDEVATTR";
	static final String KEY_COL_NODE =		"COM_COL_NODE";
	static final String KEY_COL_CU =		"COM_COL_CU";
	static final String KEY_COL_BOUND =		"COM_COL_BOUND";
	static final String KEY_COL_NO =			"COM_COL_NO";
	static final String KEY_COL_FREENO =	"COM_COL_FREENO";
	static final String KEY_COL_LUNNUM =	"COM_COL_PATHNUM";
	static final String KEY_COL_RPM =		"COM_COL_RPM";
	static final String KEY_COL_NEW_SSID = 	"COM_COL_NEW_SSID";
	static final String KEY_COL_PBTSM = 	"COM_COL_PBTSM";
	static final String KEY_COL_TIER = 		"COM_COL_TIER";
	
	/**
	 * The pool and CLPR keys keep the COM_ prefix of the UI keys, while the SEL_KEY_ group below
	 * uses its own name as its value.
	 */
	static final String KEY_POOL    =		"COM_POOL_SEL";
	static final String KEY_CLPR    =		"COM_CLPR";
		
	/**
	 * Each SEL_KEY_ value is identical to its constant name, so these six cannot equal any of the
	 * COM_-prefixed keys.
	 */
	static final String	SEL_KEY_FREEINDEX = "SEL_KEY_FREEINDEX";
	static final String	SEL_KEY_PGDETAIL = "SEL_KEY_PGDETAIL";
	static final String	SEL_KEY_FREEDETAIL = "SEL_KEY_FREEDETAIL";
	static final String	SEL_KEY_POOLINDEX = "SEL_KEY_POOLINDEX";
	static final String	SEL_KEY_POOLDETAIL = "SEL_KEY_POOLDETAIL";
	static final String SEL_KEY_POOLVOLINF = "SEL_KEY_POOLVOLINF";

	static final String KEY_POOLINFO =			"COM_POOL_INFO";
	static final String	KEY_POOLBTN =			"COM_POOL_SEL_BTN";
	static final String	KEY_POOLNAME =			"COM_POOLNAME";
	static final String	KEY_POOLCAP =			"COM_POOLCAP";
	static final String KEY_COL_CAP_USED = 	"COM_COL_CAP_USED";
	static final String KEY_COL_CAP_TOTAL =	"COM_COL_CAP_TOTAL";
	static final String KEY_COL_POOLCAP = 	"COM_COL_POOLCAP";
	static final String KEY_COL_POOLCAP_USED =	"COM_COL_POOLCAP_USED";
	static final String KEY_COL_POOLCAP_TOTAL ="COM_COL_POOLCAP_TOTAL";
	static final String KEY_COL_THRESHOLD1 =	"COM_COL_THRESHOLD1";
	static final String KEY_COL_PBTSMTYPE =	"COM_COL_PBTSMTYPE";
	static final String KEY_COL_CLPR =			"COM_COL_CLPR";
	

	//ControllerのinputData,outputDataの格納クラスタイプ
	static final Class KEY_CLASS_CONFIRMDATA = 	SJctrCreateLDEVsBaseConfirmData.class;			//Confirm用
	static final Class KEY_CLASS_BASIC_CONFIRMDATA = SJctrCreateLDEVsBasicConfirmData.class;	//BasicConfirm用

	//変数のキー値
	static final String KEY_VOL1_SELECTDATA =   "KEY_VOL1_SELECTDATA";	//VOLタイプコントロールの選択値(VOLTYPE1_)
	static final String	KEY_SELECT_ARRAYGROUP_ID = "KEY_SELECT_ARRAYGROUP_ID";		//選択した配列グループID

	//Controller→ViewController
	static final Class KEY_CLASS_PG_DETAIL = 	SJmoGetPgDetail.class;
	static final Class KEY_CLASS_VDEV_DETAIL =	SJmoGetVdevDetail.class;
	static final Class KEY_CLASS_LDEV_DETAIL =	SJmoGetLdevDetail.class;
	static final Class KEY_CLASS_PDEV_DETAIL =	SJmoGetPdevDetail.class;
	static final Class KEY_CLASS_CU_LDLEVID_INFO =	SJmoGetCuLdevIdInfo.class;
	static final Class KEY_CLASS_SSID_SUMMARY = 	SJmoGetSsidSummary.class;
	static final Class KEY_CLASS_SSID_DETAIL = 	SJmoGetSsidDetail.class;
	static final Class KEY_CLASS_CVDEV_DETAIL = 	SJmoGetCvdevInfo.class;
	static final Class KEY_CLASS_LDEV_LUSE =	     SJmoGetLdevLuseInfo.class;
	static final Class KEY_CLASS_PG_ENC = 	SJmoGetPgEncryptionInfo.class;// 暗号化対応
	static final Class KEY_CLASS_PG_SCATTERED = 	SJmoGetPgScatteredInfo.class;
	static final Class KEY_CLASS_LDEVNICKNAME = 	SJmoGetLdevNicknameInfo.class;
	static final Class KEY_CLASS_ALLDKC_INFO = 	SJmoGetAllDKCInfo.class;

	//事前選択
	static final String KEY_SELECT_DISPID = 		"KEY_SELECT_DISPID";
	static final String KEY_SELECT_FREE_INDEX =	"KEY_SELECT_FREE_INDEX";
	static final String KEY_SELECT_POOL_INDEX =	"KEY_SELECT_POOL_INDEX";
	static final String KEY_TARGET_PG_DETAIL =		"KEY_TARGET_PG_DETAIL";

	
	static final String	KEY_VISIBLE =			"COM_VISIBLE";
	static final String	KEY_CREATE_TABLE_DATA=	"KEY_CREATE_TABLE_DATA";
	/**
	 * Several data keys drop the KEY_ prefix in their value, so KEY_SSID_SUMMARY_DATA holds
	 * "SSID_SUMMARY_DATA"; RSG_DATA and CVDEV_COUNT_DATA below lack the KEY_ prefix even in their
	 * constant names.
	 */
	static final String	KEY_SSID_SUMMARY_DATA=	"SSID_SUMMARY_DATA";
	static final String	KEY_SSID_DETAIL_DATA=	"SSID_DETAIL_DATA";
	static final String	KEY_VDEV_DETAIL_DATA=	"VDEV_DETAIL_DATA";
	static final String KEY_LDEV_DETAIL_DATA =		"LDEV_DETAIL_DATA";
	static final String	KEY_PG_ENCRYPTION_DATA=	"PG_ENCRYPTION_DATA";
	static final String	KEY_CU_LDEVID_INFO_DATA =	"CU_LDEVID_INFO_DATA";

	static final String KEY_EMUTYPE_DATA =	"EMUTYPE_DATA";
	static final String RSG_DATA =			"RSG_DATA";

	static final String KEY_SEL_TSEATTRI = "KEY_SEL_TSEATTRI";

	static final String	KEY_VSS_LDEV_DATA=			"KEY_VSS_LDEV_DATA";		// VSSとして使用するVDEVのLDEV情報

	static final String KEY_PG_DETAIL_DATA =		"PG_DETAIL_DATA";
	static final String KEY_PDEV_DETAIL_DATA =		"PDEV_DETAIL_DATA";
	static final String KEY_LDEV_INDEX_DATA =		"LDEV_INDEX_DATA";
	static final String KEY_SELECT_SSID_DATA =		"SELECT_SSID_DATA";
	/**
	 * Dialog output keys named after the DD12, DD16, DD39 and DD40 connector IDs declared near the
	 * top.
	 */
	static final String KEY_DD12_DIALOG_OUT = 		"KEY_DD12_DIALOG_OUT";
	static final String KEY_DD16_DIALOG_OUT = 		"KEY_DD16_DIALOG_OUT";
	static final String KEY_DD39_DIALOG_OUT =		"KEY_DD39_DIALOG_OUT";
	static final String	KEY_DD40_DIALOG_OUT =		"KEY_DD40_DIALOG_OUT";
	
	static final String CVDEV_COUNT_DATA = "CVDEV_COUNT_DATA";

	/**
	 * Class tokens for LDEV and SSID utilisation results; the string keys that follow also cover
	 * RSG, SSID-change and LDEV-ID view values that have no Class token here.
	 */
	static final Class KEY_CLASS_LDEV_UTIL = SJmoGetRscUtilLdev.class;
	static final Class KEY_CLASS_SSID_UTIL = SJmoGetRscUtilSsid.class;

	static final String KEY_STR_LDEV_UTIL = "KEY_STR_LDEV_UTIL";
	static final String KEY_STR_SSID_UTIL = "KEY_STR_SSID_UTIL";
	static final String KEY_STR_RSG_UTIL = "KEY_STR_RSG_UTIL";
	static final String KEY_STR_CHANGESSID_UTL = "KEY_STR_CHANGESSID_UTL";
	static final String KEY_STR_VIEWLDEVID_UTL = "KEY_STR_VIEWLDEVID_UTL";

	/**
	 * Selection and member-detail keys; each value repeats its constant name.
	 */
	static final String KEY_SELECT_PG_DETAIL = "KEY_SELECT_PG_DETAIL";

	static final String KEY_MEMBER_PDEV_DETAIL = "KEY_MEMBER_PDEV_DETAIL";
	static final String KEY_CREATE_PG_SCATTERED = "KEY_CREATE_PG_SCATTERED";
	
	static final String KEY_MEMBER_VDEV_DETAIL = "KEY_MEMBER_VDEV_DETAIL";
	
	
	//エラー時の処理抽出用の定数定義
	static final int 	MAX_LDEVNUM = 0xFF00 ;
	static final int 	RAIDLVL_2D2D = 0x07D2;			//2002(0x07D2)=2D+2D
	static final int 	RAIDLVL_3D1P = 0x07D5;			//2005(0x07D5)=3D+1P
	static final int 	RAIDLVL_7D1P = 0x07D6;			//2006(0x07D6)=7D+1P
	static final int 	RAIDLVL_6D2P = 0x07D7;			//2007(0x07D7)=6D+2P

	/**
	 * Mainframe codes are written in decimal and most open codes in hex, with OPEN-V the exception
	 * at decimal 625, which is 0x0271; compare values, not how the literals look.
	 */
	static final int 	EMUTYPE_33803 = 140;			//3380ｸﾞﾙｰﾌﾟ
	static final int 	EMUTYPE_33803A = 908;			//3380-3 ｗｉｔｈ Ａｌｔｅｒｎａｔｉｖｅ
	static final int 	EMUTYPE_33803B = 396;			//3380-3 ｗｉｔｈ Ｓｅｃｏｎｄａｒｙ
	static final int 	EMUTYPE_33803C = 1164;			//3380-3 ｗｉｔｈ Ａｌｔｅｒｎａｔｉｖｅ,Secondary
	static final int 	EMUTYPE_OPENV =  625	;		//OPEN-V
	static final int 	EMUTYPE_OPEN3 = 0x0293;		//659=OPEN-3
	static final int 	EMUTYPE_OPEN8 = 0x0298;		//664=OPEN-8
	static final int 	EMUTYPE_OPEN9 = 0x0299;		//665=OPEN-9
	static final int 	EMUTYPE_OPENE = 0x0297;		//663=OPEN-E
	static final int 	EMUTYPE_OPENL = 0x0240;		//576=OPEN-L
	static final int 	EMUTYPE_OPENM = 0x0241;		//577=OPEN-M

	/**
	 * Minimum capacities in a unit not stated here; the OPEN-V floor of 96000 is above the 72000
	 * used for other open types, and the 3380 and 3390 floors are separate values.
	 */
	static final long MIN_CAPA_OPENV =	 96000 ;	//OPEN-V最小容量
	static final long MIN_CAPA_OPENVETC =72000 ;	//OPEN-V以外最小容量
	static final long MIN_CAPA_3380 =    1440 ;		//3380最小容量
	static final long MIN_CAPA_3390 =    1740 ;		//3390最小容量

	/**
	 * These labels pair one-to-one with the RAIDLVL_ codes above, 1(2D+2D) with 0x07D2 through
	 * 6(6D+2P) with 0x07D7, while "Any" has no numeric code.
	 */
	public static final String	RAIDLVLS_ANY = "Any";			//ANYの文字列
	public static final String RAIDLVLS_2D2D = "1(2D+2D)";		//2002(0x07D2)=2D+2D
	public static final String RAIDLVLS_3D1P = "5(3D+1P)";		//2005(0x07D5)=3D+1P
	public static final String RAIDLVLS_7D1P = "5(7D+1P)";		//2006(0x07D6)=7D+1P
	public static final String RAIDLVLS_6D2P = "6(6D+2P)";		//2007(0x07D7)=6D+2P

	/**
	 * 0x400 is 1024 and 0x800 is 2048, so the 7D+1P and 6D+2P levels allow twice as many LDEVs as
	 * 3D+1P and 2D+2D.
	 */
	static final int MAX_LDEV_RAIDLVL_3D1P_2D2D=0x400;			//RAIDﾚﾍﾞﾙが3D+1P、2D2Dの時のLDEV数制限
	static final int MAX_LDEV_RAIDLVL_7D1P_6D2P=0x800;			//RAIDﾚﾍﾞﾙが7D+1P、6D2Pの時のLDEV数制限

	//ボリューム種別　文字列
	static final String 	VOLTYPE1_BASIC = 		"BASIC";		//ベーシックボリューム
	/**
	 * The HDP constant holds "THP", not "HDP"; compare against the constant rather than a literal
	 * built from its name.
	 */
	static final String 	VOLTYPE1_HDP =	 		"THP";			//THPボリューム
	static final String 	VOLTYPE1_EXTERNAL =		"EXTERNAL";		//エクスターナル
	static final String 	VOLTYPE1_SNAPSHOT = 	"SS-VVOL";		//T-VOL(SnapShot)
	
	/**
	 * One-letter forms of the four volume type strings above, in the same order.
	 */
	static final String	VOLTYPE1NAME_BASIC = "B";				//LDEV一覧用ボリューム種別短縮名
	static final String	VOLTYPE1NAME_HDP = "T";					//LDEV一覧用ボリューム種別短縮名
	static final String VOLTYPE1NAME_EXTERNAL = "E";			//LDEV一覧用ボリューム種別短縮名
	static final String VOLTYPE1NAME_SNAPSHOT = "S";			//LDEV一覧用ボリューム種別短縮名


	//ボリューム種別　インデックス値
	static final int 	VOLTYPE1_ID_HDP = 0;
	static final int 	VOLTYPE1_ID_BASIC = 1;
	static final int 	VOLTYPE1_ID_EXTERNAL = 2;
	static final int 	VOLTYPE1_ID_QS =  3;



	static final String CVS_ID = "CVS";

	//フォーマットタイプIF値
	static final int  FMTOPE_NORMALSTART = 0;
	static final int  FMTOPE_NORMALSTOP = 1;
	static final int  FMTOPE_WCBSTART = 2;
	static final int  FMTOPE_QUICKSTART = 0;		//クイックフォーマット ※FMTOPE_NORMALSTARTと同じ値を設定

	//エミュレーションタイプ初期値
	static final String	EMUTYPE_INIT_OPEN = 	"OPEN-V";
	static final String	EMUTYPE_INIT_MF =		"3380-3";

	//ドライブ種別　文字列
	static final String DRVTYPE_ANY = "Any";
	static final String DRVTYPE_SSD = "SSD";
	static final String DRVTYPE_SAS = "SAS";
	static final String DRVTYPE_SATA = "SATA";

	//容量(サイズ)単位用表示文字列
	static final String CAPLIST_KB = "KB";
	static final String CAPLIST_GB = "GB";
	static final String CAPLIST_TB = "TB";
	static final String CAPLIST_BLK = "Block";
	static final String CAPLIST_CYL = "Cyl";

	//ドライブ種別　インデックス値
	static final byte DRVTYPE_ID_SAS = 0;
	static final byte DRVTYPE_ID_SATA =1;
	static final byte DRVTYPE_ID_SSD = 4;

	//LDEVステータス
	static final byte LDEVSTATUS_NV = 1;
	static final byte LDEVSTATUS_CV = 2;
	static final byte LDEVSTATUS_FREE = 3;

	//LDKCのMAX値
	static final short LDKC_MAX = 1;
	static final short LDEV_MAX = 256;


	//暗号化文字列
	static final String ENCRYPTION_DISABLE = "Disable";
	static final String ENCRYPTION_ENABLE = "Enable";

	//定数
	static final int CHGBIT_EMUTYPE = 	0x01;
	static final int CHGBIT_DRIVETYPE = 	0x02;
	static final int CHGBIT_RAIDLEV = 		0x04;
	static final int CHGBIT_CAP_GRP = 		0x08;
	static final int CHGBIT_CAP_LIST = 	0x10;
	static final int CHGBIT_VOL_TEXT = 	0x20;
	static final int CHGBIT_FIX = 			0x40;
	static final int CHGBIT_START = 		0x80;
	static final int CHGBIT_FMTTYPE =  	0x100;

	/**
	 * These flags continue the same mask from 0x200 up to 0x8000, all above CHGBIT_FMTTYPE
	 * (0x100), so one int carries both groups; CHGBIT_NODE | CHGBIT_CU is 0x600.
	 */
	static final int CHGBIT_NODE =  			0x200;
	static final int CHGBIT_CU =  				0x400;
	static final int CHGBIT_LDEV =  			0x1000;
	static final int CHGBIT_INTV =  			0x2000;
	static final int CHGBIT_SSID =  			0x4000;
	static final int CHGBIT_MPPKG =  			0x8000;
	//SSIDの値
	static final int MIN_SSID = 0x04;
	static final int MAX_SSID = 0xFFFE;
	static final String MIN_STR_SSID = "4";
	static final String MAX_STR_SSID = "FFFE";
	static final String MIN_STR_0SSID = "0004";

	// エミュレーションタイプの選択を保持
	static final String EMUTYPE_OPEN = "OPEN";
	static final String EMUTYPE_MF = "MAINFRAME";
	static final int FLG_EMU_OPEN = 0x00000003;
	static final String KEY_ADD_LDEV_DETAIL = "KEY_ADD_LDEV_DETAIL";
	/**
	 * Unlike the connector result tokens, the pool index class comes from the model.data.group
	 * package.
	 */
	static final Class KEY_CLASS_POOL_INDEX = 	SJmoPoolIndex.class;
	//プールの詳細取得のためControllerから受け取りに使う
	static final Class KEY_CLASS_POOL_DETAIL = 	SJmoGetPoolDetail.class;
	//ボリューム種別定数
	static final int TYPE_NON = 0;
	static final int TYPE_QS = 1;
	static final int TYPE_HDP = 2;
	static final int TYPE_BASIC = 3;
	static final int TYPE_EXTERNAL = 4;

	//目論みで廻ってくる(ApplyInputDataのTypeに入れるtypeを判定する為の定数)
	static final int APPLY_TYPE_CONTROLLER = 1;
	static final int APPLY_TYPE_ADDCV = 2;
	static final int APPLY_TYPE_FORMAT = 3;
	static final int APPLY_TYPE_QUICKFORMAT = 4;
	static final int APPLY_TYPE_ADDQS = 5;
	static final int APPLY_TYPE_ADDHDP = 6;
	static final int APPLY_TYPE_RESTORE = 7;
	static final int APPLY_TYPE_TIERLEVEL = 8;
	static final int APPLY_TYPE_PGFORMAT = 9;

	//目論みに投げる Force反映か否か
	static final int RESTORE_TYPE_FORCE = 4;
	static final int RESTORE_TYPE_NORMAL = 6;
}
