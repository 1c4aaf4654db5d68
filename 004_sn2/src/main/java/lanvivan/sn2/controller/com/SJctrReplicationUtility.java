package lanvivan.sn2.controller.com;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.replication.SJmoReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.local.manager.SJmoLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * レプリケーションのユーティリティ
 */
public class SJctrReplicationUtility {

	/** ログのクラス名 */
	private static final String CLASS_NAME = SJctrReplicationUtility.class.getSimpleName();

	/** ローカルペアのコピー種別: スナップショット */
	private static final short COPY_TYPE_SNAPSHOT = 3;

	/** ローカルペアのコピー種別: メインフレームの複製 */
	private static final short COPY_TYPE_MAINFRAME = 0;

	/**
	 * LDEV ごとの Map のキー（ボリューム ID）を取得する
	 * @param obj LDEV インデックス、または LUN パス（その LDEV）
	 * @return ボリューム ID（LDKC&lt;&lt;16 | CU&lt;&lt;8 | LDEV）
	 */
	public static int getLdevIndexKey(Comparable<?> obj) {
		SJmoLdevIndex ldev = obj instanceof SJmoPortLunDetail ? ((SJmoPortLunDetail) obj).getLdevIndex() : (SJmoLdevIndex) obj;
		return ldev.getIndex();
	}

	/**
	 * DC の取得したモデルデータ（キャッシュにあればキャッシュ）を取得する
	 * @param dc		DC
	 * @param kindClass	取得種別のクラス
	 * @param funcId	無い場合のエラーの機能ID
	 * @return モデルデータ（無い、または空の場合は 107001）
	 */
	static List<?> getModelList(SJctrDataController dc, Class<?> kindClass, int funcId) {
		List<?> list = dc.getCache(kindClass);
		if (list == null || list.isEmpty() || list.get(0) == null) {
			SJctrLogUty.warn(CLASS_NAME, "getModelList", kindClass.getSimpleName() + " not read");
			throw new SJctrError(funcId, 22, 107001).createException();
		}
		return list;
	}

	/**
	 * DC の取得したポート詳細（ポート順）を取得する
	 * @param dc DC
	 * @return ポート詳細
	 */
	@SuppressWarnings("unchecked")
	public static List<SJmoPortDetail> getSJmoPortDetail(SJctrDataController dc) {
		return (List<SJmoPortDetail>) getModelList(dc, SJmoGetPortDetail.class, 210);
	}

	/**
	 * DC の取得した LDEV 詳細（LDEV 順）を取得する
	 * @param dc DC
	 * @return LDEV 詳細
	 */
	@SuppressWarnings("unchecked")
	public static List<SJmoLdevDetail> getSJmoLdevDetail(SJctrDataController dc) {
		return (List<SJmoLdevDetail>) getModelList(dc, SJmoGetLdevDetail.class, 210);
	}

	/**
	 * DC の取得したリソースグループを取得する
	 * @param dc DC
	 * @return リソースグループ（取得していない場合 null）
	 */
	@SuppressWarnings("unchecked")
	public static List<SJmoRSGgetAllRsgs> getSJmoRSGgetAllRsgs(SJctrDataController dc) {
		return (List<SJmoRSGgetAllRsgs>) dc.getCache(SJmoGetRSGgetAllRsgs.class);
	}

	/**
	 * リソースグループの取得結果から、ストレージシステムのすべてのリソースグループを取り出す
	 * @param dc		DC
	 * @param rsgList	取得結果
	 * @return すべてのリソースグループ（無い場合は機能 210 の 107001）
	 */
	public static SJmoRSGgetAllRsgs checkSJmoRSGgetAllRsgsInfo(SJctrDataController dc, List<SJmoRSGgetAllRsgs> rsgList) {
		if (rsgList == null || rsgList.isEmpty() || rsgList.get(0) == null) {
			dc.getLogUty().putlog("checkSJmoRSGgetAllRsgsInfo", "SJmoRSGgetAllRsgs not read");
			throw SJctrRemoteReplicationUtility.createRemoteReplicationException(107001);
		}
		return rsgList.get(0);
	}

	/**
	 * ペアの状態がすべて許す状態か
	 * @param pairList	ペア
	 * @param statuses	許す状態
	 * @return すべて許す状態の場合 true
	 */
	public static boolean checkLocalPairVolListStatus(List<? extends SJmoReplicationPairVolInfo> pairList, int[] statuses) {
		for (SJmoReplicationPairVolInfo pair : pairList) {
			boolean found = false;
			for (int status : statuses) {
				found |= pair.getSPairStatus() == status;
			}
			if (!found) {
				return false;
			}
		}
		return true;
	}

	/**
	 * スナップショットペアの一覧（P-VOL の LDEV 詳細があり、P-VOL がユーザのリソースグループにあるもの）を取得する
	 * @param pairInfoMgr	ローカルペア
	 * @param rsgUtil		リソースグループユーティリティ
	 * @param ldevDetails	LDEV 詳細（LDEV 順）
	 * @return スナップショットペア（ローカルペアの順）
	 */
	public static List<SJmoLocalReplicationPairVolInfo> getLocalPairVolViewSsPairsList(SJmoLocalReplicationPairVolInfoMgr pairInfoMgr,
			SJctrResourceGroupUtility rsgUtil, List<SJmoLdevDetail> ldevDetails) {
		List<SJmoLocalReplicationPairVolInfo> ret = new ArrayList<SJmoLocalReplicationPairVolInfo>();
		for (SJmoLocalReplicationPairVolInfo pair : pairInfoMgr.getAlLocalReplicationPairVolInfo()) {
			if (pair.getSCopyType() == COPY_TYPE_SNAPSHOT && Collections.binarySearch(ldevDetails, pair.getPVolIndex()) >= 0
					&& rsgUtil.extractImpossibleLdev(Collections.singletonList(pair.getPVolIndex())).isEmpty()) {
				ret.add(pair);
			}
		}
		return ret;
	}

	/**
	 * ローカルペアの表の容量の表示情報を設定する（メインフレームの複製があればメインフレーム、他はオープン）
	 * @param table		表
	 * @param pairList	ペア（null 可）
	 */
	public static void makeLocalPairCapacityUnit(SJctrTableDataModel table, List<? extends SJmoReplicationPairVolInfo> pairList) {
		boolean open = false;
		boolean mf = false;
		if (pairList != null) {
			for (SJmoReplicationPairVolInfo pair : pairList) {
				if (pair.getSCopyType() == COPY_TYPE_MAINFRAME) {
					mf = true;
				} else {
					open = true;
				}
			}
		}
		table.setCapacityFlg(true);
		table.setOpenVolumeFlg(open);
		table.setMainframeVolumeFlg(mf);
	}
}
