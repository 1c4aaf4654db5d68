/*
 * Builds a menu node for each of nine authorize classes and loads it against a new user controller
 * with given roles and client host. states encodes each node's enable (or visible) flag as a 1 or
 * 0 string, in the order of CLASSES. The test adds licence IDs to the shared JSON config of
 * SJstubStorageSystem and sets the SN_HM and SN_MPC system properties to switch cases, undoing
 * both in finally blocks.
 */
package lanvivan.sn2.controller.wizard;

import static org.junit.Assert.assertEquals;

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

	/**
	 * Prefix joined to each CLASSES entry to form the fully qualified authorize class name placed
	 * in the menu node row.
	 */
	private static final String PKG = "lanvivan.sn2.controller.wizard.";

	/** 性能モニタの7つ、暗号化、パスワードポリシー */
	private static final List<String> CLASSES = Arrays.asList("monitor.optmon.addnewmonwwns.SJctrAuthorizeAddNewMonWWNs",
			"monitor.optmon.addtoports.SJctrAuthorizeAddToPorts", "monitor.optmon.delunusedwwns.SJctrAuthorizeDelUnusedWWNs",
			"monitor.optmon.editmoncus.SJctrAuthorizeEditMonitoringCUs", "monitor.optmon.editmonswitch.SJctrAuthorizeEditMonitoringSwitch",
			"monitor.optmon.editmonwwns.SJctrAuthorizeEditMonitoringWWNs", "monitor.optmon.editwwn.SJctrAuthorizeEditWWN",
			"encryption.SJctrEncryptionAuthorize", "policy.editPasswordPolicy.data.SJctrEditPassAuthorize");

	/**
	 * Runs once before any test, since user controllers and menu nodes read from these servers.
	 */
	@BeforeClass
	public static void startServers() throws Exception {
		SJdsTestServers.start();
	}

	/**
	 * 遠隔のクライアントでは SN とモニタ（パスワードポリシーは暗号化）のライセンスが要り、未使用 WWN 削除と暗号化は SN だけ。
	 * 役割：暗号化は 32 と 20〜24 のどれか、パスワードポリシーは 29、モニタは 32 と 95（監視スイッチは 97）。HM の保守用PCではモニタの項目を隠す
	 */
	@Test
	public void itemsNeedTheReportedLicencesAndTheRoles() {
		List<Integer> all = Arrays.asList(20, 29, 32, 95, 97);
		// With no licences reported, a remote client gets all zeros even with every role.
		assertEquals("000000000", states(all, "192.0.2.1", false));
		JSONArray licenses = SJstubStorageSystem.getConfig().getJSONArray("licenses");
		licenses.put(SJctrLicenseContainer.PPID_SN);
		try {
			// With only the SN licence, positions 3 (delete unused WWNs) and 8 (encryption) become
			// 1, matching the rule that those two need SN alone.
			assertEquals("001000010", states(all, "192.0.2.1", false));
			licenses.put(SJctrLicenseContainer.PPID_MONITOR);
			licenses.put(SJctrLicenseContainer.PPID_ENCRYPTION);
			assertEquals("111111111", states(all, "192.0.2.1", false));
			// This check is made from the local host. Roles 32 and 95 enable the six monitor items
			// other than the monitoring switch at position 5, which needs 97. Encryption at 8
			// lacks a role from 20–24, and password policy at 9 lacks 29.
			assertEquals("111101100", states(Arrays.asList(32, 95), "127.0.0.1", false));
			// Roles 29, 32, 97, and 24 enable only the monitoring switch at 5 (32 and 97),
			// encryption at 8 (32 and 24), and password policy at 9 (29).
			assertEquals("000010011", states(Arrays.asList(29, 32, 97, 24), "127.0.0.1", false));
		} finally {
			// The licences array is emptied in place, so later tests sharing the config see no
			// licences; removing index 0 repeatedly shrinks it to zero.
			while (licenses.length() > 0) {
				licenses.remove(0);
			}
		}
		System.setProperty("SN_HM", "true");
		System.setProperty("SN_MPC", "true");
		try {
			// With both properties set and visible checked, the seven monitor items are hidden
			// while encryption and password policy stay visible.
			assertEquals("000000011", states(all, "127.0.0.1", true));
		} finally {
			System.clearProperty("SN_HM");
			System.clearProperty("SN_MPC");
		}
	}

	/** 各クラスのメニュー項目が有効か（visible は表示されるか）を 1/0 で並べる */
	private static String states(List<Integer> roles, String clientHost, boolean visible) {
		StringBuilder sb = new StringBuilder();
		for (String cls : CLASSES) {
			// A new controller per class keeps one node's load from affecting the next.
			SJctrUserController uc = new SJctrUserController("user", new SJcRoleResourceContainer(roles), clientHost);
			// The row places the authorize class name next to the listener class; load then
			// applies the controller's authorize container to set the node's flags.
			SJctrNodeData node = SJctrMenuNodeData.createMenuNodeData(new Object[] { null, null, "ACT", null, "ACT", null, null, null,
					null, PKG + cls, SJctrPgDC.CreatePGsSelectListener.class.getName(), "ACT", 0, null, null });
			node.load(uc.getAuthorizeContainer());
			sb.append((visible ? node.isVisible() : node.isEnable()) ? '1' : '0');
		}
		return sb.toString();
	}
}
