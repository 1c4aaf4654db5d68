/*
 * Drives the external-path disconnect and reconnect wizards and the external-volume delete wizard
 * the way a screen does. A user controller selects a table row and fires an action-menu item, and
 * the newest wizard window is taken from that user's pending display updates. The helpers then
 * press footer buttons on the wizard's current page, read row ids or column text from its table,
 * and read physical path statuses back through the model manager. After each apply press, waitEnd
 * must come next, because it watches only the last task in the shared queue. The delete test
 * changes the shared storage configuration and puts back three of its keys at the end.
 */
package lanvivan.sn2.controller.wizard.uvm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static lanvivan.sn2.controller.wizard.uvm.SJctrExtStorageDialogsTest.column;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.BitSet;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

import org.json.JSONObject;

import lanvivan.serverux.dataimpl.EXDExternalVolumeUPEx;
import lanvivan.serverux.dataimpl.EXDPhysicalPath;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorDataController;
import lanvivan.sn2.controller.com.SJctrQueueController;
import lanvivan.sn2.controller.com.SJctrTask;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrActionMenuModel;
import lanvivan.sn2.controller.com.model.SJctrCheckBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.topwindow.exstorage.path.SJctrExsExtPathsDC;
import lanvivan.sn2.controller.topwindow.exstorage.system.SJctrExsSystemsDC;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.controller.wizard.uvm.discnctextpaths.SJctrByTargetDataModel;
import lanvivan.sn2.controller.wizard.uvm.delextvols.SJctrDelExtVolsSubWizard;
import lanvivan.sn2.controller.wizard.uvm.discnctextpaths.SJctrDiscnctExtPathsSubWizard;
import lanvivan.sn2.controller.wizard.uvm.recnctextpaths.SJctrRecnctExtPathsSubWizard;
import lanvivan.sn2.datasupplier.SJdsTestServers;
import lanvivan.sn2.model.SJmoModelMgr;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.kind.SJmoGetExDVirtualPgInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetExdPathStatusInfoMgr;
import lanvivan.sn2.model.data.exdevice.SJmoExdPhysicalPathInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdVolumeInfo;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdPathStatusInfoMgr;
import lanvivan.stubs.SJstubStorageSystem;

/**
 * 外部パスの切断・再結線、外部ボリュームの削除のウィザード（外部ストレージの画面の表とメニューから。選択の広げ方、
 * 確認画面、実行結果、エラー）
 */
public class SJctrExtPathsWizardTest {

	/**
	 * Runs once before any test in the class, because every helper below reads the model, screens
	 * or task queue that these servers back.
	 */
	@BeforeClass
	public static void startServers() throws Exception {
		SJdsTestServers.start();
	}

