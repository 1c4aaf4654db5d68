package lanvivan.sn2.controller.com;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.replication.com.SJctrLDEVDetailWithJnlInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevStatusInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortAttributeInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetRemoteReplicationMRCUInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetSubsystemInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetUniversalReplicatorJnlGrpMgr;
import lanvivan.sn2.model.data.device.SJmoPortAttributeInfo;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortIndex;
import lanvivan.sn2.model.data.group.SJmoHDPRelation;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.replication.SJmoJnlGroupIndex;
import lanvivan.sn2.model.data.replication.SJmoMirrorIndex;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationMRCUInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationRCUInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrp;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrpMirror;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoRemoteReplicationMRCUInfoMgr;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoUniversalReplicatorJnlGrpMgr;
import lanvivan.sn2.model.data.system.SJmoSubsystemInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.data.volume.SJmoLdevStatusInfo;

/**
 * リモートレプリケーション（リモート接続、ジャーナル、リモートコマンドデバイス）のユーティリティ<br>
 * エラーは機能 210 の SJcException。取得したモデルデータは DC のキャッシュ（無ければモデルデータ）から読む。
 */
public class SJctrRemoteReplicationUtility {

	/** ログのクラス名 */
	private static final String CLASS_NAME = SJctrRemoteReplicationUtility.class.getSimpleName();

	/** 機能ID: リモートレプリケーション */
	private static final int FUNC_ID = 210;

	/** モジュールID */
	private static final int MODULE_ID = 22;

	/** エラーコード: 処理の誤り（呼び出し元の段階のコードに変える） */
	private static final int ERR_LOGICAL = 107001;

	/** このプログラムが管理するストレージシステムのモデルID */
	private static final int MODEL_ID_LOCAL = 18;

	/** ポート属性: イニシエータ */
	private static final short PORT_ATTR_INITIATOR = 1;

	/** ボリューム種別: 外部ボリューム */
	private static final byte VOLTYPE_EXTERNAL = 1;

	/** ジャーナルの属性（0: 初期、1: マスタ、2: リストア、3: マスタかつリストア）のガイダンスキー */
	private static final String[] ATTRIBUTE_KEYS = {"INITIAL", "MASTER", "RESTORE", "MASTER_RESTORE"};

	/** タイマ種別（0: システム、1: ローカル、2: なし）のガイダンスキー */
	private static final String[] TIMER_TYPE_KEYS = {"SYSTEM", "LOCAL", "NONE"};

	/** 共通ユーティリティ */
	private final SJctrComUtility comUtil;

	/**
	 * コンストラクタ
	 * @param comUtil 共通ユーティリティ（ガイダンス文字列）
	 */
	public SJctrRemoteReplicationUtility(SJctrComUtility comUtil) {
		this.comUtil = comUtil;
	}

	/**
	 * リモートレプリケーションのエラーを生成する
	 * @param code エラーコード
	 * @return 例外（機能 210）
	 */
	public static SJcException createRemoteReplicationException(int code) {
		return new SJctrError(FUNC_ID, MODULE_ID, code).createException();
	}

	/**
	 * 処理の誤り（メッセージ 107xxx、またはメッセージの無いもの）を、段階のエラーコードのエラーにする。
	 * 利用者に示すエラー（206xxx など）はそのまま返す。
	 * @param e		例外
	 * @param code	段階のエラーコード（107002 構築、107003 終了、107004 操作）
	 * @return 投げる例外
	 */
	public static SJcException convRReplicaLogicalErr(SJcException e, int code) {
		int msgId;
		try {
			msgId = Integer.parseInt(e.getMsg().getMsgID());
		} catch (RuntimeException ex) {
			msgId = 0;
		}
		if (msgId != 0 && (msgId < 107000 || msgId >= 108000)) {
			return e;
		}
		SJcException exp = createRemoteReplicationException(code);
		exp.initCause(e);
		return exp;
	}

