/*
 * Opens the external storage dialogs straight from their controller classes for a test user, then
 * checks their tables by key and clicks their buttons. The dialogs covered are port discovery,
 * external path group creation, the discovery detail and external LDEV properties. The
 * package-level helpers user, open, table and column are also used by the other wizard test in
 * this package. Every user built here holds resource group 1, and the boolean only adds the
 * all-groups flag.
 */
package lanvivan.sn2.controller.wizard.uvm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.BitSet;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

import lanvivan.serverux.dataimpl.EXDExternalVolumeUPEx;
import lanvivan.serverux.dataimpl.EXDLogicalPath;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrActionMenuModel;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.topwindow.exstorage.system.SJctrExsSystemsDC;
import lanvivan.sn2.controller.wizard.uvm.comdialog.createextpathgrp.SJctrCreateExtPathGrpDialogDC;
import lanvivan.sn2.controller.wizard.uvm.comdialog.discovernewstoragesystem.SJctrDiscoverNewStorageSystemDialogDC;
import lanvivan.sn2.controller.wizard.uvm.comdialog.discoveryresultdetail.SJctrDiscoveryResultDetailDC;
import lanvivan.sn2.datasupplier.SJdsTestServers;
import lanvivan.sn2.model.data.device.SJmoPortIndex;
import lanvivan.sn2.model.data.exdevice.SJmoExdPhysicalPathInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdVolumeInfo;

/**
 * 外部ストレージのダイアログ（新しい外部ストレージの発見、外部パスグループの作成、検出結果の詳細、外部 LDEV の
 * プロパティ）
 */
public class SJctrExtStorageDialogsTest {

	/**
	 * Starts the shared test servers once, before any dialog reads model data.
	 */
	@BeforeClass
	public static void startServers() throws Exception {
		SJdsTestServers.start();
	}

	/** 発見に使えるのはリソースグループにある外部属性のポート。何も選ばない OK は 105236、選んだポートはキャッシュへ */
	@Test
	public void discoverOffersExternalPortsOfTheUsersResourceGroups() {
		// Opened with null parameters; for an all-groups user the available table offers the one
		// port CL5-A.
		SJctrDataController dc = open(user(true), SJctrDiscoverNewStorageSystemDialogDC.class, null);
		SJctrTableDataModel available = table(dc, "COM_TABLE_AVAILABLE");
		assertEquals(Arrays.asList("CL5-A"), column(available, "COM_COL_PTNAME"));
		try {
			// With nothing chosen, checkEndData throws 105236 rather than returning false.
			dc.checkEndData();
			fail();
		} catch (SJcException e) {
			assertEquals("6-22-105236", e.getMsg().toString());
		}
		// Adding moves the selected port out of the available table, so 1 row becomes 0 and the
		// dialog can end.
		available.setSelectedRows(0);
		((SJctrButtonDataModel) dc.getDataObjectModel("COM_ADD")).doSelect();
		assertEquals(0, available.getRowCount());
		assertTrue(dc.checkEndData());
		// On a good end, the chosen port is put in the dialog's cache under the discovery port
		// list key.
		assertEquals(2, ((SJmoPortIndex) dc.getCache("COM_DISCOVERY_PORTLIST").get(0)).getIndex());

		// Without the all flag, a user holding only group 1 is offered no ports at all.
		assertEquals(0, table(open(user(false), SJctrDiscoverNewStorageSystemDialogDC.class, null), "COM_TABLE_AVAILABLE").getRowCount());
	}

	/** 追加したパスは選んだ順の優先度を持ち、優先度を上げる・下げるの通知で並びが変わる */
	@Test
	public void pathGroupPriorityFollowsRaiseAndLower() {
		SJctrDataController dc = open(user(true), SJctrCreateExtPathGrpDialogDC.class, null);
		SJctrTableDataModel available = table(dc, "COM_TABLE_AVAILABLE");
		SJctrTableDataModel selected = table(dc, "COM_TABLE_SELECTED");
		assertEquals(4, available.getRowCount());
		// Rows 0 and 2 are added together and get priorities 1 and 2 in that order.
		available.setSelectedRows(0, 2);
		((SJctrButtonDataModel) dc.getDataObjectModel("COM_ADD")).doSelect();
		assertEquals(Arrays.asList("1", "2"), column(selected, "COM_COL_PRIORITY"));
		assertEquals(Arrays.asList("50060e8010000000", "50060e8020000000"), column(selected, "COM_COL_PTWWN"));

		// The priority buttons act on the selected row of the selected table; raising row 1 swaps
		// the two WWNs.
		selected.setSelectedRows(1);
		button(selected, "COM_RAISE_PRIORITY").doSelect();
		assertEquals(Arrays.asList("50060e8020000000", "50060e8010000000"), column(selected, "COM_COL_PTWWN"));
		// Lowering the same row moves it back, so the cached path ids end as 0 and 2, the order
		// they were added in.
		button(selected, "COM_LOWER_PRIORITY").doSelect();
		assertTrue(dc.checkEndData());
		assertEquals(Arrays.asList(0, 2), ids(dc.getCache(SJctrCreateExtPathGrpDialogDC.KEY_PATH_LIST)));
	}

