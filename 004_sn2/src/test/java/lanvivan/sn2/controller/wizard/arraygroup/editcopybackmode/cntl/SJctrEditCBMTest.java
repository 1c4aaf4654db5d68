/*
 * Runs the copyback mode wizard for parity groups against the test servers and checks its effect
 * on the parityGroups array in SJstubStorageSystem's JSON config. The wizard opens either from the
 * parity group screen's action or directly with a list of group indexes. finish presses the
 * footer's finish button: the first press moves to the confirm page and the second registers a
 * task, which waitExecuted polls. The second test edits the shared config between confirm and
 * submit, restoring it in a finally block, then reads the failed group's error from the tasks
 * screen.
 */
package lanvivan.sn2.controller.wizard.arraygroup.editcopybackmode.cntl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.com.SJctrQueueController;
import lanvivan.sn2.controller.com.SJctrTask;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrActionMenuModel;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.topwindow.arraygroup.SJctrPgDC;
import lanvivan.sn2.controller.topwindow.tasks.SJctrTasksDC;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.arraygroup.createpgs.model.SJctrCreatePGsAutoCopyBackModel;
import lanvivan.sn2.controller.wizard.arraygroup.editcopybackmode.SJctrEditCBMSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.datasupplier.SJdsTestServers;
import lanvivan.sn2.model.data.volume.SJmoPgIndex;
import lanvivan.stubs.SJstubStorageSystem;

/**
 * コピーバックモード編集：パリティグループの画面から開き、入力、確認、完了でスタンドインの構成が変わる
 */
public class SJctrEditCBMTest {

	/**
	 * Runs once before either test, since the controllers and the config read here depend on these
	 * servers.
	 */
	@BeforeClass
	public static void startServers() throws Exception {
		SJdsTestServers.start();
	}

	/** 2つのパリティグループを有効にする。同じモードをもう一度選ぶと完了できず 206180、外部のパリティグループは 205130 */
	@Test
	public void wizardEnablesCopybackAndRefusesTheUnchangedMode() throws Exception {
		SJctrUserController uc = user();
		SJctrPgDC pgDc = (SJctrPgDC) uc.getDataController(uc.getRelatedDispData(SJctrPgDC.class));
		SJctrTableDataModel table = (SJctrTableDataModel) pgDc.getDataObjectModel(SJctrPgDC.KEY_TABLE);
		assertEquals(Arrays.asList("1-1", "1-2"), Arrays.asList(table.getRows().get(0).get("COM_COL_ARYGRP"), table.getRows().get(1).get("COM_COL_ARYGRP")));
		// Groups 1-1 and 1-2 are selected so the wizard opens with both.
		table.setSelectedRows(0, 1);
		assertTrue(((SJctrActionMenuModel) pgDc.getDataObjectModel(SJctrPgDC.KEY_ACTION_MENU)).select("ACT_EDIT_COPYBACKMODE"));
		SJctrWizardWindowDC wizard = (SJctrWizardWindowDC) uc.getDataController(uc.takeUpdateDisp().get(0));
		((SJctrCreatePGsAutoCopyBackModel) wizard.getCurrentPage().getDataObjectModel("COM_COPYBACKMODE")).setSelect("ENABLE");
		((SJctrButtonDataModel) wizard.getCurrentPage().getDataObjectModel("COM_ADD")).doSelect();
		// Unlike wizard.finish(), this presses the footer button, here moving to the confirm page.
		finish(wizard);
		// Row 1 of the confirm table shows group 1-2 with the new mode ENABLE.
		assertEquals("ENABLE", ((SJctrTableDataModel) wizard.getCurrentPage().getDataObjectModel("COM_TABLE")).getRows().get(1).get("COM_COL_COPYBACKMODE"));
		finish(wizard);
		waitExecuted(lastTask());
		JSONArray pgs = SJstubStorageSystem.getConfig().getJSONArray("parityGroups");
		// Both of the first two groups in the config now have copyback true, so the task updated
		// each selected group.
		assertTrue(pgs.getJSONObject(0).getBoolean("copyback") && pgs.getJSONObject(1).getBoolean("copyback"));

		// Reopened directly with the same two groups, which already have copyback enabled.
		wizard = open(uc, new SJmoPgIndex(new int[] { 1, 1 }), new SJmoPgIndex(new int[] { 1, 2 }));
		assertFalse(((SJctrFooterDataModel) wizard.getCurrentPage().getDataObjectModel("COM_FOOTER")).getFooterButtonObject(SJctrFooterDataModel.Button.FINISH).isEnable());
		// With the mode unchanged, the finish button is disabled and a direct finish throws
		// 206180.
		assertError("206180", wizard, null);
		// Opening the wizard for group 101-1 throws 205130 before any page is shown.
		assertError("205130", null, new SJmoPgIndex(new int[] { 101, 1 }));
	}

