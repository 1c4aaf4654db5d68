/*
 * Opens the TrueCopy pairs screen and checks its action menu has nine items. Selecting export
 * queues a display update whose export data contains a quoted pair LDEV ID.
 */
package lanvivan.sn2.controller.topwindow.replication.remote.tcpairs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.model.SJctrActionMenuModel;
import lanvivan.sn2.controller.topwindow.SJctrTopWindowTests;

/**
 * TrueCopy pairs screen: its action menu's nine items, of which export writes the pairs.
 */
public class SJctrRemoteReplicationTcPairsDCTest {

	@Test
	public void menuExportsThePairs() throws Exception {
		SJctrUserController uc = SJctrTopWindowTests.user();
		SJctrRemoteReplicationTcPairsDC dc = SJctrTopWindowTests.open(uc, SJctrRemoteReplicationTcPairsDC.class, null);
		SJctrActionMenuModel menu = (SJctrActionMenuModel) dc.getDataObjectModel(SJctrRemoteReplicationTcPairsDC.KEY_ACTION_MENU);
		assertEquals(9, menu.getItems().size());
		assertTrue(menu.select("ACT_EXPORT"));
		// The quoted "00:00:10" shows that the export text wraps each value in double quotes.
		assertTrue(uc.takeUpdateDisp().get(0).getExportData().contains("\"00:00:10\""));
	}
}