	/** ポート単位はイニシエータポートのすべてのパス、外部 WWN 単位はターゲットポートのすべてのパスを対象にし、切断と再結線がパスの状態を変える */
	@Test
	public void pathsExpandByPortOrWwnAndDisconnectAndReconnectApply() throws Exception {
		// An empty resource-group BitSet with the all flag set gives a user with no listed groups
		// but the all-groups flag, which the error test's group-0 user lacks.
		SJctrUserController uc = user(new BitSet(), true);
		// With the page's default choice, picking path row 0 widens to paths 0, 1 and 2 on the
		// confirmation page.
		SJctrWizardWindowDC wizard = launch(uc, SJctrExsExtPathsDC.class, 0, "ACT_DISCONNECT_EXTPATHS");
		// The first FINISH only moves to the confirmation page, whose table rowIds reads; nothing
		// is applied yet.
		press(wizard, SJctrFooterDataModel.Button.FINISH);
		assertEquals(Arrays.asList(0, 1, 2), rowIds(wizard));
		wizard.close();

		wizard = launch(uc, SJctrExsExtPathsDC.class, 0, "ACT_DISCONNECT_EXTPATHS");
		// Switching this radio model to WWNs changes which paths the single selected row widens
		// to.
		radio(wizard, "COM_DISCONNECTINFO").selectByWwns();
		press(wizard, SJctrFooterDataModel.Button.FINISH);
		// port 1 (path 3) before port 2 (path 0)
		assertEquals(Arrays.asList(3, 0), rowIds(wizard));
		// The confirmation controller is kept so the error table can be rebuilt from it after the
		// apply.
		SJctrConfirmDataController confirm = (SJctrConfirmDataController) wizard.getCurrentPage();
		press(wizard, SJctrFooterDataModel.Button.FINISH);
		// Waits for the apply task queued by the second FINISH, because the status read must come
		// after it ends.
		waitEnd(512);
		// Both widened paths now report status 0; the reconnect below must turn the same two ids
		// back to 1.
		assertEquals(Arrays.asList(0, 0), statuses(3, 0));

		// only the path with an error is listed after the apply
		List<Object> result = new ArrayList<Object>();
		// A single entry holds one list of two errors; getConfirmWithStatus keeps only the nonzero
		// one, so 2 errors in gives 1 row, shown as its three numbers joined by dashes.
		result.add(Collections.singletonList(Arrays.asList(new SJctrError(6, 22, 0), new SJctrError(6, 22, 106526))));
		confirm.getConfirmWithStatus(result);
		SJctrTableDataModel errors = (SJctrTableDataModel) confirm.getDataObjectModel("COM_TABLE");
		assertEquals(1, errors.getRowCount());
		assertEquals("6-22-106526", errors.getRows().get(0).get("COM_COL_ERROR"));

		// Starting from row 3 with WWNs again selects paths 3 and 0, so the later status check
		// covers the same pair.
		wizard = launch(uc, SJctrExsExtPathsDC.class, 3, "ACT_RECONNECT_EXTPATHS");
		radio(wizard, "COM_RECONNECTINFO").selectByWwns();
		press(wizard, SJctrFooterDataModel.Button.FINISH);
		// The second FINISH applies the reconnect, as in the disconnect run above.
		press(wizard, SJctrFooterDataModel.Button.FINISH);
		waitEnd(512);
		assertEquals(Arrays.asList(1, 1), statuses(3, 0));
	}

	/** 無い物理パスは 106526 でエラー一覧を付け、使えないポートのパスに広がる完了は 105273、選択の無い再結線は確認画面の 107005 */
	@Test
	public void checkedErrors() throws Exception {
		SJctrUserController uc = user(new BitSet(), true);
		// A path object with id 9 is not in the model's path list, so opening the wizard on it
		// fails at once.
		EXDPhysicalPath stale = new EXDPhysicalPath();
		stale.iPhysicalPathID = 9;
		try {
			open(uc, SJctrDiscnctExtPathsSubWizard.class, SJctrDiscnctExtPathsSubWizard.DISCNCT_EXT_PATHS_DATA,
					new SJmoExdPhysicalPathInfo(stale));
			fail();
		} catch (SJcException e) {
			assertEquals("6-22-106526", e.getMsg().toString());
			// Besides the message, the exception carries an error display whose table lists the
			// one missing path.
			assertEquals(1, ((SJctrTableDataModel) ((SJctrErrorDataController) e.getErrDisp().getDataController())
					.getDataObjectModel("COM_TABLE")).getRowCount());
		}

		// A user limited to resource group 0 without the all flag; widening by WWN reaches a path
		// this user cannot use, so FINISH throws 105273 instead of showing confirmation.
		BitSet rsg0 = new BitSet();
		rsg0.set(0);
		SJctrWizardWindowDC wizard = launch(user(rsg0, false), SJctrExsExtPathsDC.class, 0, "ACT_DISCONNECT_EXTPATHS");
		radio(wizard, "COM_DISCONNECTINFO").selectByWwns();
		try {
			press(wizard, SJctrFooterDataModel.Button.FINISH);
			fail();
		} catch (SJcException e) {
			assertEquals("6-22-105273", e.getMsg().toString());
		}

		wizard = launch(uc, SJctrExsExtPathsDC.class, 0, "ACT_RECONNECT_EXTPATHS");
		// A null selection leaves no choice on the reconnect page, which FINISH refuses with
		// 107005.
		radio(wizard, "COM_RECONNECTINFO").setSelect(null);
		try {
			press(wizard, SJctrFooterDataModel.Button.FINISH);
			fail();
		} catch (SJcException e) {
			assertEquals("6-22-107005", e.getMsg().toString());
		}
	}

