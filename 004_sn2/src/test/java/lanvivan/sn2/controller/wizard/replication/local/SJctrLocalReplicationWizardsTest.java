/*
 * Drives the local replication wizards end to end through controller models. Each test opens a
 * screen (the snapshot group screen by default, or the TI P-VOL screen), selects table rows and
 * picks an action menu item, then builds the wizard from the user controller's pending display
 * list. FINISH on the footer moves from the input page to the confirm page, and FINISH on the
 * confirm page queues a task; waitStatus polls the newest task. pair then reads the resulting pair
 * straight from SJstubStorageSystem's config. The snapshotPairs array is shared between tests, so
 * it is captured once from storage.json and put back before and after every test.
 */
package lanvivan.sn2.controller.wizard.replication.local;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrErrorTableModel;
import lanvivan.sn2.controller.com.SJctrQueueController;
import lanvivan.sn2.controller.com.SJctrTask;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrActionMenuModel;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.topwindow.replication.local.ssgrp.SJctrLocalReplicationSsGroupDC;
import lanvivan.sn2.controller.topwindow.replication.local.tipvol.SJctrLocalReplicationTiPvolDC;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.controller.wizard.replication.local.assignsecondaryvolumes.SJctrAssignSVolConfirmDC;
import lanvivan.sn2.controller.wizard.replication.local.assignsecondaryvolumes.SJctrAssignSVolSubWizard;
import lanvivan.sn2.controller.wizard.replication.local.resyncpairs.SJctrItemSelectListenerResyncPairsFromTiPvol;
import lanvivan.sn2.controller.wizard.replication.local.resyncpairs.SJctrItemSelectListenerResyncPairsFromTiSnapshot;
import lanvivan.sn2.datasupplier.SJdsTestServers;
import lanvivan.sn2.model.SJmoModelMgr;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.stubs.SJstubStorageSystem;

/**
 * ローカルレプリケーション（TI）のウィザードを、スナップショットグループと TI の P-VOL の画面の表とアクションメニューから
 * スタンドインのペアで開き、ページ、確認、完了でスタンドインの構成を変える。確かめるエラーも
 */
public class SJctrLocalReplicationWizardsTest {

	/**
	 * JSON text of storage.json's snapshotPairs, kept as a string so that each restore parses a
	 * new JSONArray; tests edit pair objects in place with put, and sharing one array would carry
	 * those edits into later tests.
	 */
	private static String savedPairs;

	/**
	 * Replaced on every openScreen call; openWizard uses it and dc, so a test that changes the
	 * config must reopen the screen before opening a wizard.
	 */
	private SJctrUserController uc;
	private SJctrDataController dc;

	@BeforeClass
	public static void startServers() throws Exception {
		SJdsTestServers.start();
		// The resource is read once per class, and only its snapshotPairs array is kept.
		try (InputStream in = SJstubStorageSystem.class.getResourceAsStream("/storage.json")) {
			savedPairs = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONArray("snapshotPairs").toString();
		}
	}

	/** スタンドインのペアを storage.json のものに戻し、スナップショットグループの画面を開く */
	@Before
	public void open() {
		// restore runs first so that the screen is built from the refreshed model holding the
		// storage.json pairs.
		restore();
		openScreen();
	}

	private void openScreen() {
		openScreen(SJctrLocalReplicationSsGroupDC.class);
	}

	private void openScreen(Class<?> screen) {
		// A new user is made with the role list [32] on each open, so every screen starts with no
		// selection or pending display left from before.
		uc = new SJctrUserController("user", new SJcRoleResourceContainer(Arrays.asList(32)), "127.0.0.1");
		// getRelatedDispData maps the screen class to its display object, and getDataController
		// builds that screen's controller.
		dc = uc.getDataController(uc.getRelatedDispData(screen));
	}

	@After
	public void restore() {
		// put replaces the whole array; the model refresh must follow so that screens and wizards
		// read the restored pairs, not cached ones.
		SJstubStorageSystem.getConfig().put("snapshotPairs", new JSONArray(savedPairs));
		SJmoModelMgr.getModelMgr().refresh();
	}

