/*
 * Checks the external storage and replication kinds that the model manager reads from the storage
 * system that SJdsTestServers starts. Each check asks for one kind through get and then queries
 * the manager or list that comes back. The servers and the model manager's data are shared by
 * every test in this JVM. A pair applied by the snapshot test therefore stays visible to any read
 * made after it.
 */
package lanvivan.sn2.model;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import lanvivan.serversx.data.RJiLDEVIndex;
import lanvivan.serverux.dataimpl.EXDExternalVolumeUPEx;
import lanvivan.serverux.dataimpl.MRCFsetQSPair;
import lanvivan.serverux.dataimpl.MRCFsetQSPairInfo_IN;
import lanvivan.serverux.dataimpl.MRCFsetQSPairMain;
import lanvivan.sn2.datasupplier.SJdsSupplierAgent;
import lanvivan.sn2.datasupplier.SJdsTestServers;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.*;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.exdevice.SJmoExdPhysicalPathInfo;
import lanvivan.sn2.model.data.exdevice.manager.*;
import lanvivan.sn2.model.data.replication.SJmoJnlGroupIndex;
import lanvivan.sn2.model.data.replication.SJmoMirrorIndex;
import lanvivan.sn2.model.data.replication.local.*;
import lanvivan.sn2.model.data.replication.local.manager.SJmoLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.data.replication.remote.*;
import lanvivan.sn2.model.data.replication.remote.manager.*;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * The external storage and replication kinds answered by the model manager from the storage system stand-in,
 * read through the RMI server started in this JVM (the external volumes and the pairs through their update classes).
 */
public class SJmoExdReplicationKindsTest {

	/**
	 * SJdsTestServers.start returns at once when its started flag is set, so this class can share
	 * the servers with the other test classes.
	 */
	@BeforeClass
	public static void startServers() throws Exception {
		SJdsTestServers.start();
	}

	/**
	 * get wraps the kind in an SJmoGetDirect with a null second argument and an empty list, and
	 * returns only the first element of the answer. It suits kinds that answer with one manager
	 * object. The unchecked cast trusts the T chosen by the caller's type witness, so a wrong
	 * choice fails with a ClassCastException only at the caller.
	 */
	@SuppressWarnings("unchecked")
	private static <T> T get(SJmoGetKind_IF kind) {
		return (T) SJmoModelMgr.getModelMgr().getModelData(new SJmoGetDirect(kind, null, new ArrayList<>())).get(0);
	}

	/**
	 * ids keeps the list order, so the assertions check both which path ids are present and their
	 * sequence.
	 */
	private static List<Integer> ids(List<SJmoExdPhysicalPathInfo> paths) {
		List<Integer> ids = new ArrayList<>();
		paths.forEach(path -> ids.add(path.getRmiExdPhysicalPathInfo().getId()));
		return ids;
	}

	@Test
	public void externalPathsAreFoundByPortAndWwnAndVolumesByPathGroup() {
		SJmoExdPhysicalPathInfoMgr paths = get(new SJmoGetExdPhysicalPathInfoMgr());
		// Initiator port 2 is expected to own paths 0, 1 and 2 in that order, while target port 1
		// owns only path 1.
		assertEquals(Arrays.asList(0, 1, 2), ids(paths.getAlPhysicalPathInfoOfInitiatorPortId(2)));
		assertEquals(Arrays.asList(1), ids(paths.getAlPhysicalPathInfoOfTargetPortId(1)));
		// An id with no entry gives null rather than an exception, for both paths and target
		// ports.
		assertNull(paths.getExdPhysicalPathInfo(9));
		assertNull(this.<SJmoExdTargetPortInfoMgr>get(new SJmoGetExdTargetPortInfoMgr()).getExdTargetPortInfo(9));
		assertEquals(0, this.<SJmoExdPathStatusInfoMgr>get(new SJmoGetExdPathStatusInfoMgr()).getExdPathStatusInfo(2)
				.getRmiExdPathStatusInfo().getPhysicalPathStatus().getStatus());
		// The expected array has eight slots, with path 2 in the first slot and -1 in each of the
		// rest.
		int[] group1 = this.<SJmoExdPathGroupInfoMgr>get(new SJmoGetExdPathGroupInfoMgr()).getAlPathGroupInfoOfSubsystemId(1)
				.get(0).getRmiExdPathGroupInfo().referAllPhysicalPathList();
		assertArrayEquals(new int[] {2, -1, -1, -1, -1, -1, -1, -1}, group1);

		// from EXDgetMappedExternalVolume_Fb4PgEx_IN for the external parity group 101-1
		SJmoExdVolumeInfoMgr vols = get(new SJmoGetExdVolumeInfoMgr());
		// Volumes are looked up by path group; group 0 holds the mapped volume and group 1 holds
		// none.
		EXDExternalVolumeUPEx vol = vols.getExdVolumeInfoOnPathGroup(0).getAlExdVolumeInfo().get(0).getRmiExdVolumeInfo();
		// getIFB4 and getIPG are joined with a dash and the size follows a space, so 101, 1 and
		// 10485760 give 101-1 10485760.
		assertEquals("101-1 10485760", vol.getIFB4() + "-" + vol.getIPG() + " " + vol.getExternalDeviceInfo().getVolumeSize());
		// The logical path list is read by slot: slot 1 points at physical path 1 and slot 2 is
		// null, so a reader must check each slot for null.
		assertEquals(1, vol.getLogicalPathList()[1].referPhysicalPathID());
		assertNull(vol.getLogicalPathList()[2]);
		assertTrue(vols.getExdVolumeInfoOnPathGroup(1).getAlExdVolumeInfo().isEmpty());
		assertEquals(1, SJmoModelMgr.getModelMgr().getModelData(new SJmoGetDirect(new SJmoGetExDVirtualPgInfo(), null, null)).size());
	}

