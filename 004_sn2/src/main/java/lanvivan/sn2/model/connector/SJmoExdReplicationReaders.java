/*
 * Registers readers for the external-storage and replication get-kinds on the model manager, each
 * returning a list of model data. External profiles, subsystems, target ports, physical paths,
 * path statuses, path groups, remote connections and journals come from key-value responses read
 * through SJmoResourceKindReaders.readList and are converted field by field. External volumes and
 * all pair views instead come from the data manager. When the data manager does not hold them yet,
 * it is filled by running SJmoMappedExdVolFbPgUpdate or SJmoReplicationPairVolPosInfUpdate through
 * the model manager. Local pairs are rebuilt and re-sorted by P-VOL and MU on every read, and the
 * TI P-VOL and S-VOL views are built from that ordering.
 */
package lanvivan.sn2.model.connector;

import static lanvivan.sn2.model.connector.SJmoResourceKindReaders.map;
import static lanvivan.sn2.model.connector.SJmoResourceKindReaders.one;
import static lanvivan.sn2.model.connector.SJmoResourceKindReaders.readList;
import static lanvivan.sn2.model.data.util.SJmoKeyValueUtility.getInt;
import static lanvivan.sn2.model.data.util.SJmoKeyValueUtility.getIntArray;
import static lanvivan.sn2.model.data.util.SJmoKeyValueUtility.getList;
import static lanvivan.sn2.model.data.util.SJmoKeyValueUtility.getLong;
import static lanvivan.sn2.model.data.util.SJmoKeyValueUtility.getString;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Function;

import com.elbelio.lanvivan.data.SanObject;

import lanvivan.common.Robj_interface_RJiPGIndex;
import lanvivan.common.Robj_interface_RJiPairStatus;
import lanvivan.serversx.data.RJiPairStatus;
import lanvivan.serverux.dataimpl.EXDPathGroup;
import lanvivan.serverux.dataimpl.EXDPathStatus;
import lanvivan.serverux.dataimpl.EXDPhysicalPath;
import lanvivan.serverux.dataimpl.EXDProfile;
import lanvivan.serverux.dataimpl.EXDSubsystem;
import lanvivan.serverux.dataimpl.EXDTargetPort;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoModelMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetExDVirtualPgInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetExdPathGroupInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetExdPathStatusInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetExdPhysicalPathInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetExdProfileInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetExdSubsystemInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetExdTargetPortInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetExdVolumeInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetPgDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetRemoteReplicationMRCUInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetSnapshotVvolRelation;
import lanvivan.sn2.model.connector.kind.SJmoGetTiPvolStatus;
import lanvivan.sn2.model.connector.kind.SJmoGetTiSnapshotPairList;
import lanvivan.sn2.model.connector.kind.SJmoGetTrueCopyPairVolInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetUniversalReplicatorJnlGrpMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetUniversalReplicatorPairVolInfoMgr;
import lanvivan.sn2.model.data.exdevice.SJmoExdPathGroupInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdPathStatusInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdPhysicalPathInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdProfileInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdSubsystemInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdTargetPortInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdVolumeInfo;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdPathGroupInfoMgr;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdPathStatusInfoMgr;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdPhysicalPathInfoMgr;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdProfileInfoMgr;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdSubsystemInfoMgr;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdTargetPortInfoMgr;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdVolumeInfoMgr;
import lanvivan.sn2.model.data.replication.SJmoReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationTiPairVolInfo;
import lanvivan.sn2.model.data.replication.local.SJmoSnapshotVvolRelation;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolInfo;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolMu;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolStatus;
import lanvivan.sn2.model.data.replication.local.SJmoTiSnapshotPair;
import lanvivan.sn2.model.data.replication.local.SJmoTiSnapshotPairList;
import lanvivan.sn2.model.data.replication.local.manager.SJmoLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationMCUInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationMRCUInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationRCUInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationRCUPathInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoTrueCopyCUOptionSystemInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoTrueCopyPairVolInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrp;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrpMirror;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorPairVolInfo;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoRemoteReplicationMRCUInfoMgr;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoTrueCopyPairVolInfoMgr;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoUniversalReplicatorJnlGrpMgr;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoUniversalReplicatorPairVolInfoMgr;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.update.SJmoMappedExdVolFbPgUpdate;
import lanvivan.sn2.model.update.SJmoReplicationPairVolPosInfUpdate;

