/*
 * Opens the LUN property dialog in two ways. The first is from the host group screen's menu with
 * row 1 ticked. The second is directly through open, with one LU path index for LDEV 17 on a
 * chosen port. The first way checks the LU path table and the host table. The second shows that
 * the host table follows the port in the index: port 16 lists an iSCSI initiator name and port 99
 * gives no data.
 */
package lanvivan.sn2.controller.topwindow.comdialog.lundetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Collections;
import java.util.stream.Collectors;

import org.junit.Test;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrActionMenuModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.topwindow.SJctrTopWindowTests;
import lanvivan.sn2.controller.topwindow.port.hostgroup.SJctrHostGroupDC;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrLuPathLdevIndex;

/**
 * LUN property dialog (from the host group screen's menu on a ticked group): the LU paths of LDEV 00:00:11 and the hosts of the selected port and host group
 * (WWNs on Fibre, initiator names on iSCSI); an unknown port leaves the host table empty.
 */
public class SJctrLunInfoPropertyDCTest {

	@Test
	public void tablesShowPathsAndHosts() throws Exception {
		SJctrUserController uc = SJctrTopWindowTests.user();
		// ホストグループの画面でホストグループ 1A-G01（backup、LDEV 00:00:11 の LU パス）を選び、メニューから開く
		SJctrDataController hgs = SJctrTopWindowTests.open(uc, SJctrHostGroupDC.class, null);
		((SJctrTableDataModel) hgs.getDataObjectModel("COM_TABLE")).setSelectedRows(1);
		((SJctrActionMenuModel) hgs.getDataObjectModel("COM_ACTION_MENU")).select("ACT_LUN_PROPERTIES");
		// The menu selection queues a display request, and the controller builds the dialog from
		// element 0.
		SJctrLunInfoPropertyDC dc = (SJctrLunInfoPropertyDC) uc.getDataController(uc.takeUpdateDisp().get(0));
		SJctrTableDataModel luns = (SJctrTableDataModel) dc.getDataObjectModel("COM_TABLE_LUN");
		// The LDEV has three LU paths, and the third is on an iSCSI port.
		assertEquals(3, luns.getRowCount());
		assertEquals("iSCSI", luns.getRows().get(2).get(SJctrLunInfoPropertyLunTableModel.KEY_PT_TYPE));
		SJctrTableDataModel hosts = (SJctrTableDataModel) dc.getDataObjectModel("COM_TABLE_HOST");
		// The host names are collected into a list so that one assertion checks both count and
		// content: only host03.
		assertEquals("[host03]", hosts.getRows().stream().map(row -> row.get("COM_COL_HTNAME")).collect(Collectors.toList()).toString());
		// For port 16, the WWN column holds an iSCSI initiator name.
		hosts = (SJctrTableDataModel) open(uc, 16).getDataObjectModel("COM_TABLE_HOST");
		assertEquals("iqn.2000-01.test.host:host04", hosts.getRows().get(0).get(SJctrLunInfoPropertyTableModel.KEY_COL_HTWWN));
		hosts = (SJctrTableDataModel) open(uc, 99).getDataObjectModel("COM_TABLE_HOST");
		// Port 99 is not in the configuration, so getDataObject returns null for a fresh data
		// object.
		assertNull(hosts.getDataObject(new SJctrDataObject()));
	}

	private static SJctrLunInfoPropertyDC open(SJctrUserController uc, int port) {
		// The index is built as (0, 0, 17, port, 0), and only the fourth argument varies between
		// calls.
		SJctrRelatedDispDataObject related = new SJctrRelatedDispDataObject(SJctrLunInfoPropertyDC.class, Collections.<String, java.util.List<?>>singletonMap(
				SJctrLunInfoPropertyDC.KEY_SELECT, Collections.singletonList(new SJctrLuPathLdevIndex(0, 0, 17, port, 0))));
		return (SJctrLunInfoPropertyDC) uc.getDataController(related);
	}
}
