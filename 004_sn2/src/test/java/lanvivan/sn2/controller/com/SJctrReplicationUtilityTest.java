/*
 * Checks replication helpers against model data read through SJmoModelMgr from servers started
 * once for the class. The dc helper builds a bare data controller owned by a user controller,
 * optionally limited by a resource-group bit set, and caches one model result per getter kind
 * class. The utilities under test then read that cache. Cases cover error-code conversion, deep
 * copies of remote connections, duplicate port pairs, mirrors and their remote command devices,
 * resource-group filtering, and TI pair lookup.
 */
package lanvivan.sn2.controller.com;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.BitSet;
import java.util.Collections;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.datasupplier.SJdsTestServers;
import lanvivan.sn2.model.SJmoModelMgr;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.*;
import lanvivan.sn2.model.data.replication.SJmoMirrorIndex;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolStatus;
import lanvivan.sn2.model.data.replication.local.SJmoTiSnapshotPairList;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationRCUInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationRCUPathInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrp;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrpMirror;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoRemoteReplicationMRCUInfoMgr;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoUniversalReplicatorJnlGrpMgr;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * レプリケーションの規則（リモート接続、ジャーナル、リモートコマンドデバイス、TI ペア）をスタンドインの構成で確かめる
 */
public class SJctrReplicationUtilityTest {

	@BeforeClass
	public static void startServers() throws Exception {
		SJdsTestServers.start();
	}

	/** スタンドインから読んだモデルデータを DC のキャッシュに置く（ウィザードが取得した状態） */
	private static SJctrDataController dc(BitSet rsgs, Class<?>... kinds) throws Exception {
		// With rsgs null, the role container is built from an empty role list alone. Otherwise it
		// also takes the bit set and false. Each kind is created with its no-argument constructor,
		// fetched through SJmoGetDirect and cached under the kind class.
		SJctrDataController dc = new SJctrDataController(0);
		dc.setOwner(new SJctrUserController("user", rsgs == null ? new SJcRoleResourceContainer(Collections.<Integer>emptyList())
				: new SJcRoleResourceContainer(Collections.<Integer>emptyList(), rsgs, false), "127.0.0.1"));
		for (Class<?> kind : kinds) {
			dc.putCache(kind, SJmoModelMgr.getModelMgr().getModelData(
					new SJmoGetDirect((SJmoGetKind_IF) kind.getDeclaredConstructor().newInstance(), null, new ArrayList<>())));
		}
		return dc;
	}

	/**
	 * Joins the function ID and message ID, for example "210-107001".
	 */
	private static String code(SJcException e) {
		return e.getMsg().getFunctionID() + "-" + e.getMsg().getMsgID();
	}

	/** 処理の誤りは段階のコードになり、利用者へのエラーはそのまま残る */
	@Test
	public void logicalErrorsTakeTheStepCodeAndUserErrorsStay() {
		// The 206080 error comes back as the same instance. The 107001 error is rewritten to
		// function 210 with the step code 107003.
		SJcException user = new SJctrError(210, 22, 206080).createException();
		assertSame(user, SJctrRemoteReplicationUtility.convRReplicaLogicalErr(user, 107003));
		assertEquals("210-107003", code(SJctrRemoteReplicationUtility.convRReplicaLogicalErr(
				new SJctrError(210, 22, 107001).createException(), 107003)));
	}

	/** 選択した接続は今の接続の複製で返り、ウィザードがパスを足しても元の接続は変わらない。無くなった接続は 107001 */
	@Test
	public void selectedConnectionIsADeepCloneAndAGoneOneIsRefused() throws Exception {
		SJctrDataController dc = dc(null, SJmoGetRemoteReplicationMRCUInfoMgr.class);
		SJmoRemoteReplicationMRCUInfoMgr mgr = SJctrRemoteReplicationUtility.getSJmoRemoteReplicationMRCUInfoMgr(dc);
		SJmoRemoteReplicationRCUInfo system = mgr.getMRCUFreeInfo().getTrueCopyRCUInfoList().get(0);
		SJmoRemoteReplicationRCUInfo clone = SJctrRemoteReplicationUtility.checkAndGetExistConnectionInfoSelectableClone(
				Arrays.asList(system), mgr, false).get(0);
		// Adding a path to the clone leaves the cached connection with its two paths, so the clone
		// does not share the path list.
		assertNotSame(system, clone);
		clone.getPathInfoList().add(new SJmoRemoteReplicationRCUPathInfo());
		assertEquals(2, system.getPathInfoList().size());

		// The array has eight rows, but only the first n are compared. With n = 2 the two distinct
		// rows give false. Row 2, a copy of row 1, is ignored at n = 2 and found at n = 3.
		int[][] pairs = new int[8][2];
		for (int i = 0; i < 2; i++) {
			pairs[i][0] = system.getPathInfoList().get(i).getSPort();
			pairs[i][1] = system.getPathInfoList().get(i).getIRCUPortNo();
		}
		assertFalse(SJctrRemoteReplicationUtility.chkRemoteConPortIDDuplicate(pairs, 2));
		pairs[2] = pairs[1].clone();
		assertFalse(SJctrRemoteReplicationUtility.chkRemoteConPortIDDuplicate(pairs, 2));
		assertTrue(SJctrRemoteReplicationUtility.chkRemoteConPortIDDuplicate(pairs, 3));

		// A copy with serial 99999 matches no connection in the manager, so the lookup throws
		// 210-107001.
		SJmoRemoteReplicationRCUInfo gone = (SJmoRemoteReplicationRCUInfo) system.clone();
		gone.setStrSN("99999");
		try {
			SJctrRemoteReplicationUtility.checkAndGetExistConnectionInfoSelectableClone(Arrays.asList(gone), mgr, false);
			fail();
		} catch (SJcException e) {
			assertEquals("210-107001", code(e));
		}
	}