	/** グループ ssg01 の S-VOL の無いペア（0x10、MU 1）に候補の 0x22 を割り当て、確認、完了でスタンドインのペアに S-VOL が付く */
	@Test
	public void assignSVolToTheGroupsPairWithoutSVol() throws Exception {
		SJctrWizardWindowDC wizard = openWizard("ACT_ASSIGN_2NDVOL", 0);
		SJctrDataController page = wizard.getCurrentPage();
		SJctrTableDataModel pairs = table(page, "COM_TABLE");
		SJctrTableDataModel sVols = table(page, "COM_TABLE_SVOL");
		assertEquals(1, pairs.getRowCount());
		// The pair has no S-VOL yet, so the S-VOL column shows "-"; the candidate table lists 0x22
		// and 0x23.
		assertEquals("00:00:10 1 ssg01 ti_pool_01(1) -", row(pairs, 0, "COM_COL_PVOL_LDEVID", "COM_COL_MU", "COM_COL_SNAPSHOT_SET",
				"COM_COL_POOL_NAME", "COM_COL_SVOL_LDEVID"));
		assertEquals("00:00:22 snap0022|00:00:23 -", row(sVols, 0, "COM_COL_LDEVID", "COM_COL_LDEVNAME") + "|"
				+ row(sVols, 1, "COM_COL_LDEVID", "COM_COL_LDEVNAME"));
		// FINISH with no S-VOL assigned must throw 107001 and leave the wizard on this page,
		// because the same page is used below.
		try {
			finish(wizard);
			fail();
		} catch (SJcException e) {
			assertEquals("209-22-107001", e.getMsg().toString());
		}
		// COM_ASSIGN needs one selected pair row and one selected candidate row; it writes 0x22
		// into the pair row and drops it from the candidates (2 rows to 1).
		pairs.setSelectedRows(0);
		sVols.setSelectedRows(0);
		((SJctrButtonDataModel) page.getDataObjectModel("COM_ASSIGN")).doSelect();
		assertEquals("00:00:22", pairs.getRows().get(0).get("COM_COL_SVOL_LDEVID"));
		assertEquals(1, sVols.getRowCount());

		// The first FINISH opens SJctrAssignSVolConfirmDC, and the second, at the line after the
		// confirm check, queues the task that changes the config.
		finish(wizard);
		assertTrue(wizard.getCurrentPage() instanceof SJctrAssignSVolConfirmDC);
		assertEquals("00:00:22", table(wizard.getCurrentPage(), "COM_TABLE").getRows().get(0).get("COM_COL_SVOL_LDEVID"));
		finish(wizard);
		waitStatus(512);
		// 0x22 is 34 decimal, the value that the task wrote into the svol key of the pair for
		// P-VOL 0x10, MU 1.
		assertEquals(0x22, pair(0x10, 1).getInt("svol"));
	}

	/** 割り当てられるペアの無い P-VOL はエラー表付きの 206166、33 個の P-VOL は 205089 */
	@Test
	public void pVolsWithoutPairsToAssignAreRefused() {
		// The wizard is not built until getDataController runs, which is where the exception
		// appears; the error table holds only 0x11, so 0x10 passed the check.
		SJctrAssignSVolSubWizard.makeAssignSVolWizardAtTIPVol(dc, Arrays.asList(new SJmoLdevIndex(0x10), new SJmoLdevIndex(0x11)));
		try {
			uc.getDataController(uc.takeUpdateDisp().get(0));
			fail();
		} catch (SJcException e) {
			assertEquals("209-22-206166", e.getMsg().toString());
			List<Map<String, Object>> rows = table(e.getErrDisp().getDataController(), "COM_TABLE").getRows();
			assertEquals(1, rows.size());
			assertEquals("00:00:11", rows.get(0).get("COM_COL_LDEVID"));
			assertEquals("209-22-206166", rows.get(0).get(SJctrErrorTableModel.KEY_COL_ERROR));
		}
		// All 33 entries are 0x10, so the only difference from the 0x10 in the first call is the
		// length of the list.
		List<SJmoLdevIndex> many = new ArrayList<SJmoLdevIndex>();
		for (int i = 0; i < 33; i++) {
			many.add(new SJmoLdevIndex(0x10));
		}
		SJctrAssignSVolSubWizard.makeAssignSVolWizardAtTIPVol(dc, many);
		try {
			uc.getDataController(uc.takeUpdateDisp().get(0));
			fail();
		} catch (SJcException e) {
			assertEquals("209-22-205089", e.getMsg().toString());
		}
	}

