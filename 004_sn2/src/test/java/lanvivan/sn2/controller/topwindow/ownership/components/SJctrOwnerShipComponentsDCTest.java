/*
 * Builds the components screen from the user controller's related display data for its class. It
 * checks the summary's chassis count and the table rows. It also checks that selecting the first
 * action menu item queues an export whose text contains a chassis ID from the table.
 */
package lanvivan.sn2.controller.topwindow.ownership.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.model.SJctrActionMenuModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.datasupplier.SJdsTestServers;

/**
 * コンポーネント画面がスタンドインの筐体をサマリと表に示す
 */
public class SJctrOwnerShipComponentsDCTest {

	@Test
	public void screenShowsTheStandInChassis() throws Exception {
		// Starts the test servers here, then builds a local user with an empty role list.
		SJdsTestServers.start();
		SJctrUserController uc = new SJctrUserController("user", new SJcRoleResourceContainer(Collections.<Integer>emptyList()), "127.0.0.1");
		SJctrDataController dc = uc.getDataController(uc.getRelatedDispData(SJctrOwnerShipComponentsDC.class));
		assertEquals("2", dc.getDataObjectModel(SJctrOwnerShipComponentsDC.KEY_SUMMARY).getManageData().getData("COM_DKC_NUM"));
		List<Map<String, Object>> rows = ((SJctrTableDataModel) dc.getDataObjectModel(SJctrOwnerShipComponentsDC.KEY_TABLE)).getRows();
		assertEquals(2, rows.size());
		// Row 1 is DKC-1, whose type is Controller Chassis.
		assertEquals("DKC-1", rows.get(1).get("COM_COL_CHA_ID"));
		assertEquals("Controller Chassis", rows.get(1).get("COM_COL_CHA_TYPE"));
		// the export item exports the table
		SJctrActionMenuModel menu = (SJctrActionMenuModel) dc.getDataObjectModel(SJctrOwnerShipComponentsDC.KEY_ACTION_MENU);
		// Selects the first menu item, and the export check below relies on that item being the
		// export action. select returns true when the action ran.
		assertTrue(menu.select(menu.getItems().get(0).getActionId()));
		assertTrue(uc.takeUpdateDisp().get(0).getExportData().contains("DKC-1"));
	}
}
