package lanvivan.stubs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.io.ByteArrayInputStream;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.UnicastRemoteObject;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import lanvivan.serversx.data.RJiLDEVIndex;
import lanvivan.serverux.data.RmiObj;
import lanvivan.serverux.data.SanRmiInterfaceList_ALL;
import lanvivan.serverux.data.SanRmiInterfaceManager;
import lanvivan.serverux.dataimpl.MRCFgetTiPairInfo;
import lanvivan.serverux.dataimpl.MRCFgetTiPvolMu;
import lanvivan.serverux.dataimpl.MRCFgetTiPvolMuPairInfo_IN;
import lanvivan.serverux.dataimpl.MRCFgetTiPvolMuParam;
import lanvivan.serverux.dataimpl.MRCFgetTiPvolPairInfo_IN;
import lanvivan.serverux.dataimpl.MRCFgetTiPvolPairInfo_OUT;
import lanvivan.serverux.dataimpl.MRCFgetTiPvolPairParam;
import lanvivan.serverux.dataimpl.MRCFsetQSPair;
import lanvivan.serverux.dataimpl.MRCFsetQSPairInfo_IN;
import lanvivan.serverux.dataimpl.MRCFsetQSPairMain;
import lanvivan.serverux.dataimpl.SanRmiInputInterface;

/**
 * TIペアの問い合わせと設定が、RMIとストレージシステムのバイト配置を通ってスタンドインの構成に届くことを確かめる。
 */
public class SJstubDataServiceTest {

	/** P-VOL 00:00:10 に MU 0 と 1、P-VOL 00:00:2C（LDEV 300 を丸めた値）に MU 0 */
	private static final String CONFIG = "{\"snapshotPairs\":["
			+ "{\"pvol\":16,\"mu\":0,\"svol\":32,\"pool\":1,\"status\":1,\"snapshotGroup\":\"ssg01\"},"
			+ "{\"pvol\":16,\"mu\":1,\"pool\":2,\"status\":1,\"snapshotGroup\":\"ssg01\"},"
			+ "{\"pvol\":44,\"mu\":0,\"svol\":45,\"pool\":1,\"status\":1,\"snapshotGroup\":\"ssg02\"}]}";

	private Registry registry;
	private RmiObj rmiObj;

	@Before
	public void setUp() throws Exception {
		System.setProperty("java.rmi.server.hostname", "127.0.0.1");
		SJstubStorageSystem.loadConfig(new ByteArrayInputStream(CONFIG.getBytes(StandardCharsets.UTF_8)));
		int port;
		try (ServerSocket socket = new ServerSocket(0)) {
			port = socket.getLocalPort();
		}
		registry = LocateRegistry.createRegistry(port);
		SJstubStorageSystem.start(registry);
		rmiObj = (RmiObj) LocateRegistry.getRegistry("127.0.0.1", port).lookup("RmiObj");
	}

	@After
	public void tearDown() throws Exception {
		UnicastRemoteObject.unexportObject(registry, true);
	}

	@Test
	public void pvolQueryAnswersConfiguredPairsAndSendsOutOfRangeIdAsMinusOne() throws Exception {
		MRCFgetTiPvolPairParam param = new MRCFgetTiPvolPairParam();
		param.setPvolNum(2);
		param.setPvolList(new RJiLDEVIndex[] { ldev(0, 0, 0x10), ldev(0, 0, 300) });
		MRCFgetTiPvolPairInfo_IN input = new MRCFgetTiPvolPairInfo_IN();
		input.setTiPvolPairParam(param);

		MRCFgetTiPairInfo[] pairs = query(input);

		// 300 が -1 でなく丸められて送られると P-VOL 00:00:2C のペアも返る
		assertEquals(2, pairs.length);
		assertPair(pairs[0], 0x10, 0, "0:0:32", 1, "ssg01");
		assertPair(pairs[1], 0x10, 1, null, 2, "ssg01");
	}

