package lanvivan.sn2.controller.topwindow.pool.poolvol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.controller.com.SJctrMessageDataController;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrActionMenuModel;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.topwindow.SJctrTopWindowTests;
import lanvivan.sn2.controller.wizard.pool.shrinkpool.SJctrShrinkPoolSubWizard;
import lanvivan.sn2.model.data.group.SJmoPoolVolInfo;

/**
 * Pool volumes screen: the shrink-pool item of the tiered pool 0 warns first and opens the wizard on OK;
 * pool 1 opens it directly; no selection opens nothing.
 */
public class SJctrPoolVolumesDCTest {

	@Test
	public void shrinkWarnsForTheTieredPoolThenOpensTheWizard() throws Exception {
		SJctrUserController uc = SJctrTopWindowTests.user();
		SJctrPoolVolumesDC dc = SJctrTopWindowTests.open(uc, SJctrPoolVolumesDC.class, "0");
		assertEquals("dp_pool_00", dc.getDataObjectModel("COM_SUMMARY").getManageData().getData("COM_POOL_NAME"));
		SJctrTableDataModel table = (SJctrTableDataModel) dc.getDataObjectModel(SJctrPoolVolumesDC.KEY_TABLE);
		assertEquals(1, table.getRowCount());
		SJctrActionMenuModel menu = (SJctrActionMenuModel) dc.getDataObjectModel(SJctrPoolVolumesDC.KEY_ACTION_MENU);
		assertFalse(menu.select("ACT_SHRINKPOOL"));
		// with no row the handler only logs
		dc.fireMessageEvent(SJctrPoolVolumesDC.POOLVOLUMES_NOTIFY_STATE.MAKE_SHRINKPOOL);
		assertTrue(uc.takeUpdateDisp().isEmpty());

		table.setSelectedRows(0);
		assertTrue(menu.select("ACT_SHRINKPOOL"));
		List<SJctrRelatedDispDataObject> disps = uc.takeUpdateDisp();
		assertEquals(1, disps.size());
		SJctrMessageDataController msg = (SJctrMessageDataController) disps.get(0).getDataController();
		assertEquals("106139", ((SJcMessage) msg.getManageData().getData(SJctrMessageDataController.KEY_MESSAGE)).getMsgID());
		((SJctrButtonDataModel) msg.getDataObjectModel(SJctrMessageDataController.KEY_BUTTON + SJctrMessageDataController.MD_OK)).doSelect();
		disps = uc.takeUpdateDisp();
		assertEquals(SJctrShrinkPoolSubWizard.class, disps.get(0).getWizardClass());
		List<?> vols = disps.get(0).getParams().get(SJctrPoolVolumesDC.KEY_CLASS_POOLVOL_INDEX);
		assertEquals(64, ((SJmoPoolVolInfo) vols.get(0)).getIndex());

		assertTrue(menu.select("ACT_EXPORT"));
		assertTrue(uc.takeUpdateDisp().get(0).getExportData().contains("COM_COL_LDEVID"));
	}

	@Test
	public void shrinkOpensTheWizardDirectlyForAnUntieredPool() throws Exception {
		SJctrUserController uc = SJctrTopWindowTests.user();
		SJctrPoolVolumesDC dc = SJctrTopWindowTests.open(uc, SJctrPoolVolumesDC.class, "1");
		((SJctrTableDataModel) dc.getDataObjectModel(SJctrPoolVolumesDC.KEY_TABLE)).setSelectedRows(0);
		((SJctrActionMenuModel) dc.getDataObjectModel(SJctrPoolVolumesDC.KEY_ACTION_MENU)).select("ACT_SHRINKPOOL");
		assertEquals(SJctrShrinkPoolSubWizard.class, uc.takeUpdateDisp().get(0).getWizardClass());
	}
}