	/** 確認の後でスタンドインから消したパリティグループは拒まれ、タスク画面で選んだタスクがそのグループのエラーを示す */
	@Test
	public void tasksScreenShowsTheErrorOfAGroupRemovedBeforeFinish() throws Exception {
		SJctrUserController uc = user();
		JSONObject config = SJstubStorageSystem.getConfig();
		JSONArray pgs = config.getJSONArray("parityGroups");
		SJctrWizardWindowDC wizard = open(uc, new SJmoPgIndex(new int[] { 1, 1 }), new SJmoPgIndex(new int[] { 1, 2 }));
		((SJctrCreatePGsAutoCopyBackModel) wizard.getCurrentPage().getDataObjectModel("COM_COPYBACKMODE"))
				.setSelect(pgs.getJSONObject(1).getBoolean("copyback") ? "DISABLE" : "ENABLE");
		((SJctrButtonDataModel) wizard.getCurrentPage().getDataObjectModel("COM_ADD")).doSelect();
		finish(wizard);
		// After the confirm step, the config keeps only entries 0 and 2, so group 1-2 is missing
		// when the task runs.
		config.put("parityGroups", new JSONArray().put(pgs.get(0)).put(pgs.get(2)));
		try {
			finish(wizard);
			waitExecuted(lastTask());
		} finally {
			// The original array is put back even if the submit fails, so later tests see every
			// group.
			config.put("parityGroups", pgs);
		}
		SJctrTasksDC tasks = (SJctrTasksDC) uc.getDataController(uc.getRelatedDispData(SJctrTasksDC.class));
		SJctrTableDataModel table = (SJctrTableDataModel) tasks.getDataObjectModel(SJctrTasksDC.KEY_TABLE);
		// The newest task is taken to be the last table row; selecting it queues a detail display.
		table.setSelectedRows(table.getRowCount() - 1);
		List<Map<String, Object>> rows = ((SJctrTableDataModel) uc.takeUpdateDisp().get(0).getDataController()
				.getDataObjectModel("COM_TABLE")).getRows();
		assertEquals(1, rows.size());
		// The detail lists only the missing group, 1-2, with error 201-23-107003; group 1-1 is not
		// listed.
		assertEquals("1-2 201-23-107003", rows.get(0).get("COM_COL_ARYGRP") + " " + rows.get(0).get("COM_COL_ERROR"));
	}

	/**
	 * With wizard null, the check is on opening the wizard for pg; otherwise it is on finishing
	 * the given wizard. Either way, a normal return fails the test.
	 */
	private static void assertError(String code, SJctrWizardWindowDC wizard, SJmoPgIndex pg) {
		try {
			if (wizard == null) {
				open(user(), pg);
			} else {
				wizard.finish();
			}
			fail();
		} catch (SJcException e) {
			assertEquals(code, e.getMsg().getMsgID());
		}
	}

	private static SJctrWizardWindowDC open(SJctrUserController uc, SJmoPgIndex... pgs) {
		// The groups go under the parity group screen's selection key, the same parameter the
		// screen's action supplies.
		SJctrRelatedDispDataObject related = new SJctrRelatedDispDataObject(SJctrWizardWindowDC.class,
				Collections.<String, List<?>>singletonMap(SJctrPgDC.KEY_SELECT_PG_INDEX, Arrays.asList(pgs)));
		related.setWizardClass(SJctrEditCBMSubWizard.class);
		return (SJctrWizardWindowDC) uc.getDataController(related);
	}

	private static void finish(SJctrWizardWindowDC wizard) {
		((SJctrFooterDataModel) wizard.getCurrentPage().getDataObjectModel("COM_FOOTER")).getFooterButtonObject(SJctrFooterDataModel.Button.FINISH).doSelect();
	}

	/**
	 * Polls every 20 ms for at most 500 rounds until the status reaches STATUS_MONITORING.
	 * isExecute is then asserted, so a task that never ran fails here.
	 */
	private static void waitExecuted(SJctrTask task) throws InterruptedException {
		for (int i = 0; i < 500 && task.getStatus() < SJctrTask.STATUS_MONITORING; i++) {
			Thread.sleep(20);
		}
		assertTrue(task.isExecute());
	}

	/**
	 * The last entry of the shared queue is the task registered by the latest submit.
	 */
	private static SJctrTask lastTask() {
		List<SJctrTask> tasks = SJctrQueueController.getQueueController().getTaskList();
		return tasks.get(tasks.size() - 1);
	}

	private static SJctrUserController user() {
		return new SJctrUserController("user", new SJcRoleResourceContainer(Collections.<Integer>emptyList()), "127.0.0.1");
	}
}
