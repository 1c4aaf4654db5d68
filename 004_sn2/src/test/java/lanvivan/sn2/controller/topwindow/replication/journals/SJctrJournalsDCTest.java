/*
 * Opens the journals list, then a single-journal screen whose string parameter is the journal ID.
 * It checks that the screen's summary and volume table match that journal, and that ID "9" leaves
 * the summary's journal ID null. The second test opens two journal screens on separate user
 * controllers. It then makes one screen rebuild after an empty journal-group read, and checks that
 * the screen still shows its own journal's volumes.
 */
package lanvivan.sn2.controller.topwindow.replication.journals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Collections;

import org.junit.Test;

import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.topwindow.SJctrTopWindowTests;
import lanvivan.sn2.controller.topwindow.replication.journals.journals.SJctrJournalsJnlsDC;
import lanvivan.sn2.controller.topwindow.replication.journals.journalvols.SJctrJnlsJnlVolsDC;
import lanvivan.sn2.model.connector.kind.SJmoGetUniversalReplicatorJnlGrpMgr;

/**
 * Journals: the list, one journal's summary and volumes; a journal screen keeps its own journal when a read is
 * missing, not another user's; an unknown journal does not start.
 */
public class SJctrJournalsDCTest {

	@Test
	public void journalsListAndOneJournal() throws Exception {
		// The list and the single-journal screen share one user controller.
		SJctrUserController uc = SJctrTopWindowTests.user();
		SJctrTableDataModel list = (SJctrTableDataModel) SJctrTopWindowTests.open(uc, SJctrJournalsJnlsDC.class, null)
				.getDataObjectModel(SJctrJournalsJnlsDC.KEY_TABLE);
		assertEquals(2, list.getRowCount());
		SJctrJnlsJnlVolsDC dc = SJctrTopWindowTests.open(uc, SJctrJnlsJnlVolsDC.class, "0");
		SJctrDataObject summary = dc.getDataObjectModel(SJctrJnlsJnlVolsDC.KEY_SUMMARY).getManageData();
		// The summary ID must equal the first list row's ID, so parameter "0" selects the first
		// journal in the list.
		assertEquals(list.getRows().get(0).get("COM_COL_JNL_ID"), summary.getData("COM_JNL_ID"));
		SJctrTableDataModel vols = (SJctrTableDataModel) dc.getDataObjectModel(SJctrJnlsJnlVolsDC.KEY_TABLE);
		assertEquals("00:00:12", vols.getRows().get(0).get("COM_COL_LDEVID"));
		// An unknown journal ID opens a screen without error, but its summary carries no journal
		// ID.
		assertNull(SJctrTopWindowTests.open(uc, SJctrJnlsJnlVolsDC.class, "9").getDataObjectModel(SJctrJnlsJnlVolsDC.KEY_SUMMARY)
				.getManageData().getData("COM_JNL_ID"));
	}

	@Test
	public void missingJournalReadKeepsTheScreensOwnJournal() throws Exception {
		// Only the volume table of journal "1" is kept; its first LDEV is 00:00:13.
		SJctrTableDataModel vols1 = (SJctrTableDataModel) SJctrTopWindowTests.open(SJctrTopWindowTests.user(), SJctrJnlsJnlVolsDC.class, "1")
				.getDataObjectModel(SJctrJnlsJnlVolsDC.KEY_TABLE);
		// A second user controller opens journal "0", whose first volume is 00:00:12. If the
		// rebuild below fell back to the most recently opened journal, it would show that volume.
		SJctrTopWindowTests.open(SJctrTopWindowTests.user(), SJctrJnlsJnlVolsDC.class, "0");
		// The journal-group read is replaced with an empty list, so the rebuild finds no journal
		// in the read data.
		vols1.setBasicData(SJmoGetUniversalReplicatorJnlGrpMgr.class, Collections.emptyList());
		vols1.makeDataObject();
		// The table still lists 00:00:13, so it kept journal 1 rather than switching to journal 0.
		assertEquals("00:00:13", vols1.getRows().get(0).get("COM_COL_LDEVID"));
	}
}