	/**
	 * ウィザードの完了ボタンで入力の変更を確かめるかを設定する（次へで入力を確かめた後は false）
	 * @param dc	ページの DC
	 * @param check	入力が変わった場合 true
	 */
	public static void setFinishChangeCheck(SJctrDataController dc, boolean check) {
		SJctrFooterDataModel footer = (SJctrFooterDataModel) dc.getDataObjectModel(SJctrWizardDataController.KEY_FOOTER);
		if (footer != null && footer.getFooterButtonObject(SJctrFooterDataModel.Button.FINISH) != null) {
			footer.getFooterButtonObject(SJctrFooterDataModel.Button.FINISH).setChangeCheck(check);
		}
	}

	/**
	 * コンボボックスで選択中の項目のキー（10 進の数）を取得する
	 * @param combo コンボボックス
	 * @return キーの数（未選択、数でない場合 -1）
	 */
	public static int getSelectedComboboxKeyNum(SJctrComboBoxDataModel combo) {
		try {
			return Integer.parseInt(combo.getSelection());
		} catch (NumberFormatException e) {
			return -1;
		}
	}

	/**
	 * ストレージシステムの情報を取得する
	 * @param dc DC
	 * @return ストレージシステムの情報
	 */
	public static SJmoSubsystemInfo getSJmoSubsystemInfo(SJctrDataController dc) {
		return (SJmoSubsystemInfo) SJctrReplicationUtility.getModelList(dc, SJmoGetSubsystemInfo.class, FUNC_ID).get(0);
	}

	/**
	 * リモート接続情報マネージャを取得する
	 * @param dc DC
	 * @return リモート接続情報マネージャ
	 */
	public static SJmoRemoteReplicationMRCUInfoMgr getSJmoRemoteReplicationMRCUInfoMgr(SJctrDataController dc) {
		return (SJmoRemoteReplicationMRCUInfoMgr) SJctrReplicationUtility.getModelList(dc, SJmoGetRemoteReplicationMRCUInfoMgr.class, FUNC_ID).get(0);
	}

	/**
	 * ジャーナルグループ情報マネージャを取得する（DC が複製をキャッシュに置いた場合はその複製）
	 * @param dc DC
	 * @return ジャーナルグループ情報マネージャ
	 */
	public static SJmoUniversalReplicatorJnlGrpMgr getSJmoUniversalReplicatorJnlGrpMgr(SJctrDataController dc) {
		return (SJmoUniversalReplicatorJnlGrpMgr) SJctrReplicationUtility.getModelList(dc, SJmoGetUniversalReplicatorJnlGrpMgr.class, FUNC_ID).get(0);
	}

	/**
	 * ポート属性を取得する
	 * @param dc DC
	 * @return ポート属性
	 */
	@SuppressWarnings("unchecked")
	public static List<SJmoPortAttributeInfo> getSJmoPortAttributeInfo(SJctrDataController dc) {
		return (List<SJmoPortAttributeInfo>) SJctrReplicationUtility.getModelList(dc, SJmoGetPortAttributeInfo.class, FUNC_ID);
	}

	/**
	 * LDEV の状態を取得する
	 * @param dc DC
	 * @return LDEV の状態
	 */
	@SuppressWarnings("unchecked")
	public static List<SJmoLdevStatusInfo> getSJmoLdevStatusInfo(SJctrDataController dc) {
		return (List<SJmoLdevStatusInfo>) SJctrReplicationUtility.getModelList(dc, SJmoGetLdevStatusInfo.class, FUNC_ID);
	}

	/**
	 * DC の取得したリソースグループからユーザのリソースグループユーティリティを作る
	 * @param dc DC
	 * @return リソースグループユーティリティ
	 */
	public static SJctrResourceGroupUtility getSJctrResourceGroupUtility(SJctrDataController dc) {
		return new SJctrResourceGroupUtility(dc.getOwner(),
				SJctrReplicationUtility.checkSJmoRSGgetAllRsgsInfo(dc, SJctrReplicationUtility.getSJmoRSGgetAllRsgs(dc)));
	}