	@Test
	public void remoteConnectionsAndJournalsAreCopiedDeeplyForTheWizards() throws Exception {
		SJmoRemoteReplicationMRCUInfoMgr mrcu = get(new SJmoGetRemoteReplicationMRCUInfoMgr());
		// The MRCU array always has 256 entries. Entries without a connection hold an empty RCU
		// list, not null.
		assertEquals(256, mrcu.getMRCUInfoList().length);
		assertEquals(1, mrcu.getMRCUInfoList()[0].getTrueCopyRCUInfoList().size());
		assertTrue(mrcu.getMRCUInfoList()[1].getTrueCopyRCUInfoList().isEmpty());
		assertEquals("430001", mrcu.getMRCUFreeInfo().getTrueCopyMCUInfoList().get(0).getStrSN());
		SJmoRemoteReplicationRCUInfo rcu = mrcu.getMRCUFreeInfo().getTrueCopyRCUInfoList().get(0);
		// a path's local port is searched among the port details
		List<SJmoPortDetail> ports = SJmoModelMgr.getModelMgr().getModelData(new SJmoGetDirect(new SJmoGetPortDetail(), null, null))
				.stream().map(SJmoPortDetail.class::cast).collect(java.util.stream.Collectors.toList());
		// The search needs the port detail list to be sorted and port details to compare against
		// an RCU path info. A miss would give a negative index, and get would then throw.
		assertEquals("CL6-A", ports.get(Collections.binarySearch(ports, rcu.getPathInfoList().get(0))).getStrPortDisplayName());
		// The clone must own its path list: adding to the copy leaves the original's two paths.
		// compareTo still returns 0, so the extra path does not change ordering.
		SJmoRemoteReplicationRCUInfo copy = (SJmoRemoteReplicationRCUInfo) rcu.clone();
		copy.getPathInfoList().add(new SJmoRemoteReplicationRCUPathInfo());
		assertEquals(2, rcu.getPathInfoList().size());
		assertEquals(0, copy.compareTo(rcu));

		SJmoUniversalReplicatorJnlGrpMgr jnls = get(new SJmoGetUniversalReplicatorJnlGrpMgr());
		// The group is found by a mirror index of group 0 and mirror 3. The mirror list is read by
		// mirror id, so get(3) reports id 3.
		SJmoUniversalReplicatorJnlGrp jnl = jnls.getJnlGroup(new SJmoMirrorIndex(0, 3));
		assertEquals(1, jnl.getMirrors().get(1).getStatus());
		assertEquals(3, jnl.getMirrors().get(3).getMirrorId());
		assertEquals(18, jnl.getJnlVols().get(0).getIndex());
		// A journal group index with no group gives null.
		assertNull(jnls.getJnlGroup(new SJmoJnlGroupIndex(7)));
		// Writing null into the returned array does not reach the manager, since both the clone
		// and a later read still find a group. Setting the clone's value also leaves the original
		// at -1, so clone copies the groups deeply.
		jnls.getJnlGroupList()[0] = null;
		((SJmoUniversalReplicatorJnlGrpMgr) jnls.clone()).getJnlGroupList()[0].setRcmdDevForTC(5);
		assertEquals(-1, jnls.getJnlGroupList()[0].getRcmdDevForTC());

		// from the pair position information (getCopyStatus)
		assertEquals(420001, this.<SJmoTrueCopyPairVolInfoMgr>get(new SJmoGetTrueCopyPairVolInfoMgr()).getAlTrueCopyPairVolInfo()
				.get(0).getIRemoteSerial());
		SJmoUniversalReplicatorPairVolInfo ur = this.<SJmoUniversalReplicatorPairVolInfoMgr>get(
				new SJmoGetUniversalReplicatorPairVolInfoMgr()).getAlUniversalReplicatorPairVolInfo().get(0);
		// The P-VOL index is compared with equals against a new SJmoLdevIndex, so the index type
		// needs value equality.
		assertEquals(new SJmoLdevIndex(0x11), ur.getPVolIndex());
		assertEquals(1, ur.getSMuNum());
	}