/**
 * 外部ストレージとレプリケーションの取得種別の読み込み処理を登録する<br>
 * 外部ストレージの構成、リモート接続、ジャーナルはキー・バリューインタフェースの要求（SN2get + 構成のキー、応答の同名の
 * メンバ）で読む（SJmoResourceKindReaders.readList、応答はデータマネージャが保持する）。外部ボリュームは SJmoMappedExdVolFbPgUpdate、ペアは SJmoReplicationPairVolPosInfUpdate で
 * データマネージャに読む。
 */
public class SJmoExdReplicationReaders {

	/** ローカルCUの数 */
	private static final int CU_NUM = 256;

	/** リモートペアのコピー種別: TC、TC（メインフレーム） */
	private static final int[] COPY_TYPE_TC = {0, 1};

	/** リモートペアのコピー種別: UR、UR（メインフレーム） */
	private static final int[] COPY_TYPE_UR = {2, 3};

	/**
	 * 読み込み処理を登録する
	 * @param mgr モデルマネージャ
	 */
	public static void register(SJmoModelMgr mgr) {
		// Each reader ignores its request argument and returns a list. The single-manager kinds
		// wrap their manager with one(), so the caller gets a one-element list. Key-value records
		// become model objects through the private converters below, in response order.
		mgr.setReader(SJmoGetExdProfileInfoMgr.class, direct -> one(new SJmoExdProfileInfoMgr(
				map(readList("SN2getExdProfiles", "exdProfiles"), SJmoExdReplicationReaders::profile))));
		mgr.setReader(SJmoGetExdSubsystemInfoMgr.class, direct -> one(new SJmoExdSubsystemInfoMgr(
				map(readList("SN2getExdSubsystems", "exdSubsystems"), SJmoExdReplicationReaders::subsystem))));
		mgr.setReader(SJmoGetExdTargetPortInfoMgr.class, direct -> one(new SJmoExdTargetPortInfoMgr(
				map(readList("SN2getExdTargetPorts", "exdTargetPorts"), SJmoExdReplicationReaders::targetPort))));
		mgr.setReader(SJmoGetExdPhysicalPathInfoMgr.class, direct -> one(new SJmoExdPhysicalPathInfoMgr(
				map(readList("SN2getExdPhysicalPaths", "exdPhysicalPaths"), SJmoExdReplicationReaders::physicalPath))));
		// Path status reads the same request and member as the physical-path reader above, so both
		// kinds are built from one list of path records, each record converted into a different
		// model type.
		mgr.setReader(SJmoGetExdPathStatusInfoMgr.class, direct -> one(new SJmoExdPathStatusInfoMgr(
				map(readList("SN2getExdPhysicalPaths", "exdPhysicalPaths"), SJmoExdReplicationReaders::pathStatus))));
		mgr.setReader(SJmoGetExdPathGroupInfoMgr.class, direct -> one(new SJmoExdPathGroupInfoMgr(
				map(readList("SN2getExdPathGroups", "exdPathGroups"), SJmoExdReplicationReaders::pathGroup))));
		// Remote connections and journals need several requests and grouping across records, so
		// dedicated methods build them instead of a single map call.
		mgr.setReader(SJmoGetRemoteReplicationMRCUInfoMgr.class, direct -> one(readRemoteConnections()));
		mgr.setReader(SJmoGetUniversalReplicatorJnlGrpMgr.class, direct -> one(readJournals()));
		// 外部ボリューム（SJmoMappedExdVolFbPgUpdate）
		mgr.setReader(SJmoGetExDVirtualPgInfo.class, direct -> exdVolumes(mgr));
		// Virtual parity-group info returns the volume list itself, while this kind wraps its own
		// copy in a manager; both run the volume update only while the data manager has no volume
		// list.
		mgr.setReader(SJmoGetExdVolumeInfoMgr.class, direct -> one(new SJmoExdVolumeInfoMgr(exdVolumes(mgr))));
		// ペア（SJmoReplicationPairVolPosInfUpdate）
		mgr.setReader(SJmoGetLocalReplicationPairVolInfoMgr.class, direct -> one(new SJmoLocalReplicationPairVolInfoMgr(
				new ArrayList<SJmoLocalReplicationPairVolInfo>(localPairs(mgr)))));
		// The TI P-VOL status, the snapshot-group list and the S-VOL relations each re-read the
		// pair positions and build their own sorted lists.
		mgr.setReader(SJmoGetTiPvolStatus.class, direct -> one(tiPvolStatus(mgr)));
		mgr.setReader(SJmoGetTiSnapshotPairList.class, direct -> one(tiSnapshotPairList(mgr)));
		// Snapshot relations are returned as the list itself rather than wrapped with one().
		mgr.setReader(SJmoGetSnapshotVvolRelation.class, direct -> snapshotVvols(mgr));
		// The TrueCopy and Universal Replicator managers take the remote pairs whose copy type
		// matches one of the two codes in COPY_TYPE_TC or COPY_TYPE_UR; pairs with any other code
		// appear in neither manager.
		mgr.setReader(SJmoGetTrueCopyPairVolInfoMgr.class, direct -> one(new SJmoTrueCopyPairVolInfoMgr(
				remotePairs(mgr, COPY_TYPE_TC, SJmoTrueCopyPairVolInfo::new))));
		mgr.setReader(SJmoGetUniversalReplicatorPairVolInfoMgr.class, direct -> one(new SJmoUniversalReplicatorPairVolInfoMgr(
				remotePairs(mgr, COPY_TYPE_UR, SJmoUniversalReplicatorPairVolInfo::new))));
	}

