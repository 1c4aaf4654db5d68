/*
 * Registers readers on the model manager that turn storage-system configuration into model data
 * lists. Most readers take a list or object from a key-value response through the data manager,
 * map each record through a model constructor, and sort by the model's natural order. Several
 * kinds read the same LDEV list: detail, status, guard, LUSE, nickname, UUID, CU usage, VDEV free
 * space and HDP relations. Port detail instead comes from the data manager, filled on demand by
 * SJmoPortDetailUpdate. Host groups, iSCSI targets and LUN paths are grouped per port. The helpers
 * one, map and readList are shared with the external-storage and replication readers.
 */
package lanvivan.sn2.model.connector;

import static lanvivan.sn2.model.data.util.SJmoKeyValueUtility.getInt;
import static lanvivan.sn2.model.data.util.SJmoKeyValueUtility.getIntArray;
import static lanvivan.sn2.model.data.util.SJmoKeyValueUtility.getList;
import static lanvivan.sn2.model.data.util.SJmoKeyValueUtility.getLong;
import static lanvivan.sn2.model.data.util.SJmoKeyValueUtility.getObj;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Function;
import java.util.function.IntFunction;

import com.elbelio.lanvivan.data.SanObject;

import lanvivan.serverux.dataimpl.POOLgetAllPoolInfoEx;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoModelMgr;
import lanvivan.sn2.model.connector.kind.*;
import lanvivan.sn2.model.data.SJmoModelDataMgr;
import lanvivan.sn2.model.data.device.SJmoPdevDetail;
import lanvivan.sn2.model.data.device.SJmoPortAttributeInfo;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortIndex;
import lanvivan.sn2.model.data.group.SJmoHDPRelation;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolNameInfo;
import lanvivan.sn2.model.data.group.SJmoPoolSummary;
import lanvivan.sn2.model.data.group.SJmoPoolTieringPolicy;
import lanvivan.sn2.model.data.group.SJmoPoolVolInfo;
import lanvivan.sn2.model.data.huvm.SJmoHUVMVirtualDkc;
import lanvivan.sn2.model.data.huvm.SJmoHUVMVirtualLdev;
import lanvivan.sn2.model.data.lu.SJmoHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.lu.SJmoPortLunInfo;
import lanvivan.sn2.model.data.ownership.SJmoAllDKCInfo;
import lanvivan.sn2.model.data.ownership.SJmoDKCInfo;
import lanvivan.sn2.model.data.rsg.SJmoRSGInfo;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetRsg;
import lanvivan.sn2.model.data.system.SJmoClprInfo;
import lanvivan.sn2.model.data.system.SJmoSubsystemInfo;
import lanvivan.sn2.model.data.volume.SJmoCuLdevIdInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevGuardInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.data.volume.SJmoLdevLuseInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevNicknameInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevStatusInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevUuidInfo;
import lanvivan.sn2.model.data.volume.SJmoPgDetail;
import lanvivan.sn2.model.data.volume.SJmoPgEncryptionInfo;
import lanvivan.sn2.model.data.volume.SJmoPgIndex;
import lanvivan.sn2.model.data.volume.SJmoPgScatteredInfo;
import lanvivan.sn2.model.data.volume.SJmoSsidDetail;
import lanvivan.sn2.model.data.volume.SJmoVdevDetail;
import lanvivan.sn2.model.inf.SJmoKeyValueDefine_IF;
import lanvivan.sn2.model.update.SJmoPortDetailUpdate;
import lanvivan.sn2.modelrc.util.SJmoRscUtil;

/**
 * ストレージシステムのリソース（システム、筐体、CLPR、SSID、LDEV、パリティグループ、ドライブ、プール、ポート、
 * ホストグループ、iSCSI ターゲット、LUN パス、リソースグループ、仮想ストレージマシン）の取得種別の読み込み処理<br>
 * ポート詳細はモデルデータの更新（SJmoPortDetailUpdate）で、その他はキー・バリューインタフェースの構成の一覧
 * （SJmoKeyValueDefine_IF）で読む（応答はデータマネージャが保持し、同じ構成を読む取得種別が共有する）。
 * 一覧はインデックス（LDEV、パリティグループ、プール、ポート）の順に並べる。
 */
public class SJmoResourceKindReaders implements SJmoKeyValueDefine_IF {

