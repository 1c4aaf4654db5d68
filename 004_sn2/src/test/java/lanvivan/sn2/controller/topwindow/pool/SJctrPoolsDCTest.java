/*
 * Opens the pools screen and collects the action IDs of the menu items the menu reports as
 * enabled. It then runs three actions in turn: export, create pools and tier properties. Each
 * selection queues a request that is taken with takeUpdateDisp before the next selection.
 */
package lanvivan.sn2.controller.topwindow.pool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.model.SJctrActionMenuModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.node.SJctrNodeData;
import lanvivan.sn2.controller.topwindow.SJctrTopWindowTests;
import lanvivan.sn2.controller.wizard.pool.createpools.SJctrCreatePoolsSubWizard;

/**
 * Pools screen: the action menu shows its rows; the rows whose authorize class the project holds are enabled, export
 * exports the pools, create pools queues its wizard and tier properties opens on the selected pool.
 */
public class SJctrPoolsDCTest {

	@Test
	public void menuEnablesTheAuthorizedRows() throws Exception {
		SJctrUserController uc = SJctrTopWindowTests.user();
		SJctrPoolsDC dc = SJctrTopWindowTests.open(uc, SJctrPoolsDC.class, null);
		SJctrActionMenuModel menu = (SJctrActionMenuModel) dc.getDataObjectModel(SJctrPoolsDC.KEY_ACTION_MENU);
		List<String> enabled = new ArrayList<String>();
		for (SJctrNodeData node : menu.getItems()) {
			if (menu.isEnable(node)) {
				enabled.add(node.getActionId());
			}
		}
		// The menu has fifteen items, and for this user with no row ticked only three are enabled.
		assertEquals(15, menu.getItems().size());
		assertEquals("[ACT_CREATEPOOLS, ACT_CREATELDEV, ACT_EXPORT]", enabled.toString());
		assertTrue(menu.select("ACT_EXPORT"));
		// The exported text has quoted fields, and the pool ID 0 and the name dp_pool_00 appear as
		// adjacent values.
		assertTrue(uc.takeUpdateDisp().get(0).getExportData().contains("\"0\",\"dp_pool_00\""));
		assertTrue(menu.select("ACT_CREATEPOOLS"));
		// Create pools queues a wizard rather than a screen.
		assertEquals(SJctrCreatePoolsSubWizard.class, uc.takeUpdateDisp().get(0).getWizardClass());
		((SJctrTableDataModel) dc.getDataObjectModel(SJctrPoolsDC.KEY_TABLE)).setSelectedRows(0);
		// Tier properties works on the selected pool, so row 0 is ticked first.
		assertTrue(menu.select("ACT_TIERPROPERTIES"));
		// The queued request is built into a controller, and its summary shows the pool name with
		// the ID in parentheses.
		assertEquals("dp_pool_00(0)", uc.getDataController(uc.takeUpdateDisp().get(0)).getDataObjectModel("COM_SUMMARY")
				.getManageData().getData("COM_POOL_NAME_ID"));
	}
}
