/*
 * Defines the columns of the confirmation table for the journal volumes picked in the
 * assign-journal-volumes wizard. It inherits data loading from the selection model, and paging
 * stays off because that model's constructor runs first. Only initTable is overridden: the
 * removable column is dropped, a journal volume type column is added, and the row class changes to
 * an LDEV detail that carries journal information.
 */
package lanvivan.sn2.controller.wizard.replication.remote.assignjournalvols;

import lanvivan.sn2.controller.com.column.SJctrCapacityColumnFromLdevDetail;
import lanvivan.sn2.controller.com.column.SJctrClprFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrLdevIdFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrLdevNameFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrPoolNameColumnFromLdevDetail;
import lanvivan.sn2.controller.com.column.SJctrRaidLevelFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.cvs.SJctrRsgFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.replication.SJctrJnlVolTypeColumnFromLdevDetail;
import lanvivan.sn2.controller.wizard.replication.com.SJctrLDEVDetailWithJnlInfo;

public class SJctrAssignJournalVolsSelConfirmTableDataModel  extends SJctrAssignJournalVolsSelTableDataModel {

    /*
     * (非 Javadoc)
     *
     * @see
     * lanvivan.sn2.controller.wizard.replication.remote.assignjournalvols.SJctrAssignJournalVolsSelTableDataModel#initTable()
     */
    @Override
    protected void initTable() {
        addColumn(new SJctrLdevIdFromLdevDetailColumn("COM_COL_LDEVID"));
        addColumn(new SJctrLdevNameFromLdevDetailColumn("COM_COL_LDEVNAME"));
        // Unlike the parent layout, this table shows a journal volume type column after the name
        // and has no removable column.
        addColumn(new SJctrJnlVolTypeColumnFromLdevDetail(
                "COM_COL_TYPE"));
        addColumn(new SJctrPoolNameColumnFromLdevDetail(
                "COM_COL_QS_POOLNAME"));
        addColumn(new SJctrRaidLevelFromLdevDetailColumn("COM_COL_RAIDLEV"));
        addColumn(new SJctrCapacityColumnFromLdevDetail("COM_COL_LDEVCAP"));
        addColumn(new SJctrClprFromLdevDetailColumn("COM_COL_CLPR"));
        addColumn(new SJctrRsgFromLdevDetailColumn("COM_COL_RSGNAME"));

        setPrimaryColumn("COM_COL_LDEVID");
        // Rows are expected to be SJctrLDEVDetailWithJnlInfo objects, so data given to this model
        // must use that class rather than the plain SJmoLdevDetail that the parent uses.
        setPrimaryClass(SJctrLDEVDetailWithJnlInfo.class);

    }

}