	/** ボリューム種別: HDP の仮想ボリューム */
	private static final int VOL_TYPE_HDP = 3;

	/**
	 * 読み込み処理をモデルマネージャに登録する
	 * @param mgr モデルマネージャ
	 */
	public static void register(SJmoModelMgr mgr) {
		// システム、筐体
		mgr.setReader(SJmoGetSubsystemInfo.class, d -> one(new SJmoSubsystemInfo(readObj(KV_GET_SYSTEM, LIST_SYSTEM))));
		// Chassis records are appended to a single all-DKC object, which is returned as a
		// one-element list.
		mgr.setReader(SJmoGetAllDKCInfo.class, d -> {
			SJmoAllDKCInfo all = new SJmoAllDKCInfo();
			all.getDKCInfo().addAll(map(readList(KV_GET_CHASSIS, LIST_CHASSIS), SJmoDKCInfo::new));
			return one(all);
		});
		// The CLPR and SSID lists keep response order; they are not passed through sorted.
		mgr.setReader(SJmoGetClprInfo.class, d -> map(readList(KV_GET_CLPRS, LIST_CLPRS), SJmoClprInfo::new));
		mgr.setReader(SJmoGetSsidDetail.class, d -> map(readList(KV_GET_SSIDS, LIST_SSIDS), SJmoSsidDetail::new));
		// LDEV utilization pairs the current count of LDEV records with maxLdevs from the system
		// object (default 0); the SSID reader below does the same with maxSsids.
		mgr.setReader(SJmoGetRscUtilLdev.class, d -> one(new SJmoRscUtil("LDEV", ldevs().size(),
				getLong(readObj(KV_GET_SYSTEM, LIST_SYSTEM), "maxLdevs", 0))));
		mgr.setReader(SJmoGetRscUtilSsid.class, d -> one(new SJmoRscUtil("SSID", readList(KV_GET_SSIDS, LIST_SSIDS).size(),
				getLong(readObj(KV_GET_SYSTEM, LIST_SYSTEM), "maxSsids", 0))));
		mgr.setReader(SJmoGetHUVMVirtualDkc.class, d -> map(readList(KV_GET_VIRTUAL_DKCS, LIST_VIRTUAL_DKCS), SJmoHUVMVirtualDkc::new));
		// Only LDEVs whose virtualLdev value is 0 or more (default -1) become virtual-LDEV
		// entries.
		mgr.setReader(SJmoGetHUVMVirtualLdev.class, d -> sorted(map(ldevs(o -> getInt(o, "virtualLdev", -1) >= 0), SJmoHUVMVirtualLdev::new)));
		mgr.setReader(SJmoGetRSGgetAllRsgs.class, d -> one(rsgs()));
		// LDEV、パリティグループ、ドライブ
		mgr.setReader(SJmoGetLdevDetail.class, d -> sorted(map(ldevs(), SJmoLdevDetail::new)));
		mgr.setReader(SJmoGetLdevStatusInfo.class, d -> sorted(map(ldevs(), SJmoLdevStatusInfo::new)));
		mgr.setReader(SJmoGetLdevGuardInfo.class, d -> sorted(map(ldevs(), SJmoLdevGuardInfo::new)));
		mgr.setReader(SJmoGetLdevLuseInfo.class, d -> sorted(map(ldevs(), SJmoLdevLuseInfo::new)));
		mgr.setReader(SJmoGetLdevNicknameInfo.class, d -> sorted(map(ldevs(), SJmoLdevNicknameInfo::new)));
		mgr.setReader(SJmoGetLdevUuidInfo.class, d -> sorted(map(ldevs(), SJmoLdevUuidInfo::new)));
		// CU usage, VDEV free space and the pool summary aggregate across records, so they use
		// dedicated methods rather than map.
		mgr.setReader(SJmoGetCuLdevIdInfo.class, d -> cuLdevIds());
		mgr.setReader(SJmoGetPgDetail.class, d -> sorted(map(pgs(), SJmoPgDetail::new)));
		mgr.setReader(SJmoGetPgScatteredInfo.class, d -> sorted(map(pgs(), SJmoPgScatteredInfo::new)));
		mgr.setReader(SJmoGetPgEncryptionInfo.class, d -> sorted(map(pgs(), SJmoPgEncryptionInfo::new)));
		mgr.setReader(SJmoGetVdevDetail.class, d -> vdevs());
		mgr.setReader(SJmoGetPdevDetail.class, d -> sorted(map(readList(KV_GET_DRIVES, LIST_DRIVES), SJmoPdevDetail::new)));
		// プール
		mgr.setReader(SJmoGetPoolDetail.class, d -> sorted(map(pools(), SJmoPoolDetail::new)));
		mgr.setReader(SJmoGetPoolNameInfo.class, d -> sorted(map(pools(), SJmoPoolNameInfo::new)));
		mgr.setReader(SJmoGetPoolTieringPolicy.class, d -> sorted(map(readList(KV_GET_TIERING_POLICIES, LIST_TIERING_POLICIES), SJmoPoolTieringPolicy::new)));
		// Each pool's own volume list is added to one list, which is then sorted across all pools.
		mgr.setReader(SJmoGetPoolVolDetail.class, d -> {
			List<SJmoPoolVolInfo> vols = new ArrayList<SJmoPoolVolInfo>();
			for (SJmoPoolDetail pool : map(pools(), SJmoPoolDetail::new)) {
				vols.addAll(pool.getAlPoolVol());
			}
			return sorted(vols);
		});
		mgr.setReader(SJmoGetPoolSummary.class, d -> one(poolSummary()));
		// HDP relations come only from LDEVs of type 3. The by-pool variant re-sorts the
		// LDEV-ordered list by pool ID, and because List.sort is stable, LDEVs within a pool stay
		// in LDEV order.
		mgr.setReader(SJmoGetHDPRelation.class, d -> sorted(map(ldevs(o -> getInt(o, "type", 0) == VOL_TYPE_HDP), SJmoHDPRelation::new)));
		mgr.setReader(SJmoGetHDPRelationbyPool.class, d -> {
			List<SJmoHDPRelation> list = sorted(map(ldevs(o -> getInt(o, "type", 0) == VOL_TYPE_HDP), SJmoHDPRelation::new));
			list.sort(Comparator.comparingInt(SJmoHDPRelation::getIPoolId));
			return list;
		});
		// ポート、ホストグループ、iSCSI ターゲット、LUN パス
		mgr.setReader(SJmoGetPortDetail.class, d -> portDetail(mgr));
		// Port attributes are mapped from the port-detail list, keeping its order.
		mgr.setReader(SJmoGetPortAttributeInfo.class, d -> map(portDetail(mgr), SJmoPortAttributeInfo::new));
		// Host groups are grouped by port and ordered by host-group number; iSCSI targets use
		// their natural order; LUN paths are ordered by host group, then LUN.
		mgr.setReader(SJmoGetPortHostGroupInfo.class, d -> byPort(map(readList(KV_GET_HOST_GROUPS, LIST_HOST_GROUPS), SJmoHostGroupInfo::new),
				SJmoPortHostGroupInfo::new, SJmoPortHostGroupInfo::getAlPortHostGroup, Comparator.comparingInt(SJmoHostGroupInfo::getSHostGroup)));
		mgr.setReader(SJmoGetPortIscsiTargetInfo.class, d -> byPort(map(readList(KV_GET_ISCSI_TARGETS, LIST_ISCSI_TARGETS), SJmoIscsiTargetInfo::new),
				SJmoPortIscsiTargetInfo::new, SJmoPortIscsiTargetInfo::getAlPortIscsiTarget, Comparator.naturalOrder()));
		mgr.setReader(SJmoGetPortLunInfo.class, d -> byPort(map(readList(KV_GET_LUN_PATHS, LIST_LUN_PATHS), SJmoPortLunDetail::new),
				SJmoPortLunInfo::new, SJmoPortLunInfo::getAlPortLun,
				Comparator.comparingInt(SJmoPortLunDetail::getSHostGroup).thenComparingInt(SJmoPortLunDetail::getSLUN)));
	}