	/** ssg01 の S-VOL のある2つのペア（0x10 の MU 0、1。MU 1 には 0x22 を付けておく）から S-VOL を外す */
	@Test
	public void removeSecondaryVolumesOfTheGroup() throws Exception {
		// This edits the config in place, then refreshes the model and reopens the screen so that
		// the remove wizard sees two pairs with an S-VOL.
		pair(0x10, 1).put("svol", 0x22);
		SJmoModelMgr.getModelMgr().refresh();
		openScreen();
		SJctrWizardWindowDC wizard = openWizard("ACT_REMOVE_2NDVOL", 0);
		SJctrTableDataModel pairs = table(wizard.getCurrentPage(), "COM_TABLE");
		assertEquals(2, pairs.getRowCount());
		assertEquals("00:00:20 ssg01 PAIR 00:00:10 0", row(pairs, 0, "COM_COL_SVOL_LDEVID", "COM_COL_SNAPSHOT_SET",
				"COM_COL_LC_STATUS", "COM_COL_PVOL/COM_COL_PVOL_LDEVID", "COM_COL_MU"));
		finish(wizard);
		assertEquals(2, table(wizard.getCurrentPage(), "COM_TABLE").getRowCount());
		finish(wizard);
		waitStatus(512);
		// A removed S-VOL shows up as the svol key missing from the pair, not as a zero value.
		assertTrue(!pair(0x10, 0).has("svol") && !pair(0x10, 1).has("svol"));
	}

	/** TI の P-VOL の画面で 0x10 と 0x11 を選び、S-VOL のある2つのペア（0x10 の MU 0、0x11 の MU 0）から S-VOL を外す */
	@Test
	public void removeSecondaryVolumesOfThePVols() throws Exception {
		// On this screen, table rows 0 and 1 are the P-VOLs 0x10 and 0x11.
		openScreen(SJctrLocalReplicationTiPvolDC.class);
		SJctrWizardWindowDC wizard = openWizard("ACT_REMOVE_2NDVOL", 0, 1);
		assertEquals("00:00:20|00:00:21", row(table(wizard.getCurrentPage(), "COM_TABLE"), 0, "COM_COL_SVOL_LDEVID") + "|"
				+ row(table(wizard.getCurrentPage(), "COM_TABLE"), 1, "COM_COL_SVOL_LDEVID"));
		finish(wizard);
		finish(wizard);
		waitStatus(512);
		assertTrue(!pair(0x10, 0).has("svol") && !pair(0x11, 0).has("svol"));
	}

