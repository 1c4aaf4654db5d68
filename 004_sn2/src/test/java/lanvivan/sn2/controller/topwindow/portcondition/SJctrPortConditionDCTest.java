/*
 * Opens the port condition screen for a user limited to resource group 0 and checks both models it
 * builds. The image model is a list of adapter maps, each holding a list of port maps with a name
 * and an LED condition. The table model has one row per port with name, condition, attribute and
 * adapter.
 */
package lanvivan.sn2.controller.topwindow.portcondition;

import static org.junit.Assert.assertEquals;

import java.util.BitSet;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.topwindow.SJctrTopWindowTests;

/**
 * Port condition screen: LED states per channel adapter for a user of resource group 0 (port CL2-A is in group 1).
 */
public class SJctrPortConditionDCTest {

	@SuppressWarnings("unchecked")
	@Test
	public void imageGroupsPortConditionsByAdapter() throws Exception {
		SJctrTopWindowTests.user();
		// Bit 0 set means the user's resource groups are group 0 only, with an empty role list.
		BitSet rsg0 = new BitSet();
		rsg0.set(0);
		SJctrUserController uc = new SJctrUserController("user", new SJcRoleResourceContainer(Collections.<Integer>emptyList(), rsg0, false), "127.0.0.1");
		SJctrPortConditionDC dc = SJctrTopWindowTests.open(uc, SJctrPortConditionDC.class, null);
		// The unchecked cast is needed because getData returns Object; KEY_CHA holds one map per
		// channel adapter, in display order.
		List<Map<String, Object>> chas = (List<Map<String, Object>>) dc.getDataObjectModel(SJctrPortConditionDC.KEY_IMAGE)
				.getManageData().getData(SJctrPortImageDataModel.KEY_CHA);
		assertEquals(3, chas.size());
		assertEquals("CHA-1PC", chas.get(0).get(SJctrPortImageDataModel.KEY_CHA_NAME));
		List<Map<String, Object>> ports = (List<Map<String, Object>>) chas.get(0).get(SJctrPortImageDataModel.KEY_PORT_CONDITION);
		// Two ports are joined into one string so a single assertion checks both name/condition
		// pairs of the first adapter.
		assertEquals("1A=1 5A=2", ports.get(0).get("COM_PORT_NAME") + "=" + ports.get(0).get("COM_CONDITION") + " "
				+ ports.get(1).get("COM_PORT_NAME") + "=" + ports.get(1).get("COM_CONDITION"));
		// CL2-A is outside the user's resource groups
		ports = (List<Map<String, Object>>) chas.get(2).get(SJctrPortImageDataModel.KEY_PORT_CONDITION);
		// The port still appears under the third adapter, but its condition is 0 because it lies
		// outside group 0.
		assertEquals(0, ports.get(0).get("COM_CONDITION"));
		List<Map<String, Object>> rows = ((SJctrTableDataModel) dc.getDataObjectModel(SJctrPortConditionDC.KEY_TABLE)).getRows();
		// Row 2 of the table is CL5-A, so table rows follow a different order from the image's
		// adapter lists.
		assertEquals("CL5-A Warning External CHA-1PC", rows.get(2).get("COM_COL_PTNAME") + " " + rows.get(2).get("COM_COL_CONDITION")
				+ " " + rows.get(2).get("COM_COL_PTATTR") + " " + rows.get(2).get("COM_COL_CHA"));
	}
}
