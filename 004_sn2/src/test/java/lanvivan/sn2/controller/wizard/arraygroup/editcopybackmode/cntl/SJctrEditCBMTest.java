package lanvivan.sn2.controller.wizard.arraygroup.editcopybackmode.cntl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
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
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.arraygroup.createpgs.model.SJctrCreatePGsAutoCopyBackModel;
import lanvivan.sn2.controller.wizard.arraygroup.editcopybackmode.SJctrEditCBMSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.controller.wizard.cvs.createldevs.basic.data.SJctrPGDetail;
import lanvivan.sn2.datasupplier.SJdsTestServers;
import lanvivan.sn2.model.data.volume.SJmoPgDetail;
import lanvivan.sn2.model.data.volume.SJmoPgIndex;
import lanvivan.stubs.SJstubStorageSystem;

/**
 * コピーバックモード編集：パリティグループの画面から開き、入力、確認、完了でスタンドインの構成が変わる
 */
public class SJctrEditCBMTest {

	@BeforeClass
	public static void startServers() throws Exception {
		SJdsTestServers.start();
	}

	/** 2つのパリティグループを有効にする。同じモードをもう一度選ぶと完了できず 206180 */
	@Test
	public void wizardEnablesCopybackAndRefusesTheUnchangedMode() throws Exception {
		SJctrUserController uc = user();
		SJctrPgDC pgDc = (SJctrPgDC) uc.getDataController(uc.getRelatedDispData(SJctrPgDC.class));
		SJctrTableDataModel table = (SJctrTableDataModel) pgDc.getDataObjectModel(SJctrPgDC.KEY_TABLE);
		List<Integer> rows = new ArrayList<Integer>();
		for (int i = 0; i < table.getRowCount(); i++) {
			if (Arrays.asList("1-1", "1-2").contains(table.getRows().get(i).get("COM_COL_ARYGRP"))) {
				rows.add(i);
			}
		}
		table.setSelectedRows(rows.get(0), rows.get(1));
		assertTrue(((SJctrActionMenuModel) pgDc.getDataObjectModel(SJctrPgDC.KEY_ACTION_MENU)).select("ACT_EDIT_COPYBACKMODE"));
		SJctrWizardWindowDC wizard = (SJctrWizardWindowDC) uc.getDataController(uc.takeUpdateDisp().get(0));

		SJctrEditCBMDC page = (SJctrEditCBMDC) wizard.getCurrentPage();
		((SJctrCreatePGsAutoCopyBackModel) page.getDataObjectModel("COM_COPYBACKMODE")).setSelect("ENABLE");
		((SJctrButtonDataModel) page.getDataObjectModel("COM_ADD")).doSelect();
		assertTrue(finishButton(wizard).isEnable());
		finishButton(wizard).doSelect();
		SJctrEditCBMConfirmDC confirm = (SJctrEditCBMConfirmDC) wizard.getCurrentPage();
		List<Map<String, Object>> confirmRows = ((SJctrTableDataModel) confirm.getDataObjectModel("COM_TABLE")).getRows();
		assertEquals(2, confirmRows.size());
		assertEquals("ENABLE", confirmRows.get(1).get("COM_COL_COPYBACKMODE"));
		finishButton(wizard).doSelect();
		waitExecuted(lastTask());
		JSONArray pgs = SJstubStorageSystem.getConfig().getJSONArray("parityGroups");
		assertTrue(pgs.getJSONObject(0).getBoolean("copyback") && pgs.getJSONObject(1).getBoolean("copyback"));

		SJctrRelatedDispDataObject related = new SJctrRelatedDispDataObject(SJctrWizardWindowDC.class,
				params(new SJmoPgIndex(new int[] { 1, 1 }), new SJmoPgIndex(new int[] { 1, 2 })));
		related.setWizardClass(SJctrEditCBMSubWizard.class);
		wizard = (SJctrWizardWindowDC) uc.getDataController(related);
		assertFalse(finishButton(wizard).isEnable());
		try {
			wizard.finish();
			fail();
		} catch (SJcException e) {
			assertEquals("206180", e.getMsg().getMsgID());
		}
	}

	/** 選択したパリティグループが外部（FB4 101 以上）ならウィザードは開かない（205130） */
	@Test
	public void externalParityGroupIsRefused() {
		SJctrRelatedDispDataObject related = new SJctrRelatedDispDataObject(SJctrWizardWindowDC.class,
				params(new SJmoPgIndex(new int[] { 101, 1 })));
		related.setWizardClass(SJctrEditCBMSubWizard.class);
		try {
			user().getDataController(related);
			fail();
		} catch (SJcException e) {
			assertEquals("205130", e.getMsg().getMsgID());
		}
	}

	/** スタンドインに無いパリティグループはグループごとのエラーになり、あるものは 0 */
	@Test
	public void unknownParityGroupGivesItsOwnError() throws Exception {
		SJctrEditCBMAC ac = new SJctrEditCBMAC();
		List<SJctrPGDetail> pgs = new ArrayList<SJctrPGDetail>();
		for (SJmoPgDetail pg : Arrays.asList(pgDetail(1, 2), pgDetail(9, 9))) {
			SJctrPGDetail detail = new SJctrPGDetail();
			detail.setPGDetail(pg);
			pgs.add(detail);
		}
		ac.setWizardSetData(pgs);
		SJctrTask task = new SJctrTask("cbm", "user", Arrays.asList(ac));
		SJctrQueueController.getQueueController().addTask(task);
		waitExecuted(task);
		assertEquals(107003, task.getError().getError());
		assertEquals(Arrays.asList(0, 107003), Arrays.asList(ac.getResultData().get(0).getError(), ac.getResultData().get(1).getError()));
	}

	private static SJmoPgDetail pgDetail(int fb4, int pg) {
		SJmoPgDetail detail = new SJmoPgDetail(new com.elbelio.lanvivan.data.SanObject());
		detail.setFB4(fb4);
		detail.setPG(pg);
		return detail;
	}

	private static Map<String, List<?>> params(SJmoPgIndex... pgs) {
		Map<String, List<?>> params = new HashMap<String, List<?>>();
		params.put(SJctrPgDC.KEY_SELECT_PG_INDEX, Arrays.asList(pgs));
		return params;
	}

	private static SJctrButtonDataModel finishButton(SJctrWizardWindowDC wizard) {
		return ((SJctrFooterDataModel) wizard.getCurrentPage().getDataObjectModel("COM_FOOTER"))
				.getFooterButtonObject(SJctrFooterDataModel.Button.FINISH);
	}

	private static void waitExecuted(SJctrTask task) throws InterruptedException {
		for (int i = 0; i < 500 && task.getStatus() < SJctrTask.STATUS_MONITORING; i++) {
			Thread.sleep(20);
		}
		assertTrue(task.isExecute());
	}

	private static SJctrTask lastTask() {
		List<SJctrTask> tasks = SJctrQueueController.getQueueController().getTaskList();
		return tasks.get(tasks.size() - 1);
	}

	private static SJctrUserController user() {
		return new SJctrUserController("user", new SJcRoleResourceContainer(Collections.<Integer>emptyList()), "127.0.0.1");
	}
}