	/**
	 * 外部ボリューム（データマネージャに無ければ、パリティグループの一覧で SJmoMappedExdVolFbPgUpdate を実行して読む）
	 */
	private static List<SJmoExdVolumeInfo> exdVolumes(SJmoModelMgr mgr) throws SJmoException {
		// A null list means the external volumes have not been read; an empty list counts as
		// already read and skips the update.
		List<SJmoExdVolumeInfo> vols = mgr.getModelDataMgr().getExdVolumeInfo();
		if (vols == null) {
			// Reads all parity-group details through the model manager to seed the update; the
			// null range means all items, and the null search terms become an empty list.
			List<?> pgs = mgr.getModelData(new SJmoGetDirect(new SJmoGetPgDetail(), null, null));
			SJmoMappedExdVolFbPgUpdate update = new SJmoMappedExdVolFbPgUpdate();
			// The array element type requires every returned parity-group entry to be a
			// Robj_interface_RJiPGIndex; otherwise toArray throws ArrayStoreException.
			update.setEqPGIndex(pgs.toArray(new Robj_interface_RJiPGIndex[pgs.size()]), true);
			// Takes the volumes from the result of running the update.
			vols = mgr.update(update).getExdVolumeInfo();
		}
		// Returns a copy, so callers can reorder or wrap it without changing the list the data
		// manager returned.
		return new ArrayList<SJmoExdVolumeInfo>(vols);
	}

	/**
	 * ペアの位置情報（データマネージャに無ければ SJmoReplicationPairVolPosInfUpdate で読む）
	 */
	private static RJiPairStatus pairStatus(SJmoModelMgr mgr) throws SJmoException {
		// Same pattern as exdVolumes: the update runs only while the data manager returns no
		// pair-position object.
		Robj_interface_RJiPairStatus status = mgr.getModelDataMgr().getReplicationPairVolPosInfo();
		if (status == null) {
			status = mgr.update(new SJmoReplicationPairVolPosInfUpdate()).getReplicationPairVolPosInfo();
		}
		// The cast requires the stored object to be an RJiPairStatus, whose LocalPair and
		// RemotePair collections the pair readers iterate.
		return (RJiPairStatus) status;
	}