	@Test
	public void snapshotPairsComeThroughTheUpdateClassAndAnAssignedSVolShowsAfterTheRefresh() {
		// Arrays.binarySearch needs the P-VOL array sorted by LDEV, with elements that compare
		// against SJmoLdevIndex; LDEV 0x10 holds two pairs.
		SJmoTiPvolInfo[] pvols = this.<SJmoTiPvolStatus>get(new SJmoGetTiPvolStatus()).getTiPvolInfo();
		assertEquals(2, pvols[Arrays.binarySearch(pvols, new SJmoLdevIndex(0x10))].getTiPairVolInfo().size());
		// LDEV 0x20 has no snapshot pairs, so the search returns a negative insertion point.
		assertTrue(Arrays.binarySearch(pvols, new SJmoLdevIndex(0x20)) < 0);
		SJmoTiSnapshotPair ssg01 = this.<SJmoTiSnapshotPairList>get(new SJmoGetTiSnapshotPairList()).getSnapshotPair()[0];
		assertEquals("0 ssg01", ssg01.getSnapshotID() + " " + ssg01.getStrSnapshotName());
		// getMu is cast to int so the values box as Integer and match Arrays.asList(0, 1).
		assertEquals(Arrays.asList(0, 1), Arrays.asList((int) ssg01.getPvolMu()[0].getMu(), (int) ssg01.getPvolMu()[1].getMu()));
		assertEquals(3, this.<SJmoLocalReplicationPairVolInfoMgr>get(new SJmoGetLocalReplicationPairVolInfoMgr())
				.getAlLocalReplicationPairVolInfo().size());
		// LDEV 0x22 becomes a snapshot virtual volume only after the pair below is applied and the
		// model is refreshed.
		assertFalse(vvols().contains(new SJmoLdevIndex(0x22)));

		MRCFsetQSPair pair = new MRCFsetQSPair();
		pair.pVolIndex = new RJiLDEVIndex();
		// setLDEVIndex gets 0, 0 and the LDEV number, the same P-VOL 0x10 that already has two
		// pairs.
		pair.pVolIndex.setLDEVIndex(0, 0, 0x10);
		pair.sVolIndex = new RJiLDEVIndex();
		pair.sVolIndex.setLDEVIndex(0, 0, 0x22);
		pair.sMuNum = 1;
		pair.sPoolId = 1;
		pair.strSnapshotSetName = "ssg01";
		MRCFsetQSPairMain main = new MRCFsetQSPairMain();
		// iPairNum is set to match the single entry in pairInf.
		main.iPairNum = 1;
		main.pairInf = new MRCFsetQSPair[] { pair };
		SJdsSupplierAgent agent = new SJdsSupplierAgent();
		// applyStart gets lock id 1 without a setDkcLock call and is expected to return 0.
		assertEquals(0, agent.applyStart(1L, new ArrayList<>(Arrays.asList(new MRCFsetQSPairInfo_IN(main)))));
		// Applying alone leaves the model's list unchanged until refreshModel reloads it.
		assertFalse(vvols().contains(new SJmoLdevIndex(0x22)));
		agent.refreshModel();
		// List.indexOf calls the key's equals, so SJmoLdevIndex must accept a relation object. A
		// miss would give -1, and get would throw.
		SJmoSnapshotVvolRelation vvol = vvols().get(vvols().indexOf(new SJmoLdevIndex(0x22)));
		assertEquals(1, vvol.getIPoolId());
	}

	/**
	 * vvols rereads the whole list on each call, so it sees the model after any refresh. The cast
	 * assumes every element is an SJmoSnapshotVvolRelation.
	 */
	@SuppressWarnings("unchecked")
	private static List<SJmoSnapshotVvolRelation> vvols() {
		return (List<SJmoSnapshotVvolRelation>) SJmoModelMgr.getModelMgr().getModelData(
				new SJmoGetDirect(new SJmoGetSnapshotVvolRelation(), null, null));
	}
}
