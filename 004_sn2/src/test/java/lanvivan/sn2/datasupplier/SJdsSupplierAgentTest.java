/*
 * Runs SJdsSupplierAgent calls against the RMI server and storage system that SJdsTestServers
 * starts in this JVM. The calls are lock take and release, key-value and transaction applies,
 * object and status reads, reflective commands and parameter checks. The key-value test routes a
 * model read through the agent, so the model manager's refresh after an apply becomes visible as a
 * changed count. Changes are checked in SJstubStorageSystem's live configuration.
 */
package lanvivan.sn2.datasupplier;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;

import com.elbelio.lanvivan.data.SanObject;
import com.elbelio.lanvivan.rmi.SanRequest;
import com.elbelio.lanvivan.rmi.SanResponse;

import lanvivan.serversx.data.RJiLDEVIndex;
import lanvivan.serverux.dataimpl.DISKgetDKCDKUStatusInfo;
import lanvivan.serverux.dataimpl.MRCFgetTiPairInfo;
import lanvivan.serverux.dataimpl.MRCFgetTiPvolMu;
import lanvivan.serverux.dataimpl.MRCFgetTiPvolMuPairInfo_IN;
import lanvivan.serverux.dataimpl.MRCFgetTiPvolMuParam;
import lanvivan.serverux.dataimpl.MRCFgetTiPvolPairInfo_OUT;
import lanvivan.serverux.dataimpl.MRCFsetQSPair;
import lanvivan.serverux.dataimpl.MRCFsetQSPairInfo_IN;
import lanvivan.serverux.dataimpl.MRCFsetQSPairMain;
import lanvivan.sn2.model.SJmoModelMgr;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.stubs.SJstubStorageSystem;

/**
 * The data supplier's jobs through SJdsSupplierAgent, against the RMI server and the storage system
 * stand-in started in this JVM.
 */
public class SJdsSupplierAgentTest {

	/** A model kind whose reader reads the parity groups' data change count through the agent. */
	private static final SJmoGetKind_IF PG_CHANGES = new SJmoGetKind_IF() {};

	/**
	 * JUnit builds a new test object for each test method, so each test gets its own agent.
	 */
	private final SJdsSupplierAgent agent = new SJdsSupplierAgent();

	@BeforeClass
	public static void startServers() throws Exception {
		SJdsTestServers.start();
	}

	@Test
	public void systemLockIsTakenAndReleasedForAUser() {
		// Takes a lock and releases it; the second release of the same id fails with error code
		// 3000 and message 0-2-8005.
		long id = agent.setDkcLock(-1, "sysadmin", "sysadmin", null, 0, "client1");
		agent.releaseDkcLock(id, null, 0);
		try {
			agent.releaseDkcLock(id, null, 0);
			fail();
		} catch (SJdsSupplierException e) {
			// the RMI server no longer knows the lock id
			assertEquals(3000, e.getErrorCode());
			assertEquals("0-2-8005", e.getMsg().toString());
		}
	}

	@Test
	public void keyValueApplyChangesTheStandInAndALaterReadShowsIt() throws Exception {
		// The kind's anonymous class is the reader key, so model reads of PG_CHANGES call
		// getDataChangeTable for "parityGroups" through this agent.
		SJmoModelMgr.getModelMgr().setReader(PG_CHANGES.getClass(),
				direct -> agent.getDataChangeTable(new ArrayList<>(Arrays.asList("parityGroups"))));
		SJmoGetDirect direct = new SJmoGetDirect(PG_CHANGES, null, new ArrayList<>());
		long before = (Long) SJmoModelMgr.getModelMgr().getModelData(direct).get(0);
		// Index 1 is the live entry the apply below changes; its copy-back value is saved so the
		// finally block can put it back.
		JSONObject changed = SJstubStorageSystem.getConfig().getJSONArray("parityGroups").getJSONObject(1);
		boolean copyback = changed.getBoolean("copyback");
		// The lock is released in finally, so a failed apply still leaves the system unlocked for
		// later tests.
		long id = agent.setDkcLock(-1, "sysadmin", "sysadmin", null, 0, "client1");
		SanResponse response;
		try {
			// One ParityGroups entry names ids 1 and 2 and turns copy-back on.
			SanRequest request = agent.newRequest("MNTupdateCopybackMode");
			SanObject pg = request.newList("ParityGroups").addObj();
			pg.putIntArray("Id", new int[] { 1, 2 });
			pg.putBoolean("Copyback", true);
			response = (SanResponse) agent.applyStart(id, new ArrayList<>(Arrays.asList(request)));
		} finally {
			agent.releaseDkcLock(id, null, 0);
		}
		try {
			assertEquals(0, response.errorCode());
			// the apply refreshed the model, so this read goes to the stand-in again
			assertEquals(before + 1, SJmoModelMgr.getModelMgr().getModelData(direct).get(0));
			assertEquals("[1,2]", changed.getJSONArray("id").toString());
			assertTrue(changed.getBoolean("copyback"));
		} finally {
			// the other test classes of this JVM start from the stand-in's own copy-back mode
			changed.put("copyback", copyback);
		}
	}

