/*
 * Checks two things a user controller reads from the storage side through the test servers, which
 * are started once per class. The first is which program-product licences pass checkPP. The second
 * is which ports and parity groups a resource-group restriction reports as impossible. Each test
 * builds a new controller with the user helper. A licence added to the shared configuration must
 * therefore be removed again before another test reads it.
 */
package lanvivan.sn2.controller.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.BitSet;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.junit.BeforeClass;
import org.junit.Test;

import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.datasupplier.SJdsTestServers;
import lanvivan.sn2.model.SJmoModelMgr;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.data.device.SJmoPortIndex;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.volume.SJmoPgIndex;
import lanvivan.stubs.SJstubStorageSystem;

/**
 * ユーザコントローラがストレージ側から読むもの：ライセンス、リソースグループ
 */
public class SJctrUserControllerTest {

	/**
	 * Runs once before both tests, and every user controller built later relies on these servers.
	 */
	@BeforeClass
	public static void startServers() throws Exception {
		SJdsTestServers.start();
	}

	/** スタンドインはライセンスを報告しないので確認は通らない。報告したものだけが通る */
	@Test
	public void onlyLicencesTheStorageReportsPass() {
		// With an empty role list and the configuration unchanged, PPID_SN is not reported, so the
		// check fails.
		assertFalse(user(new SJcRoleResourceContainer(Collections.<Integer>emptyList())).getAuthorizeContainer()
				.getLisenceContainer().checkPP(SJctrLicenseContainer.PPID_SN));
		// This JSON array is the shared configuration object itself, so adding to it changes what
		// controllers built afterwards read.
		JSONArray licenses = SJstubStorageSystem.getConfig().getJSONArray("licenses");
		licenses.put(SJctrLicenseContainer.PPID_MONITOR);
		try {
			SJctrLicenseContainer container = user(new SJcRoleResourceContainer(Collections.<Integer>emptyList()))
					.getAuthorizeContainer().getLisenceContainer();
			// The container was built after the put, so it reflects the added MONITOR entry while
			// SN is still absent.
			assertTrue(container.checkPP(SJctrLicenseContainer.PPID_MONITOR));
			assertFalse(container.checkPP(SJctrLicenseContainer.PPID_SN));
		} finally {
			// Removes the first entry of the array, which undoes the put above when the array held
			// nothing before it. Doing this in finally keeps later tests from seeing the added
			// licence.
			licenses.remove(0);
		}
	}

	/** リソースグループ 1 だけを持つユーザには、それ以外のポートとパリティグループは操作できない */
	@Test
	public void resourcesOutsideTheUsersGroupsAreImpossible() {
		// Fetches all resource groups directly through the model manager and casts the first
		// element of the result to the aggregate type.
		SJmoRSGgetAllRsgs all = (SJmoRSGgetAllRsgs) SJmoModelMgr.getModelMgr()
				.getModelData(new SJmoGetDirect(new SJmoGetRSGgetAllRsgs(), null, new ArrayList<>())).get(0);
		// With only bit 1 set, the user holds resource group 1 alone.
		BitSet rsg1 = new BitSet();
		rsg1.set(1);
		SJctrResourceGroupUtility util = new SJctrResourceGroupUtility(
				user(new SJcRoleResourceContainer(Collections.<Integer>emptyList(), rsg1, false)), all);
		List<SJmoPortIndex> ports = Arrays.asList(new SJmoPortIndex(0), new SJmoPortIndex(1));
		// Of ports 0 and 1, only port 0 comes back as impossible, so in the configuration port 1
		// lies in group 1 and port 0 does not.
		assertEquals(Arrays.asList(ports.get(0)), util.extractImpossiblePort(ports));
		List<SJmoPgIndex> pgs = Arrays.asList(new SJmoPgIndex(new int[] { 1, 1 }));
		// Parity group {1, 1} comes back whole, so it lies outside group 1.
		assertEquals(pgs, util.extractImpossiblePg(pgs));
		// A container built without the BitSet leaves no port impossible.
		util = new SJctrResourceGroupUtility(user(new SJcRoleResourceContainer(Collections.<Integer>emptyList())), all);
		assertTrue(util.extractImpossiblePort(ports).isEmpty());
	}

	private static SJctrUserController user(SJcRoleResourceContainer roles) {
		return new SJctrUserController("user", roles, "127.0.0.1");
	}
}
