/*
 * Table model for the journal volume selection check table. It keeps the parent's data fetching,
 * shows the same LDEV columns plus a removable column, and turns paging off in its constructor. It
 * also holds a set of LDEV indexes, read and replaced through its getter and setter, for other
 * code to use when deciding which rows may be removed.
 */
package lanvivan.sn2.controller.wizard.replication.remote.assignjournalvols;

import java.util.HashSet;
import java.util.Set;

import lanvivan.sn2.controller.com.column.SJctrCapacityColumnFromLdevDetail;
import lanvivan.sn2.controller.com.column.SJctrClprFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrLdevIdFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrLdevNameFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrPoolNameColumnFromLdevDetail;
import lanvivan.sn2.controller.com.column.SJctrRaidLevelFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.cvs.SJctrRsgFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.replication.SJctrRemovableColumn;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public class SJctrAssignJournalVolsSelTableDataModel extends SJctrAssignJournalVolsTableDataModel {

    /**
     * Starts as an empty HashSet, so lookups work before any setter call; membership relies on the
     * equals and hashCode of SJmoLdevIndex.
     */
    protected Set<SJmoLdevIndex> removableLdev = new HashSet<SJmoLdevIndex>();

    public SJctrAssignJournalVolsSelTableDataModel() {
        super();

        //チェック用テーブルはページング不可とする。
        setPaging(false);
    }

    /*
     * (非 Javadoc)
     *
     * @see
     * lanvivan.sn2.controller.wizard.replication.remote.assignjournalvols.SJctrAssignJournalVolsTableDataModel#initTable()
     */
    @Override
    protected void initTable() {
        addColumn(new SJctrLdevIdFromLdevDetailColumn("COM_COL_LDEVID"));
        addColumn(new SJctrLdevNameFromLdevDetailColumn("COM_COL_LDEVNAME"));
        addColumn(new SJctrPoolNameColumnFromLdevDetail(
                "COM_COL_QS_POOLNAME"));
        addColumn(new SJctrRaidLevelFromLdevDetailColumn("COM_COL_RAIDLEV"));
        addColumn(new SJctrCapacityColumnFromLdevDetail("COM_COL_LDEVCAP"));
        addColumn(new SJctrClprFromLdevDetailColumn("COM_COL_CLPR"));
        addColumn(new SJctrRsgFromLdevDetailColumn("COM_COL_RSGNAME"));
        // This is the only column not in the parent's layout, and the confirm subclass drops it
        // again.
        addColumn(new SJctrRemovableColumn("COM_COL_REMOVABLE"));


        setPrimaryColumn("COM_COL_LDEVID");
        setPrimaryClass(SJmoLdevDetail.class);
    }

    /**
     * @return removableLdev
     */
    public Set<SJmoLdevIndex> getRemovableLdev() {
        return removableLdev;
    }

    /**
     * @param removableLdev
     *            セットする removableLdev
     */
    public void setRemovableLdev(Set<SJmoLdevIndex> removableLdev) {
        // Keeps the caller's set itself rather than a copy, so later changes by the caller show
        // through getRemovableLdev; passing null replaces the empty default with null.
        this.removableLdev = removableLdev;
    }

}
