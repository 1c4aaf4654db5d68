/*
 * Drives the LDEV properties dialog the way the view does. On the logical devices screen, row 0 is
 * ticked and ACT_LDEV_PROPERTIES is selected, which queues a display request that the user
 * controller turns into the dialog's data controller. The test reads the summary, basic, LU path,
 * host and snapshot pair models. It then presses each pair detail button and takes the queued
 * request with takeUpdateDisp before the next press, checking the target class and parameters.
 * Last, opening the dialog with an empty LDEV list leaves the LDEV ID null.
 */
package lanvivan.sn2.controller.topwindow.comdialog.ldevproperties;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrActionMenuModel;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.topwindow.SJctrTopWindowTests;
import lanvivan.sn2.controller.topwindow.ldev.SJctrLogicalDevicesDC;
import lanvivan.sn2.controller.wizard.replication.local.viewpairproperties.SJctrViewPairPropertiesDC;
import lanvivan.sn2.controller.wizard.replication.local.viewpairproperties.SJctrViewTIPairPropertiesDC;
import lanvivan.sn2.controller.wizard.replication.remote.viewpairprops.SJctrTcViewPairPropertiesDC;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolMu;
import lanvivan.sn2.model.data.replication.remote.SJmoTrueCopyPairVolInfo;

/**
 * LDEV properties dialog of LDEV 00:00:10 (ticked on the logical devices screen, opened from its menu): summary (emulation name, 4-digit SSID), LU path and hosts, its snapshot and TrueCopy pairs; the detail
 * buttons queue the pair-property dialogs; no LDEV in the cache does not start.
 */
public class SJctrLdevPropertiesDCTest {

	/**
	 * A single test covers the whole flow because each step works on the dialog opened earlier.
	 */
	@Test
	public void dialogShowsTheLdevAndOpensPairDetails() throws Exception {
		SJctrUserController uc = SJctrTopWindowTests.user();
		// 論理デバイスの画面で LDEV を1つ選び、メニューから開く
		SJctrDataController ldevs = SJctrTopWindowTests.open(uc, SJctrLogicalDevicesDC.class, null);
		((SJctrTableDataModel) ldevs.getDataObjectModel("COM_TABLE")).setSelectedRows(0);
		((SJctrActionMenuModel) ldevs.getDataObjectModel("COM_ACTION_MENU")).select("ACT_LDEV_PROPERTIES");
		// takeUpdateDisp returns the requests queued by the menu selection. Element 0 is the
		// properties request, which getDataController builds into the dialog.
		SJctrLdevPropertiesDC dc = (SJctrLdevPropertiesDC) uc.getDataController(uc.takeUpdateDisp().get(0));
		// The ID and the name are joined with a space so one assertion checks both.
		assertEquals("00:00:10 vol0010", dc.getDataObjectModel("COM_PROPERTY").getManageData().getData("COM_LDEVID") + " "
				+ dc.getDataObjectModel("COM_PROPERTY").getManageData().getData("COM_LDEVNAME"));
		SJctrDataObject basic = dc.getDataObjectModel("COM_BASIC").getManageData();
		// The emulation name and the SSID are checked together, with the SSID in four-digit form.
		assertEquals("OPEN-V 0004", basic.getData("COM_EMULATION") + " " + basic.getData("COM_SSID"));
		assertEquals(1, ((SJctrTableDataModel) dc.getDataObjectModel("COM_TABLE_LUN")).getRowCount());
		// The LDEV has one LU path but two hosts.
		assertEquals(2, ((SJctrTableDataModel) dc.getDataObjectModel("COM_TABLE_HOST")).getRowCount());
		SJctrTableDataModel ss = (SJctrTableDataModel) dc.getDataObjectModel("COM_TABLE_PAIRS_SS");
		assertEquals(2, ss.getRowCount());

		// Ticks the second snapshot row, so the request carries that row's MU.
		ss.setSelectedRows(1);
		((SJctrButtonDataModel) dc.getDataObjectModel("COM_SSPAIRDETAIL_BTN")).doSelect();
		SJctrRelatedDispDataObject detail = uc.takeUpdateDisp().get(0);
		assertEquals(SJctrViewTIPairPropertiesDC.class, detail.getDispClass());
		// The selected primary-volume MU is 1, matching the second row.
		assertEquals(1, ((SJmoTiPvolMu) detail.getParams().get("KEY_SELECTED_PVOL_MU").get(0)).getMu());
		// no SI pair selected: only logged, the dialog still opens with none
		((SJctrButtonDataModel) dc.getDataObjectModel("COM_PAIRDETAIL_BTN")).doSelect();
		// No SI pair row was selected, yet the SI pair dialog is still requested, with an empty
		// KEY_SELECTED_SVOL list.
		detail = uc.takeUpdateDisp().get(0);
		assertEquals(SJctrViewPairPropertiesDC.class, detail.getDispClass());
		assertTrue(detail.getParams().get("KEY_SELECTED_SVOL").isEmpty());
		((SJctrButtonDataModel) dc.getDataObjectModel("COM_TCPAIRDETAIL_BTN")).doSelect();
		detail = uc.takeUpdateDisp().get(0);
		assertEquals(SJctrTcViewPairPropertiesDC.class, detail.getDispClass());
		// The TrueCopy request carries the remote volume of the configured pair, with its remote
		// serial.
		assertEquals(420001, ((SJmoTrueCopyPairVolInfo) detail.getParams().get("KEY_SELECTED_REMOTE_VOL").get(0)).getIRemoteSerial());

		// The helper bypasses the menu. With an empty list the dialog still builds, but COM_LDEVID
		// stays null.
		assertNull(open(uc, Collections.emptyList()).getDataObjectModel("COM_PROPERTY").getManageData().getData("COM_LDEVID"));
	}

	/**
	 * Opens the dialog directly, with KEY_SEL_LDEV_INDEX mapped to the given list and without the
	 * logical devices screen.
	 */
	private static SJctrLdevPropertiesDC open(SJctrUserController uc, List<?> ldevs) {
		Map<String, List<?>> params = Collections.<String, List<?>>singletonMap(SJctrLdevPropertiesDef.KEY_SEL_LDEV_INDEX, ldevs);
		return (SJctrLdevPropertiesDC) uc.getDataController(new SJctrRelatedDispDataObject(SJctrLdevPropertiesDC.class, params));
	}
}
