package lanvivan.sn2.controller.topwindow.replication.connections;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.topwindow.SJctrTopWindowTests;

/**
 * Remote connections screen: its "to" tab counts the remote systems and the system / CU connections to and from them.
 */
public class SJctrRemoteConnectionsTabDCTest {

	@Test
	public void toTabCountsTheConnections() throws Exception {
		SJctrRemoteConnectionsTabDC tab = SJctrTopWindowTests.open(SJctrTopWindowTests.user(), SJctrRemoteConnectionsTabDC.class, null);
		SJctrDataObject summary = tab.openTab("TAB_CONN_TO").getDataController().getDataObjectModel("COM_SUMMARY").getManageData();
		assertEquals("2 1 1 1 0", summary.getData("COM_RMT_STORAGE_SYS") + " " + summary.getData("COM_CONN_TO_SYS") + " "
				+ summary.getData("COM_CONN_TO_CU") + " " + summary.getData("COM_CONN_FROM_SYS") + " " + summary.getData("COM_CONN_FROM_CU"));
	}
}
