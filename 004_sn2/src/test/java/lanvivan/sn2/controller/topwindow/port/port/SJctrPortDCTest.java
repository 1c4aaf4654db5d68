/*
 * Opens the ports screen and checks edit ports with two Fibre ports selected: it queues the edit
 * ports wizard carrying both ports. A mixed selection instead makes select throw an SJcException
 * with message 206519 and queues nothing.
 */
package lanvivan.sn2.controller.topwindow.port.port;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.List;

import org.junit.Test;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrLaunchDispItem;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrActionMenuModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.topwindow.SJctrTopWindowTests;
import lanvivan.sn2.controller.wizard.lunm.editports.SJctrEditPortsSelectData;
import lanvivan.sn2.controller.wizard.lunm.editports.SJctrEditPortsSubWizard;

/**
 * Ports screen: edit ports on Fibre ports opens the Fibre wizard with the selected ports; a mixed selection is 206519.
 */
public class SJctrPortDCTest {

	@Test
	public void editPortsOpensTheWizardOfTheSelectedKind() throws Exception {
		SJctrUserController uc = SJctrTopWindowTests.user();
		SJctrPortDC dc = SJctrTopWindowTests.open(uc, SJctrPortDC.class, null);
		// The summary counts five ports.
		assertEquals("5", dc.getDataObjectModel(SJctrPortDC.KEY_SUMMARY).getManageData().getData("COM_PORT_NUM"));
		SJctrTableDataModel table = (SJctrTableDataModel) dc.getDataObjectModel(SJctrPortDC.KEY_TABLE);
		SJctrActionMenuModel menu = (SJctrActionMenuModel) dc.getDataObjectModel(SJctrPortDC.KEY_ACTION_MENU);
		// Rows 1 and 0 are ticked, and element 1 of the first selected item is the port name
		// CL1-A.
		table.setSelectedRows(1, 0);
		SJctrLaunchDispItem launch = dc.getSelectionItem();
		assertEquals("CL1-A", launch.getSelItems().get(0)[1]);
		assertTrue(menu.select("ACT_EDITPORT"));
		SJctrRelatedDispDataObject wizard = uc.takeUpdateDisp().get(0);
		assertEquals(SJctrEditPortsSubWizard.class, wizard.getWizardClass());
		List<?> select = wizard.getParams().get(SJctrEditPortsSelectData.class.getName());
		// The select data is stored under the class name key and holds two entries, one for each
		// ticked row.
		assertEquals(2, ((SJctrEditPortsSelectData) select.get(0)).getData().size());

		// Rows 0 and 4 make a mixed selection.
		table.setSelectedRows(0, 4);
		try {
			menu.select("ACT_EDITPORT");
			// fail() is reached only if select returns without throwing.
			fail();
		} catch (SJcException e) {
			assertEquals("206519", e.getMsg().getMsgID());
		}
		// The failed selection left no request in the queue.
		assertTrue(uc.takeUpdateDisp().isEmpty());
	}
}