	/** 1 件の一覧（外部ストレージとレプリケーションの読み込み処理も使う） */
	static <T> List<T> one(T data) {
		// Capacity 1, since the list holds only the single wrapped item.
		List<T> list = new ArrayList<T>(1);
		list.add(data);
		return list;
	}

	/** 一覧の要素（構成の一覧の要素ほか）をモデルデータにする（外部ストレージとレプリケーションの読み込み処理も使う） */
	static <S, T> List<T> map(List<S> src, Function<S, T> create) {
		// Keeps source order and makes one result per source element; an empty source gives an
		// empty list.
		List<T> list = new ArrayList<T>(src.size());
		for (S obj : src) {
			list.add(create.apply(obj));
		}
		return list;
	}

	/**
	 * 構成の一覧を読む（要求の応答はデータマネージャが保持する。外部ストレージとレプリケーションの読み込み処理も使う）
	 * @param request	要求名
	 * @param member	メンバ名
	 * @return 一覧（呼び出しごとに新しいリスト、無い場合は空）
	 * @throws SJmoException 読めない場合
	 */
	static List<SanObject> readList(String request, String member) throws SJmoException {
		// Looks up the response by request name through the singleton model manager's data
		// manager, then extracts the named member list.
		return getList(SJmoModelMgr.getModelMgr().getModelDataMgr().getKeyValueResponse(request), member);
	}