	/** ミラーは（複製した）マネージャのものを返し、未使用のミラー 0 の割り当てはジャーナルの TC 用のデバイスで分かる */
	@Test
	public void mirrorsAndTheirRemoteCommandDevices() throws Exception {
		SJctrDataController dc = dc(null, SJmoGetUniversalReplicatorJnlGrpMgr.class, SJmoGetLdevDetail.class);
		// Works on a clone of the cached manager. The assertSame below shows that the returned
		// mirrors belong to that clone's journal.
		SJmoUniversalReplicatorJnlGrpMgr mgr = (SJmoUniversalReplicatorJnlGrpMgr) SJctrRemoteReplicationUtility
				.getSJmoUniversalReplicatorJnlGrpMgr(dc).clone();
		List<SJmoUniversalReplicatorJnlGrpMirror> mirrors = SJctrRemoteReplicationUtility.checkAndGetExistMirrorInfo(
				Arrays.asList(new SJmoMirrorIndex(0, 0), new SJmoMirrorIndex(0, 1)), mgr);
		SJmoUniversalReplicatorJnlGrp jnl = mgr.getJnlGroup(mirrors.get(0));
		assertSame(jnl.getMirrors().get(1), mirrors.get(1));
		// Two mirrors of journal 0 give true. A mix of journals 0 and 1 gives false.
		assertTrue(SJctrRemoteReplicationUtility.checkSelectedMirrorListAssignMultiJnl(mirrors));
		assertFalse(SJctrRemoteReplicationUtility.checkSelectedMirrorListAssignMultiJnl(
				Arrays.asList(new SJmoMirrorIndex(0, 1), new SJmoMirrorIndex(1, 1))));

		// Mirror 0 reports 0 until the journal's TC device is set to 0x50, then 1. Mirror 1 stays
		// at 0. The device shows in LDEV form as 00:00:50.
		assertEquals(0, SJctrRemoteReplicationUtility.checkAssignRCmdDevs(mirrors.get(0), jnl));
		jnl.setRcmdDevForTC(0x50);
		assertEquals(1, SJctrRemoteReplicationUtility.checkAssignRCmdDevs(mirrors.get(0), jnl));
		assertEquals(0, SJctrRemoteReplicationUtility.checkAssignRCmdDevs(mirrors.get(1), jnl));
		assertEquals("00:00:50", new SJctrComUtility().getRemoteReplicationUtility()
				.getRemComDeviceString(mirrors.get(0), jnl, new SJctrLdevUtility()));

		try {
			// Journal 5 does not exist in the manager, so the lookup throws 210-107001.
			SJctrRemoteReplicationUtility.checkAndGetExistMirrorInfo(Arrays.asList(new SJmoMirrorIndex(5, 0)), mgr);
			fail();
		} catch (SJcException e) {
			assertEquals("210-107001", code(e));
		}
		// LDEV 0x12（2097152 ブロック）
		@SuppressWarnings("unchecked")
		List<SJmoLdevDetail> ldevs = (List<SJmoLdevDetail>) dc.getCache(SJmoGetLdevDetail.class);
		SJctrComUtility util = new SJctrComUtility();
		// 2,097,152 blocks × 512 = 1,073,741,824 bytes, shown as 1.00 GB by the same capacity
		// utility.
		assertEquals("1.00 GB", util.getRemoteReplicationUtility().getJournalCapacityString(jnl, ldevs, util.getCapacityUtility()));
	}

