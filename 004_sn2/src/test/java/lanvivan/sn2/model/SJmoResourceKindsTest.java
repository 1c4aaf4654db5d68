/*
 * Checks the system, volume, pool, port and LU kinds that the model manager reads from the storage
 * system run by SJdsTestServers. Here get returns the whole answer list, cast to the element type
 * the caller picks. Many checks find entries with Collections.binarySearch, so they depend on each
 * list being sorted by its index. Two tests go beyond reading: one applies a key/value change
 * under a DKC lock and rereads it, and another expects an error answer to become an SJmoException.
 */
package lanvivan.sn2.model;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import com.elbelio.lanvivan.data.SanObject;
import com.elbelio.lanvivan.rmi.SanRequest;

import lanvivan.serverux.dataimpl.POOLVolLDEV2;
import lanvivan.sn2.datasupplier.SJdsSupplierAgent;
import lanvivan.sn2.datasupplier.SJdsTestServers;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.*;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortIndex;
import lanvivan.sn2.model.data.group.SJmoHDPRelation;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolSummary;
import lanvivan.sn2.model.data.group.SJmoPoolVolInfo;
import lanvivan.sn2.model.data.huvm.SJmoHUVMVirtualLdev;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetIndex;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.lu.SJmoPortLunInfo;
import lanvivan.sn2.model.data.ownership.SJmoAllDKCInfo;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetRsg;
import lanvivan.sn2.model.data.system.SJmoSubsystemInfo;
import lanvivan.sn2.model.data.util.SJmoKeyValueUtility;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.data.volume.SJmoPgDetail;
import lanvivan.sn2.model.data.volume.SJmoPgIndex;
import lanvivan.sn2.model.data.volume.SJmoVdevDetail;

/**
 * The resource kinds (system, volumes, pools, ports and LUs) answered by the model manager from the storage
 * system stand-in's storage.json, read through the RMI server started in this JVM.
 */
public class SJmoResourceKindsTest {

	@BeforeClass
	public static void startServers() throws Exception {
		// The started flag in SJdsTestServers makes this a no-op when another test class has
		// already started the servers.
		SJdsTestServers.start();
	}

	/**
	 * The unchecked cast trusts the caller's T. Elements of another class fail only when a test
	 * reads them.
	 */
	@SuppressWarnings("unchecked")
	private static <T> List<T> get(SJmoGetKind_IF kind) {
		return (List<T>) SJmoModelMgr.getModelMgr().getModelData(new SJmoGetDirect(kind, null, new ArrayList<>()));
	}

	@Test
	public void systemChassisResourceGroupsAndVirtualLdevs() throws Exception {
		assertEquals("410001", this.<SJmoSubsystemInfo>get(new SJmoGetSubsystemInfo()).get(0).getDKCSNString());
		SJmoAllDKCInfo dkcs = this.<SJmoAllDKCInfo>get(new SJmoGetAllDKCInfo()).get(0);
		assertEquals(2, dkcs.getDKCInfo().size());
		// a copy that a wizard edits leaves the model's data as it is
		((SJmoAllDKCInfo) dkcs.clone()).getDKCInfo().clear();
		// Two DKC entries remain after the clone's list is cleared.
		assertEquals(2, dkcs.getDKCInfo().size());
		List<SJmoRSGgetRsg> rsgs = this.<SJmoRSGgetAllRsgs>get(new SJmoGetRSGgetAllRsgs()).get(0).getRsgs();
		// Resource groups come back in id order, 0 then 1.
		assertEquals(Arrays.asList(0, 1), Arrays.asList(rsgs.get(0).getRsgInfo().getRsgId(), rsgs.get(1).getRsgInfo().getRsgId()));
		// resources without "rsg" belong to resource group 0, the others to the one they name
		assertEquals(Arrays.asList(new SJmoLdevIndex(0x30)), rsgs.get(1).getAlLdev());
		assertTrue(rsgs.get(0).getAlLdev().contains(new SJmoLdevIndex(0x10)));
		// SJmoPgIndex compares by value, so a new index {1, 1} is found by contains.
		assertTrue(rsgs.get(0).getAlPg().contains(new SJmoPgIndex(new int[] {1, 1})));
		SJmoHUVMVirtualLdev vldev = this.<SJmoHUVMVirtualLdev>get(new SJmoGetHUVMVirtualLdev()).get(0);
		assertEquals(0x30, vldev.getIndex());
		// The entry's own index is 0x30 and its virtual LDEV's index is 0x1000.
		assertEquals(0x1000, vldev.getVirtualLdev().getIndex());
	}