	/** 外部ボリュームの論理パス1本が1行、ボリュームに無い位置はパスグループのダミーの物理パス */
	@Test
	public void discoveryDetailHasOneRowPerLogicalPath() {
		// With no volumes passed, the detail table has one row per logical path: two rows with
		// priorities 1 and 2.
		SJctrTableDataModel table = table(open(user(true), SJctrDiscoveryResultDetailDC.class, null), "COM_TABLE");
		assertEquals(Arrays.asList("1", "2"), column(table, "COM_COL_PRIORITY"));
		assertEquals(Arrays.asList("CL5-A", "CL5-A"), column(table, "COM_COL_PTNAME"));
		assertEquals(Arrays.asList("50060e8010000000", "50060e8010000001"), column(table, "COM_COL_PTWWN"));
		assertEquals(Arrays.asList("5", "6"), column(table, "COM_COL_LUNID"));

		EXDExternalVolumeUPEx vol = new EXDExternalVolumeUPEx();
		vol.iPathGroupID = 0;
		// The volume fills only slot 1 of three, with physical path 1; the null slots take path
		// group 0's placeholder paths, so the WWN column matches the default table.
		vol.LogicalPathList = new EXDLogicalPath[] {null, new EXDLogicalPath(), null};
		vol.LogicalPathList[1].iPhysicalPathID = 1;
		Map<String, List<?>> params = new HashMap<String, List<?>>();
		params.put(SJctrDiscoveryResultDetailDC.KEY_VOLUMES, Collections.singletonList(new SJmoExdVolumeInfo(vol)));
		table = table(open(user(true), SJctrDiscoveryResultDetailDC.class, params), "COM_TABLE");
		assertEquals(Arrays.asList("50060e8010000000", "50060e8010000001"), column(table, "COM_COL_PTWWN"));
	}

	/** 選んだ外部ボリュームの LDEV をプロパティに示し、オープンのエミュレーションだけならオープンの容量表示 */
	@Test
	public void externalLdevPropertiesOfTheChosenVolume() {
		SJctrUserController uc = user(true);
		// The properties dialog is opened from row 0 of the systems screen through its action
		// menu.
		SJctrDataController systems = uc.getDataController(uc.getRelatedDispData(SJctrExsSystemsDC.class));
		table(systems, "COM_TABLE").setSelectedRows(0);
		assertTrue(((SJctrActionMenuModel) systems.getDataObjectModel("COM_ACTION_MENU")).select("ACT_EXT_LDEV_PROPERTIES"));
		// Here the dialog is the first pending display update, unlike launch in the other test,
		// which takes the last.
		SJctrTableDataModel table = table(uc.getDataController(uc.takeUpdateDisp().get(0)), "COM_TABLE");
		assertEquals(Arrays.asList("00:00:50"), column(table, "COM_COL_LDEVID"));
		assertEquals(Arrays.asList("MPB1"), column(table, "COM_COL_MPPKG"));
		// The table's manage data flags only open emulation for the chosen LDEV.
		assertEquals(Boolean.TRUE, table.getManageData().getData("OPEN_VOLUME_FLG"));
		assertEquals(Boolean.FALSE, table.getManageData().getData("MAINFRAME_VOLUME_FLG"));
	}

	/**
	 * Group 1 is always set; the flag adds all resource groups on top of it.
	 */
	static SJctrUserController user(boolean allResourceGroups) {
		BitSet rsgs = new BitSet();
		rsgs.set(1);
		return new SJctrUserController("user", new SJcRoleResourceContainer(Collections.<Integer>emptyList(), rsgs,
				allResourceGroups), "127.0.0.1");
	}

	/**
	 * Wraps the dialog class and its parameters in a display object; callers pass null when the
	 * dialog needs no input.
	 */
	static SJctrDataController open(SJctrUserController uc, Class<?> dcClass, Map<String, List<?>> params) {
		return uc.getDataController(new SJctrRelatedDispDataObject(dcClass, params));
	}

	static SJctrTableDataModel table(SJctrDataController dc, String key) {
		return (SJctrTableDataModel) dc.getDataObjectModel(key);
	}

	/**
	 * The priority buttons are not top-level models; they sit in the table's COM_BUTTON_GROUP
	 * sub-model.
	 */
	private static SJctrButtonDataModel button(SJctrTableDataModel table, String key) {
		SJctrDataObjectModel<?> group = table.getDataModel("COM_BUTTON_GROUP");
		return (SJctrButtonDataModel) group.getDataModel(key);
	}

	/**
	 * Collects one column's cells in row order, casting each to String, so a non-String cell
	 * throws ClassCastException.
	 */
	static List<String> column(SJctrTableDataModel table, String key) {
		List<String> list = new ArrayList<String>();
		for (Map<String, Object> row : table.getRows()) {
			list.add((String) row.get(key));
		}
		return list;
	}

	/**
	 * Maps cached physical path objects to their ids in list order.
	 */
	private static List<Integer> ids(List<?> paths) {
		List<Integer> list = new ArrayList<Integer>();
		for (Object path : paths) {
			list.add(((SJmoExdPhysicalPathInfo) path).getRmiExdPhysicalPathInfo().getId());
		}
		return list;
	}
}