	/** 構成のオブジェクトを読む（要求の応答はデータマネージャが保持する。無い場合は空のオブジェクト） */
	private static SanObject readObj(String request, String member) throws SJmoException {
		// Same lookup as readList, but extracts a single object member, as used for the system
		// record.
		return getObj(SJmoModelMgr.getModelMgr().getModelDataMgr().getKeyValueResponse(request), member);
	}

	/** インデックスの順に並べる */
	private static <T extends Comparable<Object>> List<T> sorted(List<T> list) {
		// Sorts in place and returns the same list, so map followed by sorted yields a newly built
		// list in compareTo order.
		Collections.sort(list);
		return list;
	}

	private static List<SanObject> ldevs() throws SJmoException {
		return readList(KV_GET_LDEVS, LIST_LDEVS);
	}

	/** 条件に合う構成の LDEV */
	private static List<SanObject> ldevs(java.util.function.Predicate<SanObject> filter) throws SJmoException {
		// Removes every record the filter rejects from the list ldevs() returned, keeping the
		// matches in their original order.
		List<SanObject> list = ldevs();
		list.removeIf(filter.negate());
		return list;
	}

	private static List<SanObject> pgs() throws SJmoException {
		return readList(KV_GET_PARITY_GROUPS, LIST_PARITY_GROUPS);
	}

	private static List<SanObject> pools() throws SJmoException {
		return readList(KV_GET_POOLS, LIST_POOLS);
	}

	/**
	 * ポート詳細（データマネージャに無ければ SJmoPortDetailUpdate で読む）
	 */
	private static List<SJmoPortDetail> portDetail(SJmoModelMgr mgr) throws SJmoException {
		// A null port list means port detail has not been read; the update then runs and its port
		// list is returned.
		SJmoModelDataMgr data = mgr.getModelDataMgr();
		List<SJmoPortDetail> ports = data.getPortDetail();
		if (ports == null) {
			ports = mgr.update(new SJmoPortDetailUpdate()).getPortDetail();
		}
		return ports;
	}

	/**
	 * ポートごとにまとめる
	 * @param items		ポートの要素
	 * @param newPort	ポートのモデルデータの作成
	 * @param members	ポートのモデルデータの要素の一覧
	 * @param order		要素の順
	 * @return ポートのモデルデータ（ポート順）
	 */
	private static <E extends SJmoPortIndex, P extends SJmoPortIndex> List<P> byPort(List<E> items, IntFunction<P> newPort,
			Function<P, ? extends List<E>> members, Comparator<? super E> order) {
		// The TreeMap is keyed by port number, so the result comes out in ascending port order.
		Map<Short, P> ports = new TreeMap<Short, P>();
		for (E item : items) {
			// The first item for a port creates that port's model object from the port number;
			// each item is then appended to its port's member list.
			members.apply(ports.computeIfAbsent(item.getSPort(), port -> newPort.apply(port))).add(item);
		}
		for (P port : ports.values()) {
			// Member lists are sorted only after all items are grouped, using the comparator the
			// reader supplies.
			members.apply(port).sort(order);
		}
		return new ArrayList<P>(ports.values());
	}