	/** ローカルペア（P-VOL、MU順） */
	private static List<SJmoLocalReplicationTiPairVolInfo> localPairs(SJmoModelMgr mgr) throws SJmoException {
		List<SJmoLocalReplicationTiPairVolInfo> list = new ArrayList<SJmoLocalReplicationTiPairVolInfo>();
		// Each local pair record becomes one TI pair volume info, in record order before sorting.
		for (RJiPairStatus.Pair pair : pairStatus(mgr).LocalPair) {
			list.add(new SJmoLocalReplicationTiPairVolInfo(pair));
		}
		// Sorts by P-VOL index, then by MU number; for example (P-VOL 5, MU 2), (P-VOL 3, MU 0),
		// (P-VOL 5, MU 0) come out as 3/0, 5/0, 5/2.
		list.sort(Comparator.comparing(SJmoLocalReplicationTiPairVolInfo::getPVolIndex)
				.thenComparingInt(SJmoLocalReplicationTiPairVolInfo::getSMuNum));
		return list;
	}

	/** TIのP-VOLごとのペア（LDEV順） */
	private static SJmoTiPvolStatus tiPvolStatus(SJmoModelMgr mgr) throws SJmoException {
		// The TreeMap is keyed by P-VOL index, so the resulting array comes out in LDEV order
		// without a separate sort.
		Map<SJmoLdevIndex, SJmoTiPvolInfo> pvols = new TreeMap<SJmoLdevIndex, SJmoTiPvolInfo>();
		for (SJmoLocalReplicationTiPairVolInfo pair : localPairs(mgr)) {
			// The first pair of a P-VOL creates its entry from the index. Because localPairs is
			// already MU-sorted, each P-VOL's pair list fills in MU order.
			pvols.computeIfAbsent(pair.getPVolIndex(), SJmoTiPvolInfo::new).getTiPairVolInfo().add(pair);
		}
		return new SJmoTiPvolStatus(pvols.values().toArray(new SJmoTiPvolInfo[pvols.size()]));
	}

	/** スナップショットグループ（スナップショットIDは構成に現れる順の番号） */
	private static SJmoTiSnapshotPairList tiSnapshotPairList(SJmoModelMgr mgr) throws SJmoException {
		// LinkedHashMap keeps the groups in the order their names first appear among the local
		// pairs.
		Map<String, List<SJmoTiPvolMu>> groups = new LinkedHashMap<String, List<SJmoTiPvolMu>>();
		for (RJiPairStatus.Pair pair : pairStatus(mgr).LocalPair) {
			// Pairs without a group name belong to no snapshot group and are skipped.
			if (pair.GroupName != null) {
				groups.computeIfAbsent(pair.GroupName, name -> new ArrayList<SJmoTiPvolMu>())
						.add(new SJmoTiPvolMu(SJmoReplicationPairVolInfo.toLdevIndex(pair.Pvol), pair.Mu));
			}
		}
		List<SJmoTiSnapshotPair> list = new ArrayList<SJmoTiSnapshotPair>();
		for (Map.Entry<String, List<SJmoTiPvolMu>> group : groups.entrySet()) {
			// Each group's P-VOL/MU entries are sorted by their natural order before being put
			// into an array.
			Collections.sort(group.getValue());
			// The snapshot ID is the list size before the add, so groups get 0, 1, 2 in
			// first-appearance order; for example, names seen as B, A, B give B=0 and A=1.
			list.add(new SJmoTiSnapshotPair(list.size(), group.getKey(),
					group.getValue().toArray(new SJmoTiPvolMu[group.getValue().size()])));
		}
		return new SJmoTiSnapshotPairList(list.toArray(new SJmoTiSnapshotPair[list.size()]));
	}