	/**
	 * ssg01 は分割でき（ペアは PSUS）、分割したグループは再同期できる（PAIR）。分割していないグループの再同期は 106147、
	 * グループを選んでいない再同期は 107001
	 */
	@Test
	public void splitThenResyncTheGroup() throws Exception {
		try {
			// The listener is called directly with the screen table while no row is selected,
			// which gives 107001.
			new SJctrItemSelectListenerResyncPairsFromTiSnapshot().selectChanged(new SJctrItemSelectEvent<Object>(table(dc, "COM_TABLE"), true, null));
			fail();
		} catch (SJcException e) {
			assertEquals("209-22-107001", e.getMsg().toString());
		}
		// With ssg01 selected, but not split, the resync menu item throws 106147 instead of
		// opening a wizard.
		table(dc, "COM_TABLE").setSelectedRows(0);
		try {
			((SJctrActionMenuModel) dc.getDataObjectModel("COM_ACTION_MENU")).select("ACT_RESYNCPAIRS");
			fail();
		} catch (SJcException e) {
			assertEquals("209-22-106147", e.getMsg().toString());
		}
		SJctrWizardWindowDC wizard = openWizard("ACT_SPLITPAIRS", 0);
		SJctrTableDataModel pairs = table(wizard.getCurrentPage(), "COM_TABLE");
		// Row 1 is the MU 1 pair, which has no S-VOL in storage.json, so it shows "-".
		assertEquals("00:00:10 0 00:00:20|00:00:10 1 -", row(pairs, 0, "COM_COL_PVOL/COM_COL_PVOL_LDEVID", "COM_COL_MU",
				"COM_COL_SVOL/COM_COL_SVOL_LDEVID") + "|" + row(pairs, 1, "COM_COL_PVOL/COM_COL_PVOL_LDEVID", "COM_COL_MU",
				"COM_COL_SVOL/COM_COL_SVOL_LDEVID"));
		finish(wizard);
		finish(wizard);
		waitStatus(512);
		// Status 3 is stored for both pairs after the split; the resync page below shows it as
		// PSUS, and after the resync the status is 1.
		assertEquals("3 3", pair(0x10, 0).getInt("status") + " " + pair(0x10, 1).getInt("status"));

		// the task refreshed the model after its apply, so the next screen reads the split status
		openScreen();
		// A new screen and wizard are needed; row 1 of the resync table is the MU 1 pair.
		wizard = openWizard("ACT_RESYNCPAIRS", 0);
		assertEquals("PSUS", table(wizard.getCurrentPage(), "COM_TABLE").getRows().get(1).get("COM_COL_LC_STATUS"));
		finish(wizard);
		finish(wizard);
		waitStatus(512);
		assertEquals("1 1", pair(0x10, 0).getInt("status") + " " + pair(0x10, 1).getInt("status"));
	}

	/**
	 * TI の P-VOL の画面で 0x10 の2つのペアを分割し、開き直した画面で再同期する。P-VOL を選んでいない再同期は 107001
	 */
	@Test
	public void splitThenResyncThePVol() throws Exception {
		openScreen(SJctrLocalReplicationTiPvolDC.class);
		try {
			new SJctrItemSelectListenerResyncPairsFromTiPvol().selectChanged(new SJctrItemSelectEvent<Object>(table(dc, "COM_TABLE"), true, null));
			fail();
		} catch (SJcException e) {
			assertEquals("209-22-107001", e.getMsg().toString());
		}
		SJctrWizardWindowDC wizard = openWizard("ACT_SPLITPAIRS", 0);
		assertEquals(2, table(wizard.getCurrentPage(), "COM_TABLE").getRowCount());
		finish(wizard);
		finish(wizard);
		waitStatus(512);
		assertEquals("3 3", pair(0x10, 0).getInt("status") + " " + pair(0x10, 1).getInt("status"));

		// The screen is reopened after the split task, so that the resync wizard reads the PSUS
		// status of both pairs.
		openScreen(SJctrLocalReplicationTiPvolDC.class);
		wizard = openWizard("ACT_RESYNCPAIRS", 0);
		assertEquals("PSUS PSUS", row(table(wizard.getCurrentPage(), "COM_TABLE"), 0, "COM_COL_LC_STATUS") + " "
				+ row(table(wizard.getCurrentPage(), "COM_TABLE"), 1, "COM_COL_LC_STATUS"));
		finish(wizard);
		finish(wizard);
		waitStatus(512);
		assertEquals("1 1", pair(0x10, 0).getInt("status") + " " + pair(0x10, 1).getInt("status"));
	}