	/** 外部ボリュームはパリティグループの順に示され、強制削除はボリュームとその LDEV をストレージから消す */
	@Test
	public void deleteExternalVolumesInPgOrderAndForcibly() throws Exception {
		SJctrUserController uc = user(new BitSet(), true);
		// One real volume from the model is passed between two built ones (FB4 103 and 102, group
		// 1); the table still lists them by parity group name, and only the real one shows an LDEV
		// id.
		SJmoExdVolumeInfo vol = (SJmoExdVolumeInfo) SJmoModelMgr.getModelMgr().getModelData(
				new SJmoGetDirect(new SJmoGetExDVirtualPgInfo(), null, null)).get(0);
		SJctrWizardWindowDC wizard = open(uc, SJctrDelExtVolsSubWizard.class, SJctrDelExtVolsSubWizard.DEL_EXT_VOLS_DATA,
				volume(103, 1), vol, volume(102, 1));
		SJctrTableDataModel table = (SJctrTableDataModel) wizard.getCurrentPage().getDataObjectModel("COM_TABLE");
		assertEquals(Arrays.asList("E1-1", "E2-1", "E3-1"), column(table, "COM_COL_ARYGRP"));
		assertEquals(Arrays.asList("00:00:50", "-", "-"), column(table, "COM_COL_LDEVID"));
		wizard.close();

		// config is the live storage configuration, so its text is saved first and the finally
		// block can put back the keys the forced delete changes.
		JSONObject config = SJstubStorageSystem.getConfig();
		String saved = config.toString();
		try {
			wizard = launch(uc, SJctrExsSystemsDC.class, 0, "ACT_DELETE_EXTVOLS");
			((SJctrCheckBoxDataModel) wizard.getCurrentPage().getDataObjectModel("COM_FORCIBLEDELETION")).setSelect(true);
			press(wizard, SJctrFooterDataModel.Button.FINISH);
			table = (SJctrTableDataModel) wizard.getCurrentPage().getDataObjectModel("COM_TABLE");
			assertEquals(Arrays.asList("00:00:50"), column(table, "COM_COL_LDEVID"));
			assertEquals(Arrays.asList("Yes"), column(table, "COM_COL_FORCIBLEDELETION"));
			press(wizard, SJctrFooterDataModel.Button.FINISH);
			waitEnd(512);
			// After the apply no external volume is left, and the LDEV count drops by exactly one
			// from the saved copy.
			assertEquals(0, config.getJSONArray("exdVolumes").length());
			assertEquals(new JSONObject(saved).getJSONArray("ldevs").length() - 1, config.getJSONArray("ldevs").length());
		} finally {
			// Each key is rebuilt from the saved text, because the live arrays were changed in
			// place.
			for (String key : new String[] {"exdVolumes", "parityGroups", "ldevs"}) {
				config.put(key, new JSONObject(saved).get(key));
			}
			// The model is refreshed so that model data read after this test matches the restored
			// configuration.
			SJmoModelMgr.getModelMgr().refresh();
		}
	}

	/**
	 * Builds a bare external volume with only FB4 and parity group set, enough for the delete
	 * wizard's table rows.
	 */
	private static SJmoExdVolumeInfo volume(int fb4, int pg) {
		EXDExternalVolumeUPEx vol = new EXDExternalVolumeUPEx();
		vol.iFB4 = fb4;
		vol.iPG = pg;
		return new SJmoExdVolumeInfo(vol);
	}

	/**
	 * The role list is always empty; only the resource-group bits and the all flag differ between
	 * callers.
	 */
	private static SJctrUserController user(BitSet rsgs, boolean all) {
		return new SJctrUserController("user", new SJcRoleResourceContainer(Collections.<Integer>emptyList(), rsgs, all), "127.0.0.1");
	}

