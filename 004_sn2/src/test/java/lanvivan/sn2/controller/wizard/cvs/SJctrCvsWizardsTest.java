package lanvivan.sn2.controller.wizard.cvs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.com.SJctrQueueController;
import lanvivan.sn2.controller.com.SJctrTask;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.SJctrCreateLDEVsHdpSubWizard;
import lanvivan.sn2.controller.wizard.cvs.verifyldevs.SJctrVerifyLDEVsSubWizard;
import lanvivan.sn2.datasupplier.SJdsTestServers;

/**
 * LDEV のウィザード：HDP の LDEV 作成の表、LDEV の検証
 */
public class SJctrCvsWizardsTest {

	@BeforeClass
	public static void startServers() throws Exception {
		SJdsTestServers.start();
	}

	/** HDP のプールを選んで 2 GB の LDEV を 2 つ加えると、空いた ID で表と確認画面に並ぶ */
	@Test
	public void createHdpLdevsListsTheAddedVolumes() {
		SJctrWizardWindowDC wizard = wizard(SJctrCreateLDEVsHdpSubWizard.class);
		SJctrTableDataModel pools = table(wizard, "COM_POOL_TABLE");
		assertEquals(Arrays.asList(1, "dp_pool_00"), Arrays.asList(pools.getRowCount(), pools.getRows().get(0).get("COM_COL_POOLNAME")));
		pools.setSelectedRows(0);
		((SJctrTextBoxDataModel) wizard.getCurrentPage().getDataObjectModel("COM_CAPACITY")).setValue("2");
		((SJctrTextBoxDataModel) wizard.getCurrentPage().getDataObjectModel("COM_NUMBER")).setValue("2");
		((SJctrButtonDataModel) wizard.getCurrentPage().getDataObjectModel("COM_ADD")).doSelect();
		assertEquals("00:00:01", table(wizard, "COM_TABLE").getRows().get(1).get("COM_COL_LDEVID"));
		wizard.finish();
		List<?> rows = table(wizard, "COM_TABLE").getRows();
		assertEquals(Arrays.asList(2, "2.00 GB"), Arrays.asList(rows.size(), table(wizard, "COM_TABLE").getRows().get(0).get("COM_COL_LDEVCAP")));
	}

	/** 検証：エラーの数が数でなければ 105155。要求はスタンドインが知らないため、タスクはそのエラーで終わる */
	@Test
	public void verifyLdevsSendsTheVerification() throws Exception {
		SJctrWizardWindowDC wizard = wizard(SJctrVerifyLDEVsSubWizard.class);
		table(wizard, "COM_TABLE").setSelectedRows(0);
		((SJctrTextBoxDataModel) wizard.getCurrentPage().getDataObjectModel("COM_VERIFY_ERROR_NUM")).setValue("x");
		try {
			wizard.finish();
			fail();
		} catch (SJcException e) {
			assertEquals("105155", e.getMsg().getMsgID());
		}
		((SJctrTextBoxDataModel) wizard.getCurrentPage().getDataObjectModel("COM_VERIFY_ERROR_NUM")).setValue("3");
		wizard.finish();
		assertEquals("3", wizard.getCurrentPage().getManageData().getData("COM_VERIFY_ERROR_NUM"));
		wizard.finish();
		List<SJctrTask> tasks = SJctrQueueController.getQueueController().getTaskList();
		SJctrTask task = tasks.get(tasks.size() - 1);
		for (int i = 0; i < 500 && task.getStatus() < SJctrTask.STATUS_MONITORING; i++) {
			Thread.sleep(20);
		}
		assertEquals("0-2-8005", task.getError().toString());
	}

	private static SJctrTableDataModel table(SJctrWizardWindowDC wizard, String key) {
		return (SJctrTableDataModel) wizard.getCurrentPage().getDataObjectModel(key);
	}

	private static SJctrWizardWindowDC wizard(Class<?> subWizard) {
		SJctrRelatedDispDataObject related = new SJctrRelatedDispDataObject(SJctrWizardWindowDC.class, null);
		related.setWizardClass(subWizard);
		SJctrUserController uc = new SJctrUserController("user", new SJcRoleResourceContainer(Collections.<Integer>emptyList()), "127.0.0.1");
		return (SJctrWizardWindowDC) uc.getDataController(related);
	}
}