	/** スナップショットのS-VOLとプール（LDEV順） */
	private static List<SJmoSnapshotVvolRelation> snapshotVvols(SJmoModelMgr mgr) throws SJmoException {
		List<SJmoSnapshotVvolRelation> list = new ArrayList<SJmoSnapshotVvolRelation>();
		for (SJmoLocalReplicationTiPairVolInfo pair : localPairs(mgr)) {
			// Only pairs that have an S-VOL index give a relation, which is paired with that
			// pair's S-VOL pool ID.
			if (pair.getSVolIndex() != null) {
				list.add(new SJmoSnapshotVvolRelation(pair.getSVolIndex(), pair.getSPoolId()));
			}
		}
		// The natural order of the relation objects decides the final order, whatever the P-VOL
		// order from localPairs.
		Collections.sort(list);
		return list;
	}

	/** コピー種別の合うリモートペア */
	private static <T> List<T> remotePairs(SJmoModelMgr mgr, int[] copyTypes, Function<RJiPairStatus.Pair, T> create)
			throws SJmoException {
		List<T> list = new ArrayList<T>();
		// Remote pairs are scanned and kept in record order; no sort is applied.
		for (RJiPairStatus.Pair pair : pairStatus(mgr).RemotePair) {
			// Only the first two entries of copyTypes are read, which matches the two-element TC
			// and UR arrays.
			if (pair.CopyType == copyTypes[0] || pair.CopyType == copyTypes[1]) {
				// create builds the TrueCopy or Universal Replicator model object directly from
				// the raw pair record.
				list.add(create.apply(pair));
			}
		}
		return list;
	}

	/**
	 * Like the other converters below, this copies response fields into the server-side structure,
	 * passing -1 as the default for IDs, and wraps the structure in model data.
	 */
	private static SJmoExdProfileInfo profile(SanObject obj) {
		EXDProfile profile = new EXDProfile();
		profile.iProfileID = getInt(obj, "id", -1);
		profile.strVendor = getString(obj, "vendor");
		profile.strProduct = getString(obj, "product");
		return new SJmoExdProfileInfo(profile);
	}

	private static SJmoExdSubsystemInfo subsystem(SanObject obj) {
		EXDSubsystem subsystem = new EXDSubsystem();
		subsystem.iSubsystemID = getInt(obj, "id", -1);
		subsystem.iProfileID = getInt(obj, "profile", -1);
		subsystem.strSerialNumber = getString(obj, "serial");
		return new SJmoExdSubsystemInfo(subsystem);
	}

	private static SJmoExdTargetPortInfo targetPort(SanObject obj) {
		EXDTargetPort port = new EXDTargetPort();
		port.iTargetPortID = getInt(obj, "id", -1);
		port.iSubsystemID = getInt(obj, "subsystem", -1);
		port.strWWN = getString(obj, "wwn");
		return new SJmoExdTargetPortInfo(port);
	}

	private static SJmoExdPhysicalPathInfo physicalPath(SanObject obj) {
		EXDPhysicalPath path = new EXDPhysicalPath();
		path.iPhysicalPathID = getInt(obj, "id", -1);
		path.iInitiatorPortID = getInt(obj, "port", -1);
		path.iTargetPortID = getInt(obj, "targetPort", -1);
		return new SJmoExdPhysicalPathInfo(path);
	}

	private static SJmoExdPathStatusInfo pathStatus(SanObject obj) {
		EXDPathStatus status = new EXDPathStatus();
		status.iPhysicalPathID = getInt(obj, "id", -1);
		// The nested status object is created before its field is set; the status default passed
		// is 0, unlike the -1 used for IDs.
		status.PhysicalPathStatus = new EXDPathStatus.PhysicalPathStatus();
		status.PhysicalPathStatus.iStatus = getInt(obj, "status", 0);
		return new SJmoExdPathStatusInfo(status);
	}

