package lanvivan.sn2.controller.com;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.connector.kind.SJmoGetTiSnapshotPairList;
import lanvivan.sn2.model.data.replication.SJmoReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationTiPairVolInfo;
import lanvivan.sn2.model.data.replication.local.SJmoSnapshotSetIndex;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolInfo;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolMu;
import lanvivan.sn2.model.data.replication.local.SJmoTiSnapshotPair;
import lanvivan.sn2.model.data.replication.local.SJmoTiSnapshotPairList;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * TI（スナップショット）ペアのユーティリティ<br>
 * エラーは機能 209 の SJcException。
 */
public class SJctrTiReplicationUtility {

	/** 機能ID: ローカルレプリケーション */
	private static final int FUNC_ID = 209;

	/**
	 * P-VOL と MU 番号の組を作る
	 * @param ldkc	LDKC 番号
	 * @param cu	CU 番号
	 * @param ldev	LDEV 番号
	 * @param mu	MU 番号
	 * @return P-VOL と MU 番号の組
	 */
	public static SJmoTiPvolMu createTiPVolMuInfo(int ldkc, int cu, int ldev, int mu) {
		SJmoLdevIndex pvol = new SJmoLdevIndex();
		pvol.setLdevIndex(ldkc, cu, ldev);
		return new SJmoTiPvolMu(pvol, (short) mu);
	}

	/**
	 * 選択したスナップショットグループのペアを取得する
	 * @param snapshots	スナップショットグループ
	 * @param list		スナップショットペア一覧（ペアは P-VOL 情報から取るため使わない）
	 * @param infos		P-VOL 情報（LDEV 順）
	 * @return ペア（グループの P-VOL、MU の順。P-VOL 情報に無い組は除く）
	 */
	public static List<SJmoLocalReplicationPairVolInfo> generatetLocalReplicationPairVolInfoListFromSnapshot(
			List<SJmoTiSnapshotPair> snapshots, SJmoTiSnapshotPairList list, SJmoTiPvolInfo[] infos) {
		List<SJmoLocalReplicationPairVolInfo> ret = new ArrayList<SJmoLocalReplicationPairVolInfo>();
		for (SJmoTiSnapshotPair snapshot : snapshots) {
			for (SJmoTiPvolMu pvolMu : snapshot.getPvolMu()) {
				for (SJmoLocalReplicationTiPairVolInfo pair : getPairs(infos, pvolMu)) {
					if (pair.getSMuNum() == pvolMu.getMu()) {
						ret.add(pair);
					}
				}
			}
		}
		return ret;
	}

	/**
	 * 選択した P-VOL のペアを取得する
	 * @param pvols	P-VOL
	 * @param list	スナップショットペア一覧（ペアは P-VOL 情報から取るため使わない）
	 * @param infos	P-VOL 情報（LDEV 順）
	 * @return ペア（P-VOL、MU の順。TI の P-VOL でないものは除く）
	 */
	public static List<SJmoLocalReplicationPairVolInfo> generatetLocalReplicationPairVolInfoListFromTiPvol(
			List<SJmoLdevIndex> pvols, SJmoTiSnapshotPairList list, SJmoTiPvolInfo[] infos) {
		List<SJmoLocalReplicationPairVolInfo> ret = new ArrayList<SJmoLocalReplicationPairVolInfo>();
		for (SJmoLdevIndex pvol : pvols) {
			ret.addAll(getPairs(infos, pvol));
		}
		return ret;
	}

	/**
	 * P-VOL のペアを取得する（P-VOL 情報に無い場合は空）
	 */
	private static List<SJmoLocalReplicationTiPairVolInfo> getPairs(SJmoTiPvolInfo[] infos, SJmoLdevIndex pvol) {
		int pos = Arrays.binarySearch(infos, pvol);
		return pos < 0 ? new ArrayList<SJmoLocalReplicationTiPairVolInfo>() : infos[pos].getTiPairVolInfo();
	}

	/**
	 * TI ペアの表の容量の表示情報を設定する
	 * @param table		表
	 * @param pairList	ペア（null 可）
	 */
	public static void makeLocalPairCapacityUnit(SJctrTableDataModel table, List<? extends SJmoLocalReplicationTiPairVolInfo> pairList) {
		SJctrReplicationUtility.makeLocalPairCapacityUnit(table, pairList);
	}

	/**
	 * 選択したペア（または P-VOL）のボリュームがユーザのリソースグループにあるかを確かめる
	 * @param dc		DC（リソースグループを取得したもの）
	 * @param uc		ユーザコントローラ
	 * @param selected	選択した行（ペア、または P-VOL）
	 */
	public static void checkRSGInfoFromSelectedTiPairPairVolInfoList(SJctrDataController dc, SJctrUserController uc, List<?> selected) {
		checkRsg(dc, uc, selected);
	}

	/**
	 * 選択したスナップショットグループ（またはペア）のボリュームがユーザのリソースグループにあるかを確かめる
	 * @param dc		DC（リソースグループとスナップショットペア一覧を取得したもの）
	 * @param uc		ユーザコントローラ
	 * @param selected	選択した行（スナップショットグループ、またはペア）
	 */
	public static void checkRSGInfoFromSelectedTiPairList(SJctrDataController dc, SJctrUserController uc, List<?> selected) {
		checkRsg(dc, uc, selected);
	}

	/**
	 * 行のボリューム（ペアは P-VOL と S-VOL、スナップショットグループはその P-VOL）がすべてユーザのリソースグループに
	 * あるかを確かめる（無いものがある場合、取得していないデータがある場合は 107001）
	 */
	private static void checkRsg(SJctrDataController dc, SJctrUserController uc, List<?> selected) {
		List<SJmoLdevIndex> ldevs = new ArrayList<SJmoLdevIndex>();
		for (Object row : selected) {
			if (row instanceof SJmoReplicationPairVolInfo) {
				SJmoReplicationPairVolInfo pair = (SJmoReplicationPairVolInfo) row;
				ldevs.add(pair.getPVolIndex());
				if (pair.getSVolIndex() != null) {
					ldevs.add(pair.getSVolIndex());
				}
			} else if (row instanceof SJmoSnapshotSetIndex) {
				SJmoTiSnapshotPairList list = (SJmoTiSnapshotPairList) SJctrReplicationUtility.getModelList(dc, SJmoGetTiSnapshotPairList.class, FUNC_ID).get(0);
				for (SJmoTiSnapshotPair snapshot : list.getSnapshotPair()) {
					if (snapshot != null && snapshot.getSnapshotID() == ((SJmoSnapshotSetIndex) row).getIndex()) {
						ldevs.addAll(Arrays.asList(snapshot.getPvolMu()));
					}
				}
			} else {
				ldevs.add((SJmoLdevIndex) row);
			}
		}
		SJmoRSGgetAllRsgs rsgs = (SJmoRSGgetAllRsgs) SJctrReplicationUtility.getModelList(dc, SJmoGetRSGgetAllRsgs.class, FUNC_ID).get(0);
		List<SJmoLdevIndex> impossible = new SJctrResourceGroupUtility(uc, rsgs).extractImpossibleLdev(ldevs);
		if (!impossible.isEmpty()) {
			dc.getLogUty().putlog("checkRSGInfo", "not in the user's resource groups: " + impossible);
			throw new SJctrError(FUNC_ID, 22, 107001).createException();
		}
	}
}