	/**
	 * TIペアの作成: ポートを替えるとホストグループと選べる LDEV が替わり、加えた LDEV は選べる表から消える。
	 * S-VOL の選択で 0x22 を割り当て、確認、完了でスタンドインに MU 2 のペアができる
	 */
	@Test
	public void createTIPairWithPVolSelectedByPortAndHostGroup() throws Exception {
		SJctrWizardWindowDC wizard = openWizard("ACT_CREATETIPAIRS", 0);
		SJctrDataController page = wizard.getCurrentPage();
		SJctrComboBoxDataModel port = (SJctrComboBoxDataModel) page.getDataObjectModel("COM_PORT_HG_FILTER").getDataModel("COM_PTFILTER");
		SJctrComboBoxDataModel hg = (SJctrComboBoxDataModel) page.getDataObjectModel("COM_PORT_HG_FILTER").getDataModel("COM_HGFILTER");
		SJctrTableDataModel available = table(page, "COM_TABLE_AVAILABLE");
		// The port keys are 0, 1 and 16; on port 0 the host group keys are -1, 0 and 1, and with
		// -1 the available table holds both 0x10 and 0x11.
		assertEquals("[0, 1, 16] [-1, 0, 1]", keys(port) + " " + keys(hg));
		assertEquals("00:00:10|00:00:11", row(available, 0, "COM_COL_LC_LDEVID") + "|" + row(available, 1, "COM_COL_LC_LDEVID"));
		port.setSelection("1");
		// Port 1 offers only host groups -1 and 0, and its available table holds the single LDEV
		// 0x30.
		assertEquals("[-1, 0] 1 00:00:30", keys(hg) + " " + available.getRowCount() + " " + row(available, 0, "COM_COL_LC_LDEVID"));
		port.setSelection("0");
		// Back on port 0, host group 1 narrows the table to 0x11; the next line sets -1 again so
		// that row 0 is 0x10.
		hg.setSelection("1");
		assertEquals("1 00:00:11", available.getRowCount() + " " + row(available, 0, "COM_COL_LC_LDEVID"));
		hg.setSelection("-1");
		available.setSelectedRows(0);
		((SJctrComboBoxDataModel) page.getDataObjectModel("COM_POOL")).setSelection("1");
		((SJctrButtonDataModel) page.getDataObjectModel("COM_ADD")).doSelect();
		// The added 0x10 has left the available table, so only 0x11 is left.
		assertEquals("1 00:00:11", available.getRowCount() + " " + row(available, 0, "COM_COL_LC_LDEVID"));
		assertEquals("00:00:10 CL1-A 0000 ssg01 NO 2", row(table(page, "COM_TABLE"), 0, "COM_COL_LC_LDEVID", "COM_COL_PTNAME", "COM_COL_LUN_ID",
				"COM_COL_SNAPSHOT_SET", "COM_COL_NEW_SS_SET", "COM_COL_NUM_OF_SS_DATA"));

		((SJctrFooterDataModel) page.getDataObjectModel(SJctrWizardDataController.KEY_FOOTER))
				.getFooterButtonObject(SJctrFooterDataModel.Button.NEXT).doSelect();
		// NEXT, not FINISH, leads from the P-VOL page to the S-VOL selection page, which is now
		// the current page.
		page = wizard.getCurrentPage();
		SJctrTableDataModel pairs = table(page, "COM_TABLE");
		SJctrTableDataModel sVols = table(page, "COM_TABLE_SVOL");
		assertEquals("00:00:22|00:00:23", row(sVols, 0, "COM_COL_LC_LDEVID") + "|" + row(sVols, 1, "COM_COL_LC_LDEVID"));
		// On this page the MU column is hidden while the snapshot group column is shown.
		assertTrue(!pairs.getColumnInfo("COM_COL_MU").isShowColumn() && pairs.getColumnInfo("COM_COL_SNAPSHOT_SET").isShowColumn());
		pairs.setSelectedRows(0);
		sVols.setSelectedRows(0);
		((SJctrButtonDataModel) page.getDataObjectModel("COM_SET_SVOL")).doSelect();
		// COM_SET_SVOL puts 0x22 into the selected pair row and removes it from the candidates, so
		// the S-VOL table has 1 row left.
		assertEquals("00:00:10 00:00:22 1", row(pairs, 0, "COM_COL_PVOL/COM_COL_PVOL_LDEVID_L1MU", "COM_COL_SVOL/COM_COL_SVOL_LDEVID")
				+ " " + sVols.getRowCount());
		finish(wizard);
		finish(wizard);
		waitStatus(512);
		// 34 is 0x22; the new pair is stored under MU 2 for P-VOL 0x10, in ssg01 with pool 1.
		assertEquals("34 ssg01 1", pair(0x10, 2).getInt("svol") + " " + pair(0x10, 2).getString("snapshotGroup") + " "
				+ pair(0x10, 2).getInt("pool"));
	}