	@Test
	public void pvolMuQueryAnswersThatPairOnly() throws Exception {
		MRCFgetTiPvolMuPairInfo_IN input = new MRCFgetTiPvolMuPairInfo_IN();
		input.setTiPvolMu(pvolMu(0x10, 1));

		MRCFgetTiPairInfo[] pairs = query(input);

		assertEquals(1, pairs.length);
		assertPair(pairs[0], 0x10, 1, null, 2, "ssg01");
	}

	@Test
	public void committedTransactionChangesConfiguration() throws Exception {
		MRCFsetQSPairMain main = new MRCFsetQSPairMain();
		main.iPairNum = 2;
		main.pairInf = new MRCFsetQSPair[] { qsPair(1, ldev(0, 0, 0x40), "ssg09"), qsPair(0, null, "ssg01") };

		rmiObj.setTransactionStartEx(7L);
		rmiObj.setAllMethods(new ArrayList<>(Arrays.asList(new MRCFsetQSPairInfo_IN(main))));
		rmiObj.setCommit();

		assertNotNull(rmiObj.getStatusInfoEx());
		assertEquals(Arrays.asList(1L), rmiObj.getDataChangeTable(new ArrayList<>(Arrays.asList("snapshotPairs"))));
		MRCFgetTiPvolMuPairInfo_IN input = new MRCFgetTiPvolMuPairInfo_IN();
		input.setTiPvolMu(pvolMu(0x10, 1));
		assertPair(query(input)[0], 0x10, 1, "0:0:64", 3, "ssg09");
		// S-VOL の null は 0 で送られ、割当てが外れる
		input.setTiPvolMu(pvolMu(0x10, 0));
		assertPair(query(input)[0], 0x10, 0, null, 3, "ssg01");
	}

	private MRCFgetTiPairInfo[] query(SanRmiInputInterface input) throws Exception {
		SanRmiInterfaceManager manager = new SanRmiInterfaceManager(new SanRmiInterfaceList_ALL());
		MRCFgetTiPvolPairInfo_OUT out = (MRCFgetTiPvolPairInfo_OUT) manager
				.toSanRmiOutputInterface(rmiObj.getDataInf(manager.toGetDataInput(input)));
		return out.getDataInf().getTiPairInfo();
	}

	private static RJiLDEVIndex ldev(int ldkc, int cu, int ldev) {
		RJiLDEVIndex index = new RJiLDEVIndex();
		index.setLDEVIndex(ldkc, cu, ldev);
		return index;
	}

	private static MRCFgetTiPvolMuParam pvolMu(int ldev, int mu) {
		MRCFgetTiPvolMu pvolMu = new MRCFgetTiPvolMu();
		pvolMu.setPvol(ldev(0, 0, ldev));
		pvolMu.setMu(mu);
		MRCFgetTiPvolMuParam param = new MRCFgetTiPvolMuParam();
		param.setTiPvolMu(new MRCFgetTiPvolMu[] { pvolMu });
		return param;
	}

	private static MRCFsetQSPair qsPair(int mu, RJiLDEVIndex svol, String group) {
		MRCFsetQSPair pair = new MRCFsetQSPair();
		pair.pVolIndex = ldev(0, 0, 0x10);
		pair.sVolIndex = svol;
		pair.sMuNum = (short) mu;
		pair.sPoolId = 3;
		pair.strSnapshotSetName = group;
		return pair;
	}

	private static void assertPair(MRCFgetTiPairInfo pair, int pvol, int mu, String svol, int pool, String group) {
		assertEquals(pvol, pair.Pvol.getSLDEV());
		assertEquals(mu, pair.Mu);
		if (svol == null) {
			assertNull(pair.Svol);
		} else {
			assertEquals(svol, pair.Svol.getSLDKC() + ":" + pair.Svol.getSCU() + ":" + pair.Svol.getSLDEV());
		}
		assertEquals(pool, pair.PoolId);
		assertEquals(group, pair.SnapshotSetName);
	}
}