	@Test
	public void volumesAreSortedAndFoundByTheirIndex() {
		List<SJmoLdevDetail> ldevs = get(new SJmoGetLdevDetail());
		// The search with an SJmoLdevIndex key relies on the LDEV list being sorted by index. LDEV
		// 0x30 is expected to have volume type 3, pool 0 and an LBA size of 8388608.
		SJmoLdevDetail dpVol = ldevs.get(Collections.binarySearch(ldevs, new SJmoLdevIndex(0x30)));
		assertEquals(3, dpVol.getByVolumeType());
		assertEquals(0, dpVol.getIPoolId());
		assertEquals(8388608L, dpVol.getLLDEVLBASize());
		List<SJmoPgDetail> pgs = get(new SJmoGetPgDetail());
		// toString gives each parity group's index as text, and the expected sequence is the
		// list's own order.
		assertEquals(Arrays.asList("1-1", "1-2", "101-1"), Arrays.asList(pgs.get(0).toString(), pgs.get(1).toString(), pgs.get(2).toString()));
		// the free space of parity group 1-1 is its capacity less its two LDEVs
		SJmoVdevDetail vdev = this.<SJmoVdevDetail>get(new SJmoGetVdevDetail()).get(0);
		// 41943040 minus 2 × 4194304 gives 33554432, read from the first VDEV entry.
		assertEquals(41943040L - 2 * 4194304L, vdev.getLFreeCapacity());
	}

	@Test
	public void poolsCarryTheirTiersAndVolumesAndAddUpInTheSummary() {
		SJmoPoolDetail dpPool = this.<SJmoPoolDetail>get(new SJmoGetPoolDetail()).get(0);
		assertEquals(SJmoPoolDetail.POOL_KIND_HDP, dpPool.getPoolKind());
		assertEquals(2, dpPool.getAlTierInfo().size());
		assertEquals(2, dpPool.getAlTierInfo().get(1).getSTierNum());
		// The tier list is ordered so that entry 1 is tier number 2. The pool's first volume is
		// marked as the head pool volume.
		assertTrue(dpPool.getAlPoolVol().get(0).isHeadPoolVol());
		List<SJmoPoolVolInfo> vols = get(new SJmoGetPoolVolDetail());
		// assertEquals calls the expected list's equals, so SJmoLdevIndex's equals must accept an
		// SJmoPoolVolInfo element.
		assertEquals(Arrays.asList(new SJmoLdevIndex(0x40), new SJmoLdevIndex(0x41)), vols);
		SJmoPoolSummary summary = this.<SJmoPoolSummary>get(new SJmoGetPoolSummary()).get(0);
		assertEquals(10485760L, summary.getAOUPoolTotalCapa());
		// The summary keeps separate totals for AOU and QS pools, 10485760 and 4194304 here.
		assertEquals(4194304L, summary.getQSPoolTotalCapa());
		SJmoHDPRelation relation = this.<SJmoHDPRelation>get(new SJmoGetHDPRelation()).get(0);
		assertEquals(0x30, relation.getIndex());
		// LDEV 0x30, the DP volume read above, is related to tier level 1.
		assertEquals(1, relation.getSTierLevel());
	}

