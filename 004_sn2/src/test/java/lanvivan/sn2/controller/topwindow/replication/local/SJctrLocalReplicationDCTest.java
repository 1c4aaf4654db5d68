/*
 * Covers three local replication screens, each opened with a fresh local user and a null
 * parameter. On the snapshot pairs table, keys of the form "group/column" address a column inside
 * a column group. The primary and secondary groups each carry their own VSS LDEV column. On the
 * snapshot group and TI P-VOL screens, selecting a table row and then an action menu item queues a
 * display update for the user. Its first entry names the wizard class, and for the P-VOL screen it
 * also carries the selected P-VOL as a parameter.
 */
package lanvivan.sn2.controller.topwindow.replication.local;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Map;

import org.junit.Test;

import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrActionMenuModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.topwindow.SJctrTopWindowTests;
import lanvivan.sn2.controller.topwindow.replication.local.ssgrp.SJctrLocalReplicationSsGroupDC;
import lanvivan.sn2.controller.topwindow.replication.local.sspairs.SJctrLocalReplicationSsPairsDC;
import lanvivan.sn2.controller.topwindow.replication.local.tipvol.SJctrLocalReplicationTiPvolDC;
import lanvivan.sn2.controller.wizard.replication.local.assignsecondaryvolumes.SJctrAssignSVolSubWizard;

/**
 * Local replication: the snapshot pairs list (primary and secondary cells kept apart under their group), and the
 * snapshot-group menu opening the assign wizard for the selected group, the TI P-VOL list and its menu opening the
 * assign wizard for the selected P-VOL.
 */
public class SJctrLocalReplicationDCTest {

	@Test
	public void snapshotPairsKeepPrimaryAndSecondaryCellsApart() throws Exception {
		SJctrTableDataModel pairs = (SJctrTableDataModel) SJctrTopWindowTests.open(SJctrTopWindowTests.user(),
				SJctrLocalReplicationSsPairsDC.class, null).getDataObjectModel(SJctrLocalReplicationSsPairsDC.KEY_TABLE);
		assertEquals(3, pairs.getRowCount());
		Map<String, Object> row = pairs.getRows().get(0);
		// The primary group supplies LDEV, port, and LUN ID, and the secondary group supplies its
		// LDEV. For row 0 these are 00:00:10, CL1-A, 0000, and 00:00:20.
		assertEquals("00:00:10 CL1-A 0000 00:00:20", row.get("COM_COL_PVOL/COM_COL_PVOL_LDEVID_TOP") + " " + row.get("COM_COL_PVOL/COM_COL_PVOL_PTNAME")
				+ " " + row.get("COM_COL_PVOL/COM_COL_PVOL_LUN_ID") + " " + row.get("COM_COL_SVOL/COM_COL_SVOL_LDEVID"));
		// Both groups contain a column named COM_COL_VSS_LDEVID; the path prefix keeps the two
		// cells separate in the row map.
		assertTrue(row.containsKey("COM_COL_PVOL/COM_COL_VSS_LDEVID") && row.containsKey("COM_COL_SVOL/COM_COL_VSS_LDEVID"));
	}

	@Test
	public void snapshotGroupMenuOpensTheAssignWizard() throws Exception {
		SJctrUserController uc = SJctrTopWindowTests.user();
		SJctrLocalReplicationSsGroupDC dc = SJctrTopWindowTests.open(uc, SJctrLocalReplicationSsGroupDC.class, null);
		SJctrTableDataModel groups = (SJctrTableDataModel) dc.getDataObjectModel(SJctrLocalReplicationSsGroupDC.KEY_TABLE);
		assertEquals("ssg01", groups.getRows().get(0).get("COM_COL_SNAPSHOT_GROUP"));
		SJctrActionMenuModel menu = (SJctrActionMenuModel) dc.getDataObjectModel(SJctrLocalReplicationSsGroupDC.KEY_ACTION_MENU);
		// The menu items act on the selected rows, so the row must be selected before select is
		// called.
		groups.setSelectedRows(0);
		// select returns false for delete pairs while true for assign, so the two items differ in
		// whether they run on this selection.
		assertFalse(menu.select("ACT_DELETEPAIRS"));
		assertTrue(menu.select("ACT_ASSIGN_2NDVOL"));
		// A successful select pushes a display update onto the user controller; takeUpdateDisp
		// hands it back.
		assertEquals(SJctrAssignSVolSubWizard.class, uc.takeUpdateDisp().get(0).getWizardClass());
	}

	@Test
	public void tiPvolScreenListsThePVolsAndOpensTheAssignWizard() throws Exception {
		SJctrUserController uc = SJctrTopWindowTests.user();
		SJctrLocalReplicationTiPvolDC dc = SJctrTopWindowTests.open(uc, SJctrLocalReplicationTiPvolDC.class, null);
		SJctrTableDataModel pvols = (SJctrTableDataModel) dc.getDataObjectModel(SJctrLocalReplicationTiPvolDC.KEY_TABLE);
		assertEquals(2, pvols.getRowCount());
		assertEquals("00:00:10 vol0010 2.00 GB 0:CLPR0", pvols.getRows().get(0).get("COM_COL_PVOL_LDEVID") + " " + pvols.getRows().get(0).get("COM_COL_PVOL_LDEVNAME")
				+ " " + pvols.getRows().get(0).get("COM_COL_PVOL_CAPACITY") + " " + pvols.getRows().get(0).get("COM_COL_PVOL_CLPR"));
		pvols.setSelectedRows(0);
		assertTrue(((SJctrActionMenuModel) dc.getDataObjectModel(SJctrLocalReplicationTiPvolDC.KEY_ACTION_MENU)).select("ACT_ASSIGN_2NDVOL"));
		SJctrRelatedDispDataObject disp = uc.takeUpdateDisp().get(0);
		assertEquals(SJctrAssignSVolSubWizard.class, disp.getWizardClass());
		// The KEY_SELECTED_PVOL parameter is a list holding the selected P-VOL; its string form
		// [00:00:10] matches the LDEV ID of row 0.
		assertEquals("[00:00:10]", disp.getParams().get("KEY_SELECTED_PVOL").toString());
	}
}