	/**
	 * リモート接続に使えるローカルポート（イニシエータで、ユーザのリソースグループにあるもの）を取り出す
	 * @param portDtlList	ポート詳細
	 * @param portAtrList	ポート属性
	 * @param rsgUtil		リソースグループユーティリティ
	 * @return ポート（ポート順）
	 */
	public static List<SJmoPortDetail> createLocalPortIDList(List<SJmoPortDetail> portDtlList,
			List<SJmoPortAttributeInfo> portAtrList, SJctrResourceGroupUtility rsgUtil) {
		Set<Integer> initiators = new HashSet<Integer>();
		for (SJmoPortAttributeInfo attr : portAtrList) {
			if (attr.getSAttribute() == PORT_ATTR_INITIATOR) {
				initiators.add(attr.getIndex());
			}
		}
		Set<Integer> impossible = new HashSet<Integer>();
		for (SJmoPortIndex port : rsgUtil.extractImpossiblePort(portDtlList)) {
			impossible.add(port.getIndex());
		}
		List<SJmoPortDetail> ret = new ArrayList<SJmoPortDetail>();
		for (SJmoPortDetail port : portDtlList) {
			if (initiators.contains(port.getIndex()) && !impossible.contains(port.getIndex())) {
				ret.add(port);
			}
		}
		Collections.sort(ret);
		return ret;
	}