	@Test
	public void portsComeThroughTheUpdateClassAndPortKeyedListsAreSearchedByPort() {
		List<SJmoPortDetail> ports = get(new SJmoGetPortDetail());
		assertEquals(5, ports.size());
		// Ports are searched by SJmoPortIndex, so the list must be sorted by port index; 16 is the
		// iSCSI port.
		SJmoPortDetail iscsi = ports.get(Collections.binarySearch(ports, new SJmoPortIndex(16)));
		// getByPortKindNo returns a Byte, so the constant is boxed for assertEquals to compare
		// with equals.
		assertEquals(Byte.valueOf(SJmoPortDetail.PORT_KIND_ISCSI), iscsi.getByPortKindNo());
		assertEquals("CL3-A", iscsi.getStrPortDisplayName());
		// from iSCSIreadAllPortInfo and iSCSIreadPortNetworkConditions
		assertEquals("192.0.2.10", iscsi.getStrIpAddress());
		assertEquals("10G", iscsi.getStrCurrentSpeed());

		List<SJmoPortHostGroupInfo> hgs = get(new SJmoGetPortHostGroupInfo());
		SJmoPortHostGroupInfo port0 = hgs.get(Collections.binarySearch(hgs, new SJmoPortIndex(0)));
		assertEquals(2, port0.getAlPortHostGroup().get(0).getAlHostGroupWwn().size());
		List<SJmoPortLunInfo> luns = get(new SJmoGetPortLunInfo());
		// The port 0 host group entry is the search key in the LUN list, which needs
		// SJmoPortLunInfo to compare against it. The short cast selects host group 0, which maps
		// LDEVs 0x10 and 0x11 in order.
		List<SJmoPortLunDetail> hg0 = luns.get(Collections.binarySearch(luns, port0)).getAlHostGroupLun((short) 0);
		assertEquals(Arrays.asList(new SJmoLdevIndex(0x10), new SJmoLdevIndex(0x11)),
				Arrays.asList(hg0.get(0).getLdevIndex(), hg0.get(1).getLdevIndex()));
		List<SJmoPortIscsiTargetInfo> targets = get(new SJmoGetPortIscsiTargetInfo());
		// The iSCSI port detail found above serves as the key for the same kind of cross-type
		// search among targets.
		List<SJmoIscsiTargetInfo> onPort = targets.get(Collections.binarySearch(targets, iscsi)).getAlPortIscsiTarget();
		SJmoIscsiTargetInfo target = onPort.get(Collections.binarySearch(onPort, new SJmoIscsiTargetIndex(16, 0)));
		assertEquals("3A-T00", target.getStrIscsiTargetAlias());
		// Target (16, 1) does not exist, so its search returns a negative insertion point.
		assertTrue(Collections.binarySearch(onPort, new SJmoIscsiTargetIndex(16, 1)) < 0);
	}

	@Test
	public void anAppliedChangeShowsInTheNextRead() throws Exception {
		// Parity group 1-1 starts with copyback mode 1.
		assertEquals(1, pg11CopybackMode());
		SJdsSupplierAgent agent = new SJdsSupplierAgent();
		// setDkcLock returns the id that applyStart and releaseDkcLock need. Releasing in finally
		// keeps a failed apply from leaving the DKC locked for later tests.
		long id = agent.setDkcLock(-1, "sysadmin", "sysadmin", null, 0, "client1");
		try {
			SanRequest request = agent.newRequest("MNTupdateCopybackMode");
			SanObject pg = request.newList("ParityGroups").addObj();
			pg.putIntArray("Id", new int[] {1, 1});
			// Copyback false is expected to read back as mode 0.
			pg.putBoolean("Copyback", false);
			// The apply's return value is not checked; the reread below is what shows the change.
			agent.applyStart(id, new ArrayList<>(Arrays.asList(request)));
		} finally {
			agent.releaseDkcLock(id, null, 0);
		}
		// the key/value apply refreshed the model manager through its data agent
		assertEquals(0, pg11CopybackMode());
	}

	/**
	 * pg11CopybackMode reads the parity group list again on each call and finds 1-1 by binary
	 * search, so it reflects the latest refresh.
	 */
	private int pg11CopybackMode() {
		List<SJmoPgDetail> pgs = get(new SJmoGetPgDetail());
		return pgs.get(Collections.binarySearch(pgs, new SJmoPgIndex(new int[] {1, 1}))).getCopybackMode();
	}

	@Test
	public void anErrorAnswerOfTheStorageSystemBecomesAModelException() {
		try {
			SJmoKeyValueUtility.readList("SN2getNothing", "nothing");
			// Reaching fail means readList returned instead of throwing for an unknown request
			// name.
			fail();
		} catch (SJmoException e) {
			// the stand-in's answer to an unknown request: ErrorInfo{3000,[2,8005]}
			assertEquals("0-2-8005", e.getMsg().toString());
		}
	}

	@Test
	public void aPoolVolumeWithoutStorageDataIsRefused() {
		try {
			// The cast to POOLVolLDEV2 selects that constructor overload, which must refuse null
			// with message 201-23-107000.
			new SJmoPoolVolInfo((POOLVolLDEV2) null);
			fail();
		} catch (SJmoException e) {
			assertEquals("201-23-107000", e.getMsg().toString());
		}
	}
}