	@Test
	public void transactionApplyIsPolledToItsEndAndAnObjectReadShowsIt() {
		// A pair from P-VOL LDEV 0x11 to S-VOL 0x40 in pool 5, snapshot set ssg05; applyStart
		// returns 0 only once the polled apply has ended.
		MRCFsetQSPair pair = new MRCFsetQSPair();
		pair.pVolIndex = ldev(0x11);
		pair.sVolIndex = ldev(0x40);
		pair.sPoolId = 5;
		pair.strSnapshotSetName = "ssg05";
		MRCFsetQSPairMain main = new MRCFsetQSPairMain();
		main.iPairNum = 1;
		main.pairInf = new MRCFsetQSPair[] { pair };
		assertEquals(0, agent.applyStart(1L, new ArrayList<>(Arrays.asList(new MRCFsetQSPairInfo_IN(main)))));

		// Reading pairs by the same P-VOL returns the values the apply wrote, which shows the
		// transaction reached the storage system.
		MRCFgetTiPvolMu pvolMu = new MRCFgetTiPvolMu();
		pvolMu.setPvol(ldev(0x11));
		MRCFgetTiPvolMuParam param = new MRCFgetTiPvolMuParam();
		param.setTiPvolMu(new MRCFgetTiPvolMu[] { pvolMu });
		MRCFgetTiPvolMuPairInfo_IN input = new MRCFgetTiPvolMuPairInfo_IN();
		input.setTiPvolMu(param);
		MRCFgetTiPairInfo read = ((MRCFgetTiPvolPairInfo_OUT) agent.getDataInf(input, false)).getDataInf().getTiPairInfo()[0];
		assertEquals(0x40, read.Svol.getSLDEV());
		assertEquals(5, read.PoolId);
		assertEquals("ssg05", read.SnapshotSetName);
	}

	@Test
	public void statusReadReturnsAndCachesTheDkcDkuStatus() {
		// The status read is stored in the supplier manager, which then returns the same instance.
		DISKgetDKCDKUStatusInfo status = agent.getDkcDkuStatusInfoFromRMI();
		assertNotNull(status);
		assertSame(status, SJdsSupplierMgr.getSupplierMgr().getDKCDKUStatusInfo());
	}

	@Test
	public void reflectiveCommandsReachTheStorageSystem() {
		// Each command reaches the storage system; the reboot flag shows up as a configuration
		// boolean.
		agent.setRebootRestrainFlag(true);
		assertTrue(SJstubStorageSystem.getConfig().getBoolean("rebootRestrain"));
		agent.resetAuditLog((short) 1);
	}

	@Test
	public void badParametersAreRefusedBeforeAnyCall() {
		try {
			// Passing 1 where the lock test passes 0 gives 107017, and audit log type 2 (where 1
			// is accepted) gives 107003.
			agent.setDkcLock(-1, "sysadmin", "sysadmin", null, 1, "client1");
			fail();
		} catch (SJdsSupplierException e) {
			assertEquals("201-23-107017", e.getMsg().toString());
		}
		try {
			agent.resetAuditLog((short) 2);
			fail();
		} catch (SJdsSupplierException e) {
			assertEquals("201-23-107003", e.getMsg().toString());
		}
	}

	/**
	 * Builds an LDEV index whose first two parts are 0 and whose last part is the number given.
	 */
	private static RJiLDEVIndex ldev(int ldev) {
		RJiLDEVIndex index = new RJiLDEVIndex();
		index.setLDEVIndex(0, 0, ldev);
		return index;
	}
}