	private static SJmoExdPathGroupInfo pathGroup(SanObject obj) {
		EXDPathGroup group = new EXDPathGroup();
		group.iPathGroupID = getInt(obj, "id", -1);
		group.iSubsystemID = getInt(obj, "subsystem", -1);
		// Every slot starts at -1 so that unused positions read as no path; for example, with
		// paths [4, 7] only slots 0 and 1 hold IDs and the rest stay -1.
		group.iPhysicalPathList = new int[EXDPathGroup.MAX_PHYSICAL_PATH];
		Arrays.fill(group.iPhysicalPathList, -1);
		int[] paths = getIntArray(obj, "paths");
		// Copies at most MAX_PHYSICAL_PATH IDs, so extra IDs in the response are dropped instead
		// of overflowing the fixed array.
		System.arraycopy(paths, 0, group.iPhysicalPathList, 0, Math.min(paths.length, EXDPathGroup.MAX_PHYSICAL_PATH));
		return new SJmoExdPathGroupInfo(group);
	}

	/**
	 * リモート接続を読む（cu が -1 の接続はシステム単位で、接続元と接続先の CU は -1、direction が "from" の接続は接続元）
	 * と、コピー種別ごとのリモートレプリカのオプション（remoteReplicaOptions の copyType、maxInitCopy）
	 */
	private static SJmoRemoteReplicationMRCUInfoMgr readRemoteConnections() throws SJmoException {
		// One entry per local CU, indexed by CU number 0 to 255, so each connection is attached by
		// a direct array lookup.
		SJmoRemoteReplicationMRCUInfo[] cus = new SJmoRemoteReplicationMRCUInfo[CU_NUM];
		for (short cu = 0; cu < CU_NUM; cu++) {
			cus[cu] = new SJmoRemoteReplicationMRCUInfo(cu);
		}
		// System-wide connections, marked by a negative cu, are gathered in this separate entry
		// with CU number -1.
		SJmoRemoteReplicationMRCUInfo free = new SJmoRemoteReplicationMRCUInfo((short) -1);
		for (SanObject obj : readList("SN2getRemoteConnections", "remoteConnections")) {
			int cu = getInt(obj, "cu", -1);
			// A cu of -1, or any negative value, selects the system-wide entry; values 0 to 255
			// select the matching local CU.
			SJmoRemoteReplicationMRCUInfo mrcu = cu < 0 ? free : cus[cu];
			// Connections whose direction is "from" are recorded only as MCU entries (model and
			// serial) and skip all RCU fields and options.
			if ("from".equals(getString(obj, "direction"))) {
				mrcu.getTrueCopyMCUInfoList().add(new SJmoRemoteReplicationMCUInfo(getInt(obj, "model", 0), getString(obj, "serial")));
				continue;
			}
			SJmoRemoteReplicationRCUInfo rcu = new SJmoRemoteReplicationRCUInfo();
			// The CU-free flag is 1 for system-wide connections and 0 for CU-bound ones; the CU
			// number set next is then -1 or the local CU.
			rcu.setICUFree(cu < 0 ? 1 : 0);
			// The LDKC number is always set to 0 here.
			rcu.setSLdkc((short) 0);
			rcu.setSCUNo((short) cu);
			rcu.setSCu((short) getInt(obj, "remoteCu", -1));
			rcu.setIControllerID(getInt(obj, "model", 0));
			rcu.setStrSN(getString(obj, "serial"));
			rcu.setIRCUID(getInt(obj, "pathGroup", 0));
			// The SSID count is taken from the array length, so it always matches the array stored
			// with it.
			int[] ssids = getIntArray(obj, "ssids");
			rcu.setISSID(ssids);
			rcu.setINumofSSID(ssids.length);
			// Each path element adds one local-port/remote-port pair to the RCU, in response
			// order.
			for (SanObject pathObj : getList(obj, "paths")) {
				SJmoRemoteReplicationRCUPathInfo path = new SJmoRemoteReplicationRCUPathInfo();
				path.setSPort((short) getInt(pathObj, "port", 0));
				path.setIRCUPortNo((short) getInt(pathObj, "remotePort", 0));
				rcu.getPathInfoList().add(path);
			}
			// Defaults passed to getInt for the options: minimum paths 1, RIO MIH 15, round-trip
			// time 1 and freeze 0.
			rcu.getRCUOption().setINumofMimPath(getInt(obj, "minPaths", 1));
			rcu.getRCUOption().setIRIOMIHTime(getInt(obj, "rioMih", 15));
			rcu.getRCUOption().setIRtTime(getInt(obj, "rtt", 1));
			rcu.getRCUOption().setIFreezeOption(getInt(obj, "freeze", 0));
			mrcu.getTrueCopyRCUInfoList().add(rcu);
		}
		// The manager gets all 256 CU entries plus the system-wide entry, including those that
		// received no connection.
		SJmoRemoteReplicationMRCUInfoMgr mgr = new SJmoRemoteReplicationMRCUInfoMgr(cus, free);
		for (SanObject obj : readList("SN2getRemoteReplicaOptions", "remoteReplicaOptions")) {
			// System options are keyed by copy type, and each holds that type's maximum initial
			// copy value.
			mgr.getSystemOptInfo().put(getInt(obj, "copyType", -1), new SJmoTrueCopyCUOptionSystemInfo(getInt(obj, "maxInitCopy", 0)));
		}
		return mgr;
	}