	/**
	 * Collects the item keys in the order that getItemMap iterates them, for example [0, 1, 16]
	 * for the port combo box.
	 */
	private static List<String> keys(SJctrComboBoxDataModel combo) {
		List<String> keys = new ArrayList<String>();
		for (Object item : combo.getItemMap()) {
			keys.add(SJctrComboBoxDataModel.Item.getKey(item));
		}
		return keys;
	}

	/** 画面の表の行を選んでメニューの項目をクリックし、表示待ちのウィザードを開く */
	private SJctrWizardWindowDC openWizard(String actionId, int... rows) {
		// The rows are selected first, because the menu item acts on the current selection of the
		// screen table.
		table(dc, "COM_TABLE").setSelectedRows(rows);
		assertTrue(((SJctrActionMenuModel) dc.getDataObjectModel("COM_ACTION_MENU")).select(actionId));
		List<SJctrRelatedDispDataObject> disps = uc.takeUpdateDisp();
		// Exactly one display is expected to be pending: the wizard window that the menu item
		// opened.
		assertEquals(1, disps.size());
		return (SJctrWizardWindowDC) uc.getDataController(disps.get(0));
	}

	private static SJctrTableDataModel table(SJctrDataController dc, String key) {
		return (SJctrTableDataModel) dc.getDataObjectModel(key);
	}

	/**
	 * Joins the chosen columns of one row with single spaces, for example "00:00:10 1" for PVOL
	 * and MU; a missing value is appended as "null".
	 */
	private static String row(SJctrTableDataModel table, int index, String... keys) {
		StringBuilder sb = new StringBuilder();
		for (String key : keys) {
			sb.append(sb.length() == 0 ? "" : " ").append(table.getRows().get(index).get(key));
		}
		return sb.toString();
	}

	/**
	 * On an input page this opens the confirm page; on the confirm page it queues the task, which
	 * waitStatus then waits for.
	 */
	private static void finish(SJctrWizardWindowDC wizard) {
		((SJctrFooterDataModel) wizard.getCurrentPage().getDataObjectModel(SJctrWizardDataController.KEY_FOOTER))
				.getFooterButtonObject(SJctrFooterDataModel.Button.FINISH).doSelect();
	}

	/** 最後に登録したタスクの状態を待つ */
	private static void waitStatus(int status) throws InterruptedException {
		// Takes the last task in the queue list, so it must be called right after the FINISH that
		// queued the task.
		List<SJctrTask> tasks = SJctrQueueController.getQueueController().getTaskList();
		SJctrTask task = tasks.get(tasks.size() - 1);
		// Polls every 20 ms, at most 500 times (about 10 seconds), then asserts the status, so a
		// task that never reaches it fails the test.
		for (int i = 0; i < 500 && task.getStatus() != status; i++) {
			Thread.sleep(20);
		}
		assertEquals(status, task.getStatus());
	}

	/** スタンドインのペア */
	private static JSONObject pair(int pvol, int mu) {
		// Finds the first pair in the config with this P-VOL and MU, or returns null, on which
		// callers chaining getInt or has would throw.
		JSONArray pairs = SJstubStorageSystem.getConfig().getJSONArray("snapshotPairs");
		for (int i = 0; i < pairs.length(); i++) {
			if (pairs.getJSONObject(i).getInt("pvol") == pvol && pairs.getJSONObject(i).getInt("mu") == mu) {
				return pairs.getJSONObject(i);
			}
		}
		return null;
	}
}