	/** リソースグループ 1 だけのユーザには、グループ 0 のジャーナルボリューム、ポート、外部ボリュームは使えない */
	@Test
	public void resourceGroupsLimitJournalsPortsAndCommandDevices() throws Exception {
		BitSet rsg1 = new BitSet();
		rsg1.set(1);
		// The same cached data is checked twice. Unrestricted, journal 0's top volume is usable,
		// 0x50 is the one remote command device and one port is listed. Limited to group 1, all
		// three come back empty or false, and checking journal 0's mirror throws 210-107001.
		for (BitSet rsgs : new BitSet[] {null, rsg1}) {
			SJctrDataController dc = dc(rsgs, SJmoGetRSGgetAllRsgs.class, SJmoGetUniversalReplicatorJnlGrpMgr.class,
					SJmoGetLdevDetail.class, SJmoGetLdevStatusInfo.class, SJmoGetPortDetail.class, SJmoGetPortAttributeInfo.class);
			SJctrResourceGroupUtility rsgUtil = SJctrRemoteReplicationUtility.getSJctrResourceGroupUtility(dc);
			SJmoUniversalReplicatorJnlGrp jnl0 = SJctrRemoteReplicationUtility.getSJmoUniversalReplicatorJnlGrpMgr(dc).getJnlGroupList()[0];
			List<SJmoLdevDetail> devices = SJctrRemoteReplicationUtility.getRemoteCommadDevices(
					SJctrReplicationUtility.getSJmoLdevDetail(dc), rsgUtil, SJctrRemoteReplicationUtility.getSJmoLdevStatusInfo(dc));
			int ports = SJctrRemoteReplicationUtility.createLocalPortIDList(SJctrReplicationUtility.getSJmoPortDetail(dc),
					SJctrRemoteReplicationUtility.getSJmoPortAttributeInfo(dc), rsgUtil).size();
			if (rsgs == null) {
				assertTrue(SJctrRemoteReplicationUtility.hasTopJnlVolRs(jnl0, rsgUtil));
				assertEquals(Arrays.asList(new SJmoLdevIndex(0x50)), devices);
				assertEquals(1, ports);
			} else {
				assertFalse(SJctrRemoteReplicationUtility.hasTopJnlVolRs(jnl0, rsgUtil));
				assertTrue(devices.isEmpty());
				assertEquals(0, ports);
				try {
					SJctrRemoteReplicationUtility.checkTopJnlVolRsSelectedMirror(dc, Arrays.asList(jnl0.getMirrors().get(1)));
					fail();
				} catch (SJcException e) {
					assertEquals("210-107001", code(e));
				}
			}
		}
	}

	/** TI ペアは、スナップショットグループからは P-VOL と MU で、P-VOL からはその全ペアで選ばれる */
	@Test
	public void tiPairsAreFoundByPvolAndMu() throws Exception {
		SJctrDataController dc = dc(null, SJmoGetTiPvolStatus.class, SJmoGetTiSnapshotPairList.class);
		SJmoTiPvolStatus status = (SJmoTiPvolStatus) dc.getCache(SJmoGetTiPvolStatus.class).get(0);
		SJmoTiSnapshotPairList groups = (SJmoTiSnapshotPairList) dc.getCache(SJmoGetTiSnapshotPairList.class).get(0);
		// The first snapshot group yields P-VOL 0x10 with MU 0 and MU 1.
		assertEquals("10/0 10/1", describe(SJctrTiReplicationUtility.generatetLocalReplicationPairVolInfoListFromSnapshot(
				Arrays.asList(groups.getSnapshotPair()[0]), groups, status.getTiPvolInfo())));
		// Looking up by P-VOL returns the pair of 0x11 and nothing for 0x12.
		assertEquals("11/0", describe(SJctrTiReplicationUtility.generatetLocalReplicationPairVolInfoListFromTiPvol(
				Arrays.asList(new SJmoLdevIndex(0x11), new SJmoLdevIndex(0x12)), groups, status.getTiPvolInfo())));
		// The third argument becomes the index of the created P-VOL/MU entry.
		assertEquals(0x10, SJctrTiReplicationUtility.createTiPVolMuInfo(0, 0, 0x10, 1).getIndex());
	}

	/**
	 * Renders each pair as its hex P-VOL index and MU number, for example "10/0".
	 */
	private static String describe(List<SJmoLocalReplicationPairVolInfo> pairs) {
		StringBuilder sb = new StringBuilder();
		for (SJmoLocalReplicationPairVolInfo pair : pairs) {
			sb.append(sb.length() > 0 ? " " : "").append(Integer.toHexString(pair.getPVolIndex().getIndex()) + "/" + pair.getSMuNum());
		}
		return sb.toString();
	}
}