	/**
	 * ポートの組（ローカルポート、接続先ポート）に重複があるか
	 * @param portID	ポートの組
	 * @param count		調べる組の数（先頭から）
	 * @return 重複がある場合 true
	 */
	public static boolean chkRemoteConPortIDDuplicate(int[][] portID, int count) {
		for (int i = 0; i < count; i++) {
			for (int j = 0; j < i; j++) {
				if (portID[i][0] == portID[j][0] && portID[i][1] == portID[j][1]) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * リモート接続のローカルポートがすべてユーザのリソースグループにあるか
	 * @param rcuInfo	リモート接続
	 * @param rsgUtil	リソースグループユーティリティ
	 * @return すべてある場合 true
	 */
	public static boolean hasRcuPortRs(SJmoRemoteReplicationRCUInfo rcuInfo, SJctrResourceGroupUtility rsgUtil) {
		return rsgUtil.extractImpossiblePort(rcuInfo.getPathInfoList()).isEmpty();
	}

	/**
	 * ローカルポートがユーザのリソースグループに無いリモート接続を除く
	 * @param rcuInfoList	リモート接続
	 * @param rsgUtil		リソースグループユーティリティ
	 * @return 残るリモート接続（新しいリスト）
	 */
	public static List<SJmoRemoteReplicationRCUInfo> removeNoResourceRCUInfo(ArrayList<SJmoRemoteReplicationRCUInfo> rcuInfoList,
			SJctrResourceGroupUtility rsgUtil) {
		List<SJmoRemoteReplicationRCUInfo> ret = new ArrayList<SJmoRemoteReplicationRCUInfo>();
		for (SJmoRemoteReplicationRCUInfo rcuInfo : rcuInfoList) {
			if (hasRcuPortRs(rcuInfo, rsgUtil)) {
				ret.add(rcuInfo);
			}
		}
		return ret;
	}

	/**
	 * 選択したリモート接続のうち今もあるものを、今の情報の複製（パスも複製）で取得する
	 * @param selected		選択したリモート接続
	 * @param mrcuInfoMgr	リモート接続情報マネージャ
	 * @param allowEmpty	一つも無くてよい場合 true（false で一つも無い場合は 107001）
	 * @return 複製
	 */
	public static List<SJmoRemoteReplicationRCUInfo> checkAndGetExistConnectionInfoSelectableClone(
			List<SJmoRemoteReplicationRCUInfo> selected, SJmoRemoteReplicationMRCUInfoMgr mrcuInfoMgr, boolean allowEmpty) {
		List<SJmoRemoteReplicationRCUInfo> ret = new ArrayList<SJmoRemoteReplicationRCUInfo>();
		if (selected != null) {
			for (SJmoRemoteReplicationRCUInfo rcuInfo : selected) {
				SJmoRemoteReplicationRCUInfo exist = findConnection(mrcuInfoMgr, rcuInfo);
				if (exist == null) {
					SJctrLogUty.warn(CLASS_NAME, "checkAndGetExistConnectionInfoSelectableClone", "connection gone");
					continue;
				}
				try {
					ret.add((SJmoRemoteReplicationRCUInfo) exist.clone());
				} catch (CloneNotSupportedException e) {
					SJctrLogUty.error(CLASS_NAME, "checkAndGetExistConnectionInfoSelectableClone", "clone failed", e);
					throw createRemoteReplicationException(ERR_LOGICAL);
				}
			}
		}
		if (ret.isEmpty() && !allowEmpty) {
			throw createRemoteReplicationException(ERR_LOGICAL);
		}
		return ret;
	}

	/**
	 * 同じリモート接続（compareTo が 0）を探す
	 */
	private static SJmoRemoteReplicationRCUInfo findConnection(SJmoRemoteReplicationMRCUInfoMgr mgr, SJmoRemoteReplicationRCUInfo key) {
		List<SJmoRemoteReplicationMRCUInfo> mrcus = new ArrayList<SJmoRemoteReplicationMRCUInfo>();
		if (key.getICUFree() == 1) {
			mrcus.add(mgr.getMRCUFreeInfo());
		} else if (mgr.getMRCUInfoList() != null) {
			Collections.addAll(mrcus, mgr.getMRCUInfoList());
		}
		for (SJmoRemoteReplicationMRCUInfo mrcu : mrcus) {
			if (mrcu != null) {
				for (SJmoRemoteReplicationRCUInfo rcuInfo : mrcu.getTrueCopyRCUInfoList()) {
					if (rcuInfo.compareTo(key) == 0) {
						return rcuInfo;
					}
				}
			}
		}
		return null;
	}

	/**
	 * ローカルの CU のうちメインフレームの LDEV を持つものを取得する
	 * @param ldevList LDEV 詳細
	 * @return CU（昇順、重複なし）
	 */
	public static List<Short> getMFLDEVExistCuList(List<SJmoLdevDetail> ldevList) {
		Set<Short> cus = new TreeSet<Short>();
		for (SJmoLdevDetail ldev : ldevList) {
			if (SJctrLdevUtility.isMFVolume(ldev)) {
				cus.add(ldev.getSCu());
			}
		}
		return new ArrayList<Short>(cus);
	}

	/**
	 * モデルの名前を取得する（ガイダンス MODEL_NAME.モデルID）
	 * @param modelId	モデルID
	 * @param comUtil	共通ユーティリティ
	 * @return 名前
	 */
	public static String getModelNameString(int modelId, SJctrComUtility comUtil) {
		return comUtil.getGuidance("MODEL_NAME", Integer.toString(modelId));
	}

	/**
	 * 接続先のポート番号とポート名（CL&lt;番号 % 16 + 1&gt;-&lt;A から数えた番号 / 16&gt;）の表を取得する
	 * @param controllerId 接続先のモデルID
	 * @return ポート番号とポート名
	 */
	public static Map<Short, String> getPortNameMap(int controllerId) {
		Map<Short, String> ret = new HashMap<Short, String>();
		for (int port = 0; port < SJctrPortUtility.PORT_MAX; port++) {
			ret.put((short) port, "CL" + (port % 16 + 1) + "-" + (char) ('A' + port / 16));
		}
		return ret;
	}

	/**
	 * LDEV の表示する LUN パス（最初のもの）を取得する
	 * @param ldev				LDEV
	 * @param ldevLUPathInfoMap	LDEV（getLdevIndexKey）ごとの LUN パス
	 * @return LUN パス（無い場合 null）
	 */
	public static SJmoPortLunDetail getDisplayLunDetailInfo(SJmoLdevIndex ldev, Map<Integer, List<SJmoPortLunDetail>> ldevLUPathInfoMap) {
		List<SJmoPortLunDetail> paths = ldev == null || ldevLUPathInfoMap == null ? null
				: ldevLUPathInfoMap.get(SJctrReplicationUtility.getLdevIndexKey(ldev));
		return paths == null || paths.isEmpty() ? null : paths.get(0);
	}

	/**
	 * ジャーナルの先頭のジャーナルボリュームがユーザのリソースグループにあるか（ボリュームの無いジャーナルは true）
	 * @param jnl		ジャーナル
	 * @param rsgUtil	リソースグループユーティリティ
	 * @return ある場合 true
	 */
	public static boolean hasTopJnlVolRs(SJmoUniversalReplicatorJnlGrp jnl, SJctrResourceGroupUtility rsgUtil) {
		List<SJmoLdevIndex> vols = jnl.getJnlVols();
		return vols.isEmpty() || rsgUtil.extractImpossibleLdev(vols.subList(0, 1)).isEmpty();
	}

	/**
	 * ジャーナルボリュームのうちユーザのリソースグループにあるものを、種別（先頭はジャーナル、他は予備）付きで取得する
	 * @param rsgUtil		リソースグループユーティリティ
	 * @param jnlVols		ジャーナルボリューム
	 * @param ldevDetails	LDEV 詳細（LDEV 順）
	 * @param hdpRelation	HDP の関係（プールはカラムが HDP の関係から読むため使わない）
	 * @return ジャーナルボリューム（LDEV 詳細の無いものは除く）
	 */
	public static List<SJctrLDEVDetailWithJnlInfo> getLdevDetailList(SJctrResourceGroupUtility rsgUtil, List<SJmoLdevIndex> jnlVols,
			List<SJmoLdevDetail> ldevDetails, List<SJmoHDPRelation> hdpRelation) {
		List<SJmoLdevIndex> impossible = rsgUtil.extractImpossibleLdev(jnlVols);
		List<SJctrLDEVDetailWithJnlInfo> ret = new ArrayList<SJctrLDEVDetailWithJnlInfo>();
		for (int i = 0; i < jnlVols.size(); i++) {
			int pos = Collections.binarySearch(ldevDetails, jnlVols.get(i));
			if (pos >= 0 && !impossible.contains(jnlVols.get(i))) {
				ret.add(new SJctrLDEVDetailWithJnlInfo(ldevDetails.get(pos),
						i == 0 ? SJctrLDEVDetailWithJnlInfo.JNL_VOL_TYPE_JOURNAL : SJctrLDEVDetailWithJnlInfo.JNL_VOL_TYPE_RESERVE));
			}
		}
		return ret;
	}

	/**
	 * ジャーナルの表の容量の表示情報を設定する（メインフレームのジャーナルがあればメインフレーム、他はオープン）
	 * @param table		表
	 * @param jnlList	ジャーナル
	 */
	public static void makeJnlGrpCapacityUnit(SJctrTableDataModel table, List<SJmoUniversalReplicatorJnlGrp> jnlList) {
		boolean open = false;
		boolean mf = false;
		for (SJmoUniversalReplicatorJnlGrp jnl : jnlList) {
			if (jnl.getValidty() == 2) {
				mf = true;
			} else {
				open = true;
			}
		}
		table.setCapacityFlg(true);
		table.setOpenVolumeFlg(open);
		table.setMainframeVolumeFlg(mf);
	}

	/**
	 * ジャーナルの種別（有効性: 1 オープン、2 メインフレーム）を取得する
	 * @param jnl ジャーナル
	 * @return 種別（有効性の無いジャーナルは -1）
	 */
	public static int checkJnltypeForJnlInfo(SJmoUniversalReplicatorJnlGrp jnl) {
		int validity = jnl.getValidty();
		return validity == 1 || validity == 2 ? validity : -1;
	}

	/**
	 * 選択したミラーがすべて同じジャーナルのものか
	 * @param mirrors ミラー
	 * @return 同じジャーナルのものの場合 true
	 */
	public static boolean checkSelectedMirrorListAssignMultiJnl(List<? extends SJmoJnlGroupIndex> mirrors) {
		for (SJmoJnlGroupIndex mirror : mirrors) {
			if (mirror.getIJnlGroupId() != mirrors.get(0).getIJnlGroupId()) {
				return false;
			}
		}
		return true;
	}

	/**
	 * 選択したミラーをジャーナルグループ情報マネージャ（の持つもの）から取得する
	 * @param selected		選択したミラー
	 * @param jnlMgr		ジャーナルグループ情報マネージャ
	 * @return ミラー（無いものがある場合は 107001）
	 */
	public static List<SJmoUniversalReplicatorJnlGrpMirror> checkAndGetExistMirrorInfo(List<SJmoMirrorIndex> selected,
			SJmoUniversalReplicatorJnlGrpMgr jnlMgr) {
		List<SJmoUniversalReplicatorJnlGrpMirror> ret = new ArrayList<SJmoUniversalReplicatorJnlGrpMirror>();
		for (SJmoMirrorIndex index : selected) {
			SJmoUniversalReplicatorJnlGrp jnl = jnlMgr.getJnlGroup(index);
			SJmoUniversalReplicatorJnlGrpMirror found = null;
			for (SJmoUniversalReplicatorJnlGrpMirror mirror : jnl == null ? new ArrayList<SJmoUniversalReplicatorJnlGrpMirror>() : jnl.getMirrors()) {
				if (mirror.getMirrorId() == index.getMirrorId()) {
					found = mirror;
				}
			}
			if (found == null) {
				SJctrLogUty.warn(CLASS_NAME, "checkAndGetExistMirrorInfo", "mirror gone: " + index.getIJnlGroupId() + "/" + index.getMirrorId());
				throw createRemoteReplicationException(ERR_LOGICAL);
			}
			ret.add(found);
		}
		return ret;
	}

	/**
	 * 選択したミラーのジャーナルの先頭のジャーナルボリュームがユーザのリソースグループにあるかを確かめる
	 * @param dc		DC（ジャーナルグループ情報とリソースグループを取得したもの）
	 * @param mirrors	ミラー
	 */
	public static void checkTopJnlVolRsSelectedMirror(SJctrDataController dc, List<SJmoUniversalReplicatorJnlGrpMirror> mirrors) {
		SJmoUniversalReplicatorJnlGrpMgr jnlMgr = getSJmoUniversalReplicatorJnlGrpMgr(dc);
		SJctrResourceGroupUtility rsgUtil = getSJctrResourceGroupUtility(dc);
		for (SJmoUniversalReplicatorJnlGrpMirror mirror : mirrors) {
			SJmoUniversalReplicatorJnlGrp jnl = jnlMgr.getJnlGroup(mirror);
			if (jnl == null || !hasTopJnlVolRs(jnl, rsgUtil)) {
				SJctrLogUty.warn(CLASS_NAME, "checkTopJnlVolRsSelectedMirror", "journal not permitted: " + mirror.getIJnlGroupId());
				throw createRemoteReplicationException(ERR_LOGICAL);
			}
		}
	}

	/**
	 * ミラーのリモートコマンドデバイス（未使用のミラー 0 はジャーナルの TC 用のもの）を取得する
	 */
	private static int getRemoteCommandDevice(SJmoUniversalReplicatorJnlGrpMirror mirror, SJmoUniversalReplicatorJnlGrp jnl) {
		return mirror.getStatus() == 0 && mirror.getMirrorId() == 0 ? jnl.getRcmdDevForTC() : mirror.getRcmdDev();
	}

	/**
	 * ミラーにリモートコマンドデバイスが割り当てられているか
	 * @param mirror	ミラー
	 * @param jnl		ミラーのジャーナル
	 * @return 1 割り当て済み、0 未割り当て、-1 ミラーかジャーナルが無い
	 */
	public static int checkAssignRCmdDevs(SJmoUniversalReplicatorJnlGrpMirror mirror, SJmoUniversalReplicatorJnlGrp jnl) {
		if (mirror == null || jnl == null) {
			return -1;
		}
		return getRemoteCommandDevice(mirror, jnl) >= 0 ? 1 : 0;
	}

	/**
	 * リモートコマンドデバイスの候補（正常な外部ボリュームで、ユーザのリソースグループにあるもの）を取得する
	 * @param ldevDetails	LDEV 詳細
	 * @param rsgUtil		リソースグループユーティリティ
	 * @param ldevStatus	LDEV の状態
	 * @return 候補（LDEV 詳細の順）
	 */
	public static List<SJmoLdevDetail> getRemoteCommadDevices(List<SJmoLdevDetail> ldevDetails, SJctrResourceGroupUtility rsgUtil,
			List<SJmoLdevStatusInfo> ldevStatus) {
		Set<Integer> normal = new HashSet<Integer>();
		for (SJmoLdevStatusInfo status : ldevStatus) {
			if (status.getIStatus() == 0) {
				normal.add(status.getIndex());
			}
		}
		List<SJmoLdevDetail> ret = new ArrayList<SJmoLdevDetail>();
		for (SJmoLdevDetail ldev : ldevDetails) {
			if (ldev.getByVolumeType() == VOLTYPE_EXTERNAL && normal.contains(ldev.getIndex())) {
				ret.add(ldev);
			}
		}
		ret.removeAll(rsgUtil.extractImpossibleLdev(ret));
		return ret;
	}

	/**
	 * このストレージシステムのモデルIDを取得する（ストレージシステムの情報はモデルIDを持たず、
	 * このプログラムの管理するストレージシステムは一つのモデル）
	 * @param subsysInfo ストレージシステムの情報
	 * @return モデルID
	 */
	public int getModelIDfromSubsysInfo(SJmoSubsystemInfo subsysInfo) {
		return MODEL_ID_LOCAL;
	}

	/**
	 * 接続先のポート名を表示文字列にする
	 * @param portName ポート名（無い場合 null）
	 * @return 表示文字列（無い場合 "-"）
	 */
	public String getRemotePortName(String portName) {
		return portName == null ? "-" : portName;
	}

	/**
	 * ミラーのリモートコマンドデバイスを表示文字列にする
	 * @param mirror	ミラー
	 * @param jnl		ミラーのジャーナル
	 * @param ldevUtil	LDEV ユーティリティ
	 * @return LDEV ID（割り当てが無い場合 "-"）
	 */
	public String getRemComDeviceString(SJmoUniversalReplicatorJnlGrpMirror mirror, SJmoUniversalReplicatorJnlGrp jnl,
			SJctrLdevUtility ldevUtil) {
		int dev = getRemoteCommandDevice(mirror, jnl);
		return dev < 0 ? "-" : ldevUtil.toLdevDisplay(new SJmoLdevIndex(dev));
	}

	/**
	 * ジャーナルIDを表示文字列（16 進 3 桁）にする
	 * @param jnl ジャーナル
	 * @return 表示文字列
	 */
	public String getJnlIdString(SJmoUniversalReplicatorJnlGrp jnl) {
		return SJctrComUtility.toHexString(jnl.getIJnlGroupId(), 3, true);
	}

	/**
	 * ジャーナルの種別（有効性）を表示文字列にする
	 * @param jnl ジャーナル
	 * @return "OPEN" または "MAINFRAME" のガイダンス（無い場合 "-"）
	 */
	public String getJournalTypeString(SJmoUniversalReplicatorJnlGrp jnl) {
		int type = checkJnltypeForJnlInfo(jnl);
		return type < 0 ? "-" : comUtil.getGuidance(type == 1 ? "OPEN" : "MAINFRAME");
	}

	/**
	 * ジャーナルの属性を表示文字列にする
	 * @param jnl ジャーナル
	 * @return 属性のガイダンス（知らない属性は "?"）
	 */
	public String getAttributeString(SJmoUniversalReplicatorJnlGrp jnl) {
		return comUtil.getGuidance(ATTRIBUTE_KEYS, jnl.getAttribute(), "?");
	}

	/**
	 * ジャーナルボリューム数を表示文字列にする
	 * @param jnl ジャーナル
	 * @return 表示文字列（10 進）
	 */
	public String getNumOfJournalVolString(SJmoUniversalReplicatorJnlGrp jnl) {
		return SJctrComUtility.toDecString(jnl.getJnlVols().size());
	}

	/**
	 * 上限を表示文字列にする
	 * @param max 上限
	 * @return 表示文字列（例: "(MAX_ALLOWED: 2)"、MAX_ALLOWED はガイダンス）
	 */
	public String getMaxAllowedString(String max) {
		return "(" + comUtil.getGuidance("MAX_ALLOWED") + ": " + max + ")";
	}

	/**
	 * ジャーナルボリュームの容量の合計を表示文字列にする
	 * @param jnl			ジャーナル
	 * @param ldevDetails	LDEV 詳細（LDEV 順）
	 * @param capUtil		容量ユーティリティ
	 * @return 表示文字列（ボリュームが無い場合 "-"、LDEV 詳細の無いボリュームがある場合 "?"）
	 */
	public String getJournalCapacityString(SJmoUniversalReplicatorJnlGrp jnl, List<SJmoLdevDetail> ldevDetails,
			SJctrCapacityUtility capUtil) {
		if (jnl.getJnlVols().isEmpty()) {
			return "-";
		}
		long blocks = 0;
		for (SJmoLdevIndex vol : jnl.getJnlVols()) {
			int pos = Collections.binarySearch(ldevDetails, vol);
			if (pos < 0) {
				return "?";
			}
			blocks += ldevDetails.get(pos).getLLDEVLBASize();
		}
		return capUtil.toUnitString(blocks);
	}

	/**
	 * データボリューム数を表示文字列にする
	 * @param jnl ジャーナル
	 * @return 表示文字列（10 進）
	 */
	public String getNumOfDataVolString(SJmoUniversalReplicatorJnlGrp jnl) {
		return SJctrComUtility.toDecString(jnl.getNumOfDataVol());
	}

	/**
	 * データボリュームの容量を表示文字列にする
	 * @param jnl		ジャーナル
	 * @param capUtil	容量ユーティリティ
	 * @param unit		単位（null は表示に合う単位。CYL は OPEN-V、3390 以外のシリンダ）
	 * @return 表示文字列
	 */
	public String getDataCapacityString(SJmoUniversalReplicatorJnlGrp jnl, SJctrCapacityUtility capUtil, SJctrCapacityUtility.UNIT unit) {
		if (unit == null) {
			return capUtil.toUnitString(jnl.getDataCapacity());
		}
		return capUtil.toString(jnl.getDataCapacity(), unit, -1) + " " + capUtil.getUnitString(unit);
	}

	/**
	 * MP ブレード ID を表示文字列にする
	 * @param jnl ジャーナル
	 * @return 表示文字列（10 進、無い場合 "-"）
	 */
	public String getMpBladeIdString(SJmoUniversalReplicatorJnlGrp jnl) {
		return jnl.getMpBladeId() < 0 ? "-" : SJctrComUtility.toDecString(jnl.getMpBladeId());
	}

	/**
	 * 流入制御を表示文字列にする
	 * @param jnl ジャーナル
	 * @return "ENABLE" または "DISABLE" のガイダンス
	 */
	public String getInflowControlString(SJmoUniversalReplicatorJnlGrp jnl) {
		return comUtil.getGuidance(jnl.getInflowControl() == 1 ? "ENABLE" : "DISABLE");
	}

	/**
	 * データあふれ監視時間を表示文字列にする
	 * @param jnl ジャーナル
	 * @return 秒（10 進、無い場合 "-"）
	 */
	public String getDataOverflowWatchString(SJmoUniversalReplicatorJnlGrp jnl) {
		return jnl.getDataOverflowWatch() < 0 ? "-" : SJctrComUtility.toDecString(jnl.getDataOverflowWatch());
	}

	/**
	 * キャッシュモードを表示文字列にする
	 * @param jnl ジャーナル
	 * @return "ENABLE" または "DISABLE" のガイダンス
	 */
	public String getCacheModeString(SJmoUniversalReplicatorJnlGrp jnl) {
		return comUtil.getGuidance(jnl.getCacheMode() == 1 ? "ENABLE" : "DISABLE");
	}

	/**
	 * タイマ種別を表示文字列にする
	 * @param jnl ジャーナル
	 * @return タイマ種別のガイダンス（無い場合 "-"）
	 */
	public String getTimerTypeString(SJmoUniversalReplicatorJnlGrp jnl) {
		return comUtil.getGuidance(TIMER_TYPE_KEYS, jnl.getTimerType(), "-");
	}
}
