/*
 * Holds the storage system data shared by the model: port details, external volumes by parity
 * group, replication pair positions, and key-value configuration responses cached per request
 * name. Update code stores each part through a setRenew method and readers fetch it through the
 * getters, which return null until set. The list and pair fields are guarded by this object's
 * monitor, while the response cache is a concurrent map filled lazily. clear drops everything and
 * advances a generation counter so a read already running cannot refill the cache afterwards.
 */
package lanvivan.sn2.model.data;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.elbelio.lanvivan.data.SanObject;
import com.elbelio.lanvivan.rmi.SanResponse;

import lanvivan.common.Robj_interface_RJiPGIndex;
import lanvivan.common.Robj_interface_RJiPairStatus;
import lanvivan.serverux.dataimpl.RJiPortInfoDetail;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.exdevice.SJmoExdVolumeInfo;
import lanvivan.sn2.model.data.util.SJmoKeyValueUtility;
import lanvivan.sn2.model.data.util.SJmoRenewMappedExdVolPg;
import lanvivan.sn2.model.inf.SJmoKeyValueDefine_IF;

/**
 * データマネージャ<br>
 * モデルデータの更新（SJmoDataUpdate のサブクラス）がストレージシステムの応答を設定し、取得種別の読み込み処理が
 * 読む。キー・バリューインタフェースの構成の応答も要求名ごとに保持し、同じ構成を読む取得種別が共有する。
 * モデルマネージャの refresh で破棄する（未設定は null）。
 */
public class SJmoModelDataMgr implements SJmoKeyValueDefine_IF {

	/** ポート詳細（ポート順） */
	private List<SJmoPortDetail> portDetail;

	/** 外部ボリューム（パリティグループ順） */
	private List<SJmoExdVolumeInfo> exdVolumeInfo;

	/** レプリケーションペアのボリューム位置情報 */
	private Robj_interface_RJiPairStatus pairVolPosInfo;

	/** キー・バリューインタフェースの構成の応答（要求名ごと） */
	private final Map<String, SanResponse> keyValueResponse = new ConcurrentHashMap<String, SanResponse>();

	/** 破棄の世代（破棄ごとに進める） */
	private int generation;

	/**
	 * ポート詳細を設定する（iSCSI ポートには iSCSI の情報と現在の状態を加える）
	 * @param ports			ポート詳細
	 * @param iscsiPort		iSCSI ポートの一覧（iScsiPorts: Id、IPv4Address、TcpPort。iSCSI ポートが無い場合は null）
	 * @param iscsiPortCur	iSCSI ポートの現在の状態（iScsiPorts: Id、Speed。iSCSI ポートが無い場合は null）
	 * @throws SJmoException 設定できない場合
	 */
	public synchronized void setRenewPortDetailData(RJiPortInfoDetail[] ports, SanResponse iscsiPort, SanResponse iscsiPortCur) throws SJmoException {
		// A new list is built and assigned only at the end, so a list handed out earlier by
		// getPortDetail is never changed by a later refresh.
		List<SJmoPortDetail> list = new ArrayList<SJmoPortDetail>();
		for (RJiPortInfoDetail port : ports) {
			SJmoPortDetail detail = new SJmoPortDetail(port);
			// A port counts as iSCSI only when the iSCSI port response has an entry whose Id
			// equals this port number; otherwise the detail keeps its empty address, TCP port -1
			// and empty speed.
			SanObject info = findIscsiPort(iscsiPort, port.getSPort());
			if (info != null) {
				// The current-state lookup is separate; when it has no entry for the port, speed
				// becomes an empty string while address and TCP port still come from the first
				// response.
				SanObject cur = findIscsiPort(iscsiPortCur, port.getSPort());
				detail.setIscsiPort(SJmoKeyValueUtility.getString(info, "IPv4Address"),
						SJmoKeyValueUtility.getInt(info, "TcpPort", -1),
						cur == null ? "" : SJmoKeyValueUtility.getString(cur, "Speed"));
			}
			list.add(detail);
		}
		// Orders the details by port number through SJmoPortIndex.compareTo.
		Collections.sort(list);
		portDetail = list;
	}

	/**
	 * ポート詳細を取得する
	 * @return ポート詳細（未設定は null）
	 */
	public synchronized List<SJmoPortDetail> getPortDetail() {
		return portDetail;
	}

	/**
	 * 設定されたデータを破棄する
	 */
	public synchronized void clear() {
		portDetail = null;
		exdVolumeInfo = null;
		pairVolPosInfo = null;
		// Advancing the generation makes any getKeyValueResponse call whose read began before this
		// clear skip storing its result.
		generation++;
		keyValueResponse.clear();
	}

