package lanvivan.sn2.controller.topwindow.pool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.model.SJctrActionMenuModel;
import lanvivan.sn2.controller.com.model.node.SJctrNodeData;
import lanvivan.sn2.controller.topwindow.SJctrTopWindowTests;

/**
 * Pools screen: the action menu shows its rows; only export has its authorize class here, and it exports the pools.
 */
public class SJctrPoolsDCTest {

	@Test
	public void menuEnablesExportOnly() throws Exception {
		SJctrUserController uc = SJctrTopWindowTests.user();
		SJctrPoolsDC dc = SJctrTopWindowTests.open(uc, SJctrPoolsDC.class, null);
		SJctrActionMenuModel menu = (SJctrActionMenuModel) dc.getDataObjectModel(SJctrPoolsDC.KEY_ACTION_MENU);
		List<String> enabled = new ArrayList<String>();
		for (SJctrNodeData node : menu.getItems()) {
			if (menu.isEnable(node)) {
				enabled.add(node.getActionId());
			}
		}
		assertEquals(15, menu.getItems().size());
		assertEquals("[ACT_EXPORT]", enabled.toString());
		assertTrue(menu.select("ACT_EXPORT"));
		assertTrue(uc.takeUpdateDisp().get(0).getExportData().contains("\"0\",\"dp_pool_00\""));
	}
}
