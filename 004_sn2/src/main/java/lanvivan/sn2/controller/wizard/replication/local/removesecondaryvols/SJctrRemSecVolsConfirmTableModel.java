/*
 * Table model whose rows come from a list that the caller supplies instead of from a filtered
 * model query: createModelFilter returns an empty filter list and createModelRange returns null.
 * initTable adds the secondary volume columns, snapshot group, status and snapshot date at top
 * level. Next comes a SJctrPrimaryColumn that holds four primary volume columns as children,
 * followed by pool name and MU. setBasicDataList stores the rows, getBasicDataList returns them
 * for any requested class, and makeCapacityUnitInfo passes the same list to
 * SJctrTiReplicationUtility.
 */
package lanvivan.sn2.controller.wizard.replication.local.removesecondaryvols;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrTiReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.com.column.replication.SJctrPrimaryColumn;
import lanvivan.sn2.controller.com.column.thinimage.SJctrMirrorUnitColumnFromTiPairInfo;
import lanvivan.sn2.controller.com.column.thinimage.SJctrPVolCapacityColumnFromTiPvolInfo;
import lanvivan.sn2.controller.com.column.thinimage.SJctrPVolClprColumnFromTiPvolInfo;
import lanvivan.sn2.controller.com.column.thinimage.SJctrPVolLdevIdColumnFromTiPvolInfo;
import lanvivan.sn2.controller.com.column.thinimage.SJctrPVolLdevNameColumnFromTiPvolInfo;
import lanvivan.sn2.controller.com.column.thinimage.SJctrPairStatusColumnFromTiPairInfo;
import lanvivan.sn2.controller.com.column.thinimage.SJctrPoolNameColumnFromTiPairInfo;
import lanvivan.sn2.controller.com.column.thinimage.SJctrQsDateColumnFromTiPairInfo;
import lanvivan.sn2.controller.com.column.thinimage.SJctrSVolCapacityColumnFromTiPairInfo;
import lanvivan.sn2.controller.com.column.thinimage.SJctrSVolClprColumnFromTiPairInfo;
import lanvivan.sn2.controller.com.column.thinimage.SJctrSVolLdevIdColumnFromTiPairInfo;
import lanvivan.sn2.controller.com.column.thinimage.SJctrSVolLdevNameColumnFromTiPairInfo;
import lanvivan.sn2.controller.com.column.thinimage.SJctrSnapshotGroupColumnFromTiPairInfo;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationTiPairVolInfo;

public class SJctrRemSecVolsConfirmTableModel extends SJctrTableDataModel {
    /**
     * Column keys, each handed to one column's constructor in initTable; the snapshot group and
     * status columns use literal keys instead.
     */
    private static final String KEY_SVOL_LDEVID         = "COM_COL_SVOL_LDEVID";
    private static final String KEY_SVOL_LDEVNAME       = "COM_COL_SVOL_LDEVNAME";
    private static final String KEY_SVOL_CAPACITY       = "COM_COL_SVOL_CAPACITY";
    private static final String KEY_SVOL_CLPR           = "COM_COL_SVOL_CLPR";
    private static final String KEY_PVOL                = "COM_COL_PVOL";
    private static final String KEY_PVOL_LDEVID         = "COM_COL_PVOL_LDEVID";
    private static final String KEY_PVOL_LDEVNAME       = "COM_COL_PVOL_LDEVNAME";
    private static final String KEY_PVOL_CAPACITY       = "COM_COL_PVOL_CAPACITY";
    private static final String KEY_PVOL_CLPR           = "COM_COL_PVOL_CLPR";
    private static final String KYE_SS_DATE             = "COM_COL_SNAPSHOT_DATE";
    private static final String KEY_POOL_NAME           = "COM_COL_POOL_NAME";
    private static final String KEY_MU                  = "COM_COL_MU";

    /**
     * Starts as an empty list so that getBasicDataList and makeCapacityUnitInfo see a non-null
     * list before setBasicDataList is called.
     */
    private List<? extends SJmoLocalReplicationTiPairVolInfo> basicDataList = new ArrayList<SJmoLocalReplicationTiPairVolInfo>();

