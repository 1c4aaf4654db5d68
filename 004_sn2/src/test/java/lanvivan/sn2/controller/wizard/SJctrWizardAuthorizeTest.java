package lanvivan.sn2.controller.wizard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.junit.BeforeClass;
import org.junit.Test;

import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.model.node.SJctrMenuNodeData;
import lanvivan.sn2.controller.com.model.node.SJctrNodeData;
import lanvivan.sn2.controller.topwindow.arraygroup.SJctrPgDC;
import lanvivan.sn2.datasupplier.SJdsTestServers;
import lanvivan.stubs.SJstubStorageSystem;

/**
 * 暗号化、パスワードポリシー、性能モニタのオプションのメニュー項目の権限：ライセンスはスタンドインが報告した時だけ通る
 */
public class SJctrWizardAuthorizeTest {

	private static final String PKG = "lanvivan.sn2.controller.wizard.";

	private static final List<String> MONITOR = Arrays.asList("addnewmonwwns.SJctrAuthorizeAddNewMonWWNs",
			"addtoports.SJctrAuthorizeAddToPorts", "delunusedwwns.SJctrAuthorizeDelUnusedWWNs",
			"editmoncus.SJctrAuthorizeEditMonitoringCUs", "editmonswitch.SJctrAuthorizeEditMonitoringSwitch",
			"editmonwwns.SJctrAuthorizeEditMonitoringWWNs", "editwwn.SJctrAuthorizeEditWWN");

	private static final String ENCRYPTION = PKG + "encryption.SJctrEncryptionAuthorize";

	private static final String PASSWORD = PKG + "policy.editPasswordPolicy.data.SJctrEditPassAuthorize";

	@BeforeClass
	public static void startServers() throws Exception {
		SJdsTestServers.start();
	}

	/** 遠隔のクライアントでは SN とモニタ（パスワードポリシーは暗号化）のライセンスが要る。未使用 WWN 削除は SN だけ */
	@Test
	public void itemsAreEnabledOnlyWithTheReportedLicences() {
		List<Integer> roles = Arrays.asList(20, 29, 32, 95, 97);
		for (String cls : allClasses()) {
			assertFalse(cls, node(cls, roles, "192.0.2.1").isEnable());
		}
		JSONArray licenses = SJstubStorageSystem.getConfig().getJSONArray("licenses");
		licenses.put(SJctrLicenseContainer.PPID_SN);
		try {
			assertTrue(node(PKG + "monitor.optmon.delunusedwwns.SJctrAuthorizeDelUnusedWWNs", roles, "192.0.2.1").isEnable());
			assertTrue(node(ENCRYPTION, roles, "192.0.2.1").isEnable());
			assertFalse(node(PKG + "monitor.optmon.editwwn.SJctrAuthorizeEditWWN", roles, "192.0.2.1").isEnable());
			licenses.put(SJctrLicenseContainer.PPID_MONITOR);
			licenses.put(SJctrLicenseContainer.PPID_ENCRYPTION);
			for (String cls : allClasses()) {
				assertTrue(cls, node(cls, roles, "192.0.2.1").isEnable());
			}
		} finally {
			while (licenses.length() > 0) {
				licenses.remove(0);
			}
		}
	}

	/** 役割：暗号化は 32 と 20〜24 のどれか、パスワードポリシーは 29、モニタは 32 と 95（監視スイッチは 97） */
	@Test
	public void rolesDecideBeforeLicences() {
		JSONArray licenses = SJstubStorageSystem.getConfig().getJSONArray("licenses");
		licenses.put(SJctrLicenseContainer.PPID_MONITOR);
		licenses.put(SJctrLicenseContainer.PPID_ENCRYPTION);
		try {
			assertFalse(node(ENCRYPTION, Arrays.asList(32), "127.0.0.1").isEnable());
			assertTrue(node(ENCRYPTION, Arrays.asList(32, 24), "127.0.0.1").isEnable());
			assertFalse(node(PASSWORD, Arrays.asList(20, 32), "127.0.0.1").isEnable());
			assertTrue(node(PASSWORD, Arrays.asList(29), "127.0.0.1").isEnable());
			assertTrue(node(PKG + "monitor.optmon.editmonwwns.SJctrAuthorizeEditMonitoringWWNs", Arrays.asList(32, 95), "127.0.0.1").isEnable());
			assertFalse(node(PKG + "monitor.optmon.editmonswitch.SJctrAuthorizeEditMonitoringSwitch", Arrays.asList(32, 95), "127.0.0.1").isEnable());
		} finally {
			licenses.remove(1);
			licenses.remove(0);
		}
	}

	/** HM の保守用PCではモニタの項目を表示しない */
	@Test
	public void monitorItemsAreHiddenOnTheMaintenancePcOfHm() {
		assertTrue(node(PKG + "monitor.optmon.editmoncus.SJctrAuthorizeEditMonitoringCUs", Arrays.asList(32), "127.0.0.1").isVisible());
		System.setProperty("SN_HM", "true");
		System.setProperty("SN_MPC", "true");
		try {
			for (String cls : MONITOR) {
				assertFalse(cls, node(PKG + "monitor.optmon." + cls, Arrays.asList(32), "127.0.0.1").isVisible());
			}
			assertEquals(true, node(ENCRYPTION, Arrays.asList(32), "127.0.0.1").isVisible());
		} finally {
			System.clearProperty("SN_HM");
			System.clearProperty("SN_MPC");
		}
	}

	private static List<String> allClasses() {
		List<String> list = new ArrayList<String>();
		for (String cls : MONITOR) {
			list.add(PKG + "monitor.optmon." + cls);
		}
		list.add(ENCRYPTION);
		list.add(PASSWORD);
		return list;
	}

	private static SJctrNodeData node(String authorize, List<Integer> roles, String clientHost) {
		SJctrUserController uc = new SJctrUserController("user", new SJcRoleResourceContainer(roles), clientHost);
		SJctrNodeData node = SJctrMenuNodeData.createMenuNodeData(new Object[] { null, null, "ACT", null, "ACT", null, null, null,
				null, authorize, SJctrPgDC.CreatePGsSelectListener.class.getName(), "ACT", 0, null, null });
		node.load(uc.getAuthorizeContainer());
		return node;
	}
}