	/**
	 * CU ごとの使用中の LDEV 番号（LDKC、CU の順）
	 */
	private static List<SJmoCuLdevIdInfo> cuLdevIds() throws SJmoException {
		// The TreeMap is keyed by the LDEV index shifted right by 8 bits, giving one entry per
		// LDKC/CU in ascending order.
		Map<Integer, SJmoCuLdevIdInfo> cus = new TreeMap<Integer, SJmoCuLdevIdInfo>();
		for (SanObject obj : ldevs()) {
			SJmoLdevIndex ldev = new SJmoLdevIndex(getInt(obj, "id", -1));
			// For example, index 291 gives key 1, so indexes 256 to 511 share one entry; each LDEV
			// marks its own LDEV number as used in that entry.
			cus.computeIfAbsent(ldev.getIndex() >> 8, cu -> new SJmoCuLdevIdInfo(ldev.getSLdkc(), ldev.getSCu()))
					.getUsedLdev().set(ldev.getSLdev());
		}
		return new ArrayList<SJmoCuLdevIdInfo>(cus.values());
	}

	/**
	 * パリティグループごとの容量と、LDEV が使っていない容量
	 */
	private static List<SJmoVdevDetail> vdevs() throws SJmoException {
		// Sums LDEV sizes per parity group, keyed by the pg array; a group with LDEVs of 100 and
		// 50 maps to 150.
		Map<SJmoPgIndex, Long> used = new HashMap<SJmoPgIndex, Long>();
		for (SanObject ldev : ldevs()) {
			used.merge(new SJmoPgIndex(getIntArray(ldev, "pg")), getLong(ldev, "size", 0), Long::sum);
		}
		List<SJmoVdevDetail> list = new ArrayList<SJmoVdevDetail>();
		for (SJmoPgDetail pg : sorted(map(pgs(), SJmoPgDetail::new))) {
			// Parity groups that no LDEV references get 0; the list follows the parity-group order
			// given by sorted.
			list.add(new SJmoVdevDetail(pg, used.getOrDefault(pg, 0L)));
		}
		return list;
	}

	/**
	 * 全プールの容量集計（スナップショットのプールは QS、HDP のプールは AOU の集計）
	 */
	private static SJmoPoolSummary poolSummary() throws SJmoException {
		POOLgetAllPoolInfoEx rmiSummary = new POOLgetAllPoolInfoEx();
		for (SanObject pool : pools()) {
			long lCapacity = getLong(pool, "capacity", 0);
			long lUsed = getLong(pool, "used", 0);
			// Snapshot pools add to the QS totals and HDP pools add to the AOU totals; pools of
			// any other kind, or with no kind, are left out of both.
			if (getInt(pool, "kind", -1) == SJmoPoolDetail.POOL_KIND_SNAPSHOT) {
				rmiSummary.lQSPoolCapaTotal += lCapacity;
				rmiSummary.lQSPoolUsedTotal += lUsed;
			} else if (getInt(pool, "kind", -1) == SJmoPoolDetail.POOL_KIND_HDP) {
				rmiSummary.lAOUPoolCapaTotal += lCapacity;
				rmiSummary.lAOUPoolUsedTotal += lUsed;
			}
		}
		return new SJmoPoolSummary(rmiSummary);
	}

	/**
	 * リソースグループと、所属するリソース（構成の一覧の id、name、ldevs、ports、parityGroups [FB4, PG, ...]）
	 */
	private static SJmoRSGgetAllRsgs rsgs() throws SJmoException {
		SJmoRSGgetAllRsgs all = new SJmoRSGgetAllRsgs();
		for (SanObject obj : readList(KV_GET_RESOURCE_GROUPS, LIST_RESOURCE_GROUPS)) {
			SJmoRSGgetRsg rsg = new SJmoRSGgetRsg();
			rsg.setRsgInfo(new SJmoRSGInfo(obj));
			for (int ldev : getIntArray(obj, "ldevs")) {
				rsg.getAlLdev().add(new SJmoLdevIndex(ldev));
			}
			for (int port : getIntArray(obj, "ports")) {
				rsg.getAlPort().add(new SJmoPortIndex(port));
			}
			int[] pgs = getIntArray(obj, "parityGroups");
			// parityGroups is read two values at a time; for example, [1, 5, 2, 3] gives groups
			// (1,5) and (2,3), and an odd trailing value is ignored.
			for (int i = 0; i + 1 < pgs.length; i += 2) {
				rsg.getAlPg().add(new SJmoPgIndex(new int[] {pgs[i], pgs[i + 1]}));
			}
			all.getRsgs().add(rsg);
		}
		// Groups are ordered by resource-group ID, whatever the response order.
		all.getRsgs().sort(Comparator.comparingInt(rsg -> rsg.getRsgInfo().getRsgId()));
		return all;
	}
}