	/**
	 * Returns the first element the model manager gives for a direct read of the kind, with both
	 * other arguments null.
	 */
	private static Object model(lanvivan.sn2.model.connector.inf.SJmoGetKind_IF kind) {
		return SJmoModelMgr.getModelMgr().getModelData(new SJmoGetDirect(kind, null, null)).get(0);
	}

	/**
	 * The wizard is created by the external paths screen's controller, and the items are copied
	 * into an ArrayList so the list passed under key is resizable, unlike Arrays.asList.
	 */
	private static SJctrWizardWindowDC open(SJctrUserController uc, Class<?> subWizard, String key, Object... items) {
		SJctrDataController host = uc.getDataController(uc.getRelatedDispData(SJctrExsExtPathsDC.class));
		Map<String, List<?>> params = new HashMap<String, List<?>>();
		params.put(key, new ArrayList<Object>(Arrays.asList(items)));
		return (SJctrWizardWindowDC) uc.getDataController(host.createWizard(subWizard, params));
	}

	/** 画面の表の行を選び、アクションメニューで開いたウィザードを取得する */
	private static SJctrWizardWindowDC launch(SJctrUserController uc, Class<?> screen, int row, String actionId) {
		SJctrDataController dc = uc.getDataController(uc.getRelatedDispData(screen));
		((SJctrTableDataModel) dc.getDataObjectModel("COM_TABLE")).setSelectedRows(row);
		// select returns false when the action cannot run for this row, and the test then stops
		// here.
		assertTrue(((SJctrActionMenuModel) dc.getDataObjectModel("COM_ACTION_MENU")).select(actionId));
		List<SJctrRelatedDispDataObject> disps = uc.takeUpdateDisp();
		// The last pending display update is the window that select just opened.
		return (SJctrWizardWindowDC) uc.getDataController(disps.get(disps.size() - 1));
	}

	private static SJctrByTargetDataModel radio(SJctrWizardWindowDC wizard, String key) {
		return (SJctrByTargetDataModel) wizard.getCurrentPage().getDataObjectModel(key);
	}

	/**
	 * Clicks a footer button on whichever page is current, so repeated presses walk the wizard
	 * forward.
	 */
	private static void press(SJctrWizardWindowDC wizard, SJctrFooterDataModel.Button button) {
		((SJctrFooterDataModel) wizard.getCurrentPage().getDataObjectModel(SJctrWizardDataController.KEY_FOOTER))
				.getFooterButtonObject(button).doSelect();
	}

	/**
	 * Returns the physical path ids of every row in table order, which the tests compare as
	 * ordered lists.
	 */
	private static List<Integer> rowIds(SJctrWizardWindowDC wizard) {
		List<Integer> ids = new ArrayList<Integer>();
		for (Object row : ((SJctrTableDataModel) wizard.getCurrentPage().getDataObjectModel("COM_TABLE")).getAllRowData()) {
			ids.add(((SJmoExdPhysicalPathInfo) row).getRmiExdPhysicalPathInfo().getId());
		}
		return ids;
	}

	/**
	 * Reads a new status manager from the model on each call and returns statuses in the order of
	 * the ids given.
	 */
	private static List<Integer> statuses(int... ids) {
		SJmoExdPathStatusInfoMgr mgr = (SJmoExdPathStatusInfoMgr) model(new SJmoGetExdPathStatusInfoMgr());
		List<Integer> list = new ArrayList<Integer>();
		for (int id : ids) {
			list.add(mgr.getExdPathStatusInfo(id).getRmiExdPathStatusInfo().getPhysicalPathStatus().getStatus());
		}
		return list;
	}

	/**
	 * Polls the newest queued task every 20 ms, up to 500 times (about 10 s); the final assert
	 * reports the status actually reached if it timed out.
	 */
	private static void waitEnd(int status) throws InterruptedException {
		List<SJctrTask> tasks = SJctrQueueController.getQueueController().getTaskList();
		SJctrTask task = tasks.get(tasks.size() - 1);
		for (int i = 0; i < 500 && task.getStatus() != status; i++) {
			Thread.sleep(20);
		}
		assertEquals(status, task.getStatus());
	}
}
