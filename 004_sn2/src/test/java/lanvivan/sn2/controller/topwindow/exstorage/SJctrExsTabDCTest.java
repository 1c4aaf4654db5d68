/*
 * Opens the external storage screen, opens its external systems tab and reads that tab's summary.
 * The summary holds the counts of external systems, paths and volumes and the total volume
 * capacity.
 */
package lanvivan.sn2.controller.topwindow.exstorage;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.topwindow.SJctrTopWindowTests;

/**
 * External storage screen: its systems tab sums the stand-in's external systems, paths and volumes.
 */
public class SJctrExsTabDCTest {

	@Test
	public void systemsTabShowsTheSummary() throws Exception {
		SJctrUserController uc = SJctrTopWindowTests.user();
		SJctrExsTabDC tab = SJctrTopWindowTests.open(uc, SJctrExsTabDC.class, null);
		SJctrDataObject summary = tab.openTab(SJctrExsTabDC.TAB_EXS_EXTSYSTEMS).getDataController()
				.getDataObjectModel("COM_SUMMARY").getManageData();
		// The three counts are joined with spaces so one assertion checks 2 systems, 3 paths and 1
		// volume.
		assertEquals("2 3 1", summary.getData(SJctrExsSummaryModel.KEY_EXT_STORAGE_NUM) + " "
				+ summary.getData(SJctrExsSummaryModel.KEY_EXT_PATH_NUM) + " " + summary.getData(SJctrExsSummaryModel.KEY_EXT_VOL_NUM));
		// The capacity is compared with what the user's capacity utility makes of 10485760, so the
		// test does not depend on the unit format.
		assertEquals(uc.getComUtility().getCapacityUtility().toUnitString(10485760L), summary.getData(SJctrExsSummaryModel.KEY_EXT_VOL_CAP));
	}
}