    /**
     * Columns are added in the order written here, and setAlwaysShow marks only the SVOL LDEV ID
     * and PVOL LDEV ID columns.
     */
    @Override
    protected void initTable() {
        // SVOL LDEV ID
        SJctrSVolLdevIdColumnFromTiPairInfo col1 = new SJctrSVolLdevIdColumnFromTiPairInfo(KEY_SVOL_LDEVID);
        // setAlwaysShow returns its argument, so the flagged column can be added in the same
        // expression.
        addColumn(setAlwaysShow(col1));

        // SVOL LDEV name
        SJctrSVolLdevNameColumnFromTiPairInfo col2 = new SJctrSVolLdevNameColumnFromTiPairInfo(KEY_SVOL_LDEVNAME);
        addColumn(col2);

        // SVOL capacity
        SJctrSVolCapacityColumnFromTiPairInfo col3 = new SJctrSVolCapacityColumnFromTiPairInfo(KEY_SVOL_CAPACITY);
        addColumn(col3);

        // SVOL CLPR
        SJctrSVolClprColumnFromTiPairInfo col4 = new SJctrSVolClprColumnFromTiPairInfo(KEY_SVOL_CLPR);
        addColumn(col4);

        // Snapshot group
        SJctrSnapshotGroupColumnFromTiPairInfo col5 = new SJctrSnapshotGroupColumnFromTiPairInfo("COM_COL_SNAPSHOT_SET");
        addColumn(col5);

        // Status
        SJctrPairStatusColumnFromTiPairInfo col6 = new SJctrPairStatusColumnFromTiPairInfo("COM_COL_LC_STATUS");
        addColumn(col6);

        // Snapshot date
        SJctrQsDateColumnFromTiPairInfo col7 = new SJctrQsDateColumnFromTiPairInfo(KYE_SS_DATE);
        addColumn(col7);

        // PVOL
        SJctrPrimaryColumn col8 = new SJctrPrimaryColumn(KEY_PVOL);
        // col8 is added to the table itself, while the four PVOL columns below are added to col8
        // as children rather than to the table.
        addColumn(col8);

        // PVOL LDEV ID
        SJctrPVolLdevIdColumnFromTiPvolInfo col9 = new SJctrPVolLdevIdColumnFromTiPvolInfo(KEY_PVOL_LDEVID);
        // This is the second of the two columns given the always-show flag.
        col8.addColumn(setAlwaysShow(col9));

        // PVOL LDEV name
        SJctrPVolLdevNameColumnFromTiPvolInfo col10 = new SJctrPVolLdevNameColumnFromTiPvolInfo(KEY_PVOL_LDEVNAME);
        col8.addColumn(col10);

        // PVOL capacity
        SJctrPVolCapacityColumnFromTiPvolInfo col11 = new SJctrPVolCapacityColumnFromTiPvolInfo(KEY_PVOL_CAPACITY);
        col8.addColumn(col11);

        // PVOL CLPR
        SJctrPVolClprColumnFromTiPvolInfo col12 = new SJctrPVolClprColumnFromTiPvolInfo(KEY_PVOL_CLPR);
        col8.addColumn(col12);

        // Pool name
        SJctrPoolNameColumnFromTiPairInfo col13 = new SJctrPoolNameColumnFromTiPairInfo(KEY_POOL_NAME);
        // Pool name and MU go back to the top level after the PVOL group, so they follow col8 in
        // column order.
        addColumn(col13);

        // MU
        SJctrMirrorUnitColumnFromTiPairInfo col14 = new SJctrMirrorUnitColumnFromTiPairInfo(KEY_MU);
        addColumn(col14);

    }

    /**
     * Ignores kindClass and returns a new empty list, so no search terms are ever produced.
     */
    @Override
    protected List<SJmoSearchTerm_IF> createModelFilter(
            Class<? extends SJmoGetKind_IF> kindClass) {
        return new ArrayList<SJmoSearchTerm_IF>();
    }

    /**
     * No range is built; null is returned for every kind class.
     */
    @Override
    protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass) {
        return null;
    }

    /**
     * Sets the always-show flag on the given column and returns that same instance.
     */
    private SJctrColumn setAlwaysShow(SJctrColumn column){
        column.setShowColumnAlways(true);
        return column;
    }

    /**
     * Keeps the caller's list reference as it is, so later changes to that list show up in
     * getBasicDataList and makeCapacityUnitInfo; a null argument replaces the initial empty list.
     */
    public void setBasicDataList(List<? extends SJmoLocalReplicationTiPairVolInfo> basicDataList) {
        this.basicDataList = basicDataList;
    }

    /**
     * The class argument is ignored, and every call returns whatever list setBasicDataList last
     * stored.
     */
    @Override
    public List<? extends SJmoLocalReplicationTiPairVolInfo> getBasicDataList(Class<?> cls) {
        return basicDataList;
    }

    @Override
    protected void makeCapacityUnitInfo() {
        // Reads basicDataList, so setBasicDataList has to run first for the capacity units to
        // reflect the caller's rows.
        SJctrTiReplicationUtility.makeLocalPairCapacityUnit(this,basicDataList);
    }

}