	/**
	 * キー・バリューインタフェースの構成の要求の応答を取得する（保持していなければ要求を送り、破棄まで保持する）
	 * @param request 要求名
	 * @return 応答
	 * @throws SJmoException 読めない場合
	 */
	public SanResponse getKeyValueResponse(String request) throws SJmoException {
		// The read runs outside the monitor so the synchronized getters are not blocked meanwhile;
		// two threads missing the same name may both read, and the later put overwrites the
		// earlier one.
		SanResponse response = keyValueResponse.get(request);
		if (response == null) {
			int gen;
			synchronized (this) {
				gen = generation;
			}
			response = SJmoKeyValueUtility.read(request);
			synchronized (this) {
				// Stores the response only if no clear happened during the read; otherwise it is
				// still returned to this caller but not kept, e.g. generation 3 captured, clear
				// moves it to 4, nothing is put.
				if (gen == generation) {
					keyValueResponse.put(request, response);
				}
			}
		}
		return response;
	}

	/**
	 * FB4パリティグループにマッピングされた外部ボリュームを設定する
	 * @param volumes	外部ボリューム（null の要素は無視する）
	 * @param pgIndex	読んだパリティグループ
	 * @param bAll		true: すべての外部ボリュームを置き換える、false: 読んだパリティグループの外部ボリュームを置き換える
	 */
	public synchronized void setRenewPgInfoData(SJmoRenewMappedExdVolPg[] volumes, Robj_interface_RJiPGIndex[] pgIndex, boolean bAll) {
		List<SJmoExdVolumeInfo> list = new ArrayList<SJmoExdVolumeInfo>();
		// With bAll false the old volumes are kept except those whose parity group is in pgIndex,
		// so re-read groups are replaced rather than duplicated; with no earlier list only the new
		// volumes remain.
		if (!bAll && exdVolumeInfo != null) {
			for (SJmoExdVolumeInfo vol : exdVolumeInfo) {
				if (!contains(pgIndex, vol)) {
					list.add(vol);
				}
			}
		}
		for (SJmoRenewMappedExdVolPg vol : volumes) {
			if (vol != null) {
				list.add(vol);
			}
		}
		// List.sort is stable, so volumes sharing a parity group keep the kept-before-new order.
		list.sort((a, b) -> Integer.compare(pgIndexOf(a), pgIndexOf(b)));
		exdVolumeInfo = list;
	}

	/**
	 * 外部ボリュームを取得する
	 * @return 外部ボリューム（パリティグループ順、未設定は null）
	 */
	public synchronized List<SJmoExdVolumeInfo> getExdVolumeInfo() {
		return exdVolumeInfo;
	}

	/**
	 * レプリケーションペアのボリューム位置情報を設定する
	 * @param pairStatus ペアの位置情報
	 */
	public synchronized void setRenewReplicationPairVolPosInfo(Robj_interface_RJiPairStatus pairStatus) {
		pairVolPosInfo = pairStatus;
	}

	/**
	 * レプリケーションペアのボリューム位置情報を取得する
	 * @return ペアの位置情報（未設定は null）
	 */
	public synchronized Robj_interface_RJiPairStatus getReplicationPairVolPosInfo() {
		return pairVolPosInfo;
	}

	/** 外部ボリュームのパリティグループが一覧にあるか */
	private static boolean contains(Robj_interface_RJiPGIndex[] pgIndex, SJmoExdVolumeInfo vol) {
		for (Robj_interface_RJiPGIndex pg : pgIndex) {
			// Packs FB4 into the high 16 bits and PG into the low bits, the same key pgIndexOf
			// builds; for example FB4 1 and PG 3 give 65536 + 3 = 65539.
			if ((pg.getFB4() << 16 | pg.getPG()) == pgIndexOf(vol)) {
				return true;
			}
		}
		return false;
	}

	/** 外部ボリュームのパリティグループ（FB4&lt;&lt;16 | PG） */
	private static int pgIndexOf(SJmoExdVolumeInfo vol) {
		return vol.getRmiExdVolumeInfo().getIFB4() << 16 | vol.getRmiExdVolumeInfo().getIPG();
	}

	/**
	 * iSCSI ポートの応答から、ポートの要素を探す
	 * @param response	応答（null は無し）
	 * @param port		ポート番号
	 * @return 要素（無い場合は null）
	 */
	private static SanObject findIscsiPort(SanResponse response, int port) {
		// A null response stands for a system with no iSCSI ports, so the search finds nothing.
		if (response != null) {
			for (SanObject obj : SJmoKeyValueUtility.getList(response, LIST_ISCSI_PORTS)) {
				// An entry without an Id reads as -1 here.
				if (SJmoKeyValueUtility.getInt(obj, "Id", -1) == port) {
					return obj;
				}
			}
		}
		return null;
	}
}