	/**
	 * ジャーナルを読む（ジャーナルボリュームはボリュームID、ミラーはミラーID順）
	 */
	private static SJmoUniversalReplicatorJnlGrpMgr readJournals() throws SJmoException {
		// Journal groups stay in response order; only each group's mirrors are sorted.
		List<SJmoUniversalReplicatorJnlGrp> list = new ArrayList<SJmoUniversalReplicatorJnlGrp>();
		for (SanObject obj : readList("SN2getJournals", "journals")) {
			int id = getInt(obj, "id", -1);
			// The group constructor takes the ID, attribute, validity (default 1), site and LDKC;
			// the other settings are applied through setters with -1 or 0 defaults.
			SJmoUniversalReplicatorJnlGrp grp = new SJmoUniversalReplicatorJnlGrp(id, getInt(obj, "attribute", 0),
					getInt(obj, "validity", 1), getInt(obj, "site", 0), getInt(obj, "ldkc", 0));
			grp.setRcmdDevForTC(getInt(obj, "rcmdDevForTC", -1));
			grp.setMpBladeId(getInt(obj, "mpBlade", -1));
			grp.setInflowControl(getInt(obj, "inflowControl", 0));
			grp.setDataOverflowWatch(getInt(obj, "dataOverflowWatch", -1));
			grp.setCacheMode(getInt(obj, "cacheMode", 0));
			grp.setTimerType(getInt(obj, "timerType", -1));
			grp.setNumOfDataVol(getInt(obj, "dataVolumes", 0));
			grp.setDataCapacity(getLong(obj, "dataCapacity", 0));
			// Journal volume IDs are added in the order the response lists them.
			for (int volId : getIntArray(obj, "volumes")) {
				grp.getJnlVols().add(new SJmoLdevIndex(volId));
			}
			for (SanObject mirror : getList(obj, "mirrors")) {
				// Each mirror carries its journal group ID along with its own mirror ID, status,
				// model, delta value and recommended device (default -1).
				grp.getMirrors().add(new SJmoUniversalReplicatorJnlGrpMirror(id, getInt(mirror, "id", 0),
						getInt(mirror, "status", 0), getInt(mirror, "model", 0), getInt(mirror, "delta", 0),
						getInt(mirror, "rcmdDev", -1)));
			}
			// Mirrors are sorted by their natural order after all of them are added.
			Collections.sort(grp.getMirrors());
			list.add(grp);
		}
		return new SJmoUniversalReplicatorJnlGrpMgr(list.toArray(new SJmoUniversalReplicatorJnlGrp[list.size()]));
	}
}
