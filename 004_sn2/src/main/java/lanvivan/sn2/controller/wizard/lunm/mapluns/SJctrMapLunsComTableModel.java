/*
 * Builds the column layout shared by the Add LU Paths and Unregister LU Paths tables. initTable
 * adds fixed LDEV columns ending in one parent LUN column under KEY_LUN. Callers then attach one
 * check column per target port and host group under that parent with addLunChildColumn. Each child
 * column is also recorded in checkColumnMap under its full path key, so subclasses can look it up
 * with getCheckColumn or getCheckColumnSet. The parent LUN column must exist before a child is
 * added, and getNewColumnKey must be called before each add so each new column gets the next
 * numbered key.
 */
package lanvivan.sn2.controller.wizard.lunm.mapluns;

import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.column.SJctrArrayGroupFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrCapacityColumnFromLdevDetail;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.com.column.SJctrEmulationTypeFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrLdevAttributeFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrLdevIdFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrLdevNameFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrPoolNameColumnFromLdevDetail;
import lanvivan.sn2.controller.com.column.SJctrVolumeTypeFromLdevDetailColumn;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;

/**
 * (Add LU Paths, Unregister LU Paths Common) Table Model
 */
abstract public class SJctrMapLunsComTableModel extends SJctrTableDataModel {

    // Column Map Key
    private static final String KEY_LDEVID = "COM_COL_LDEVID";
    private static final String KEY_LDEVNAME = "COM_COL_LDEVNAME";
    private static final String KEY_ARRAYGROUP = "COM_COL_ARYGRP";
    private static final String KEY_POOLNAME = "COM_COL_POOLNAME";
    private static final String KEY_EMULATION = "COM_COL_EMUTYPE";
    private static final String KEY_CAPACITY = "COM_COL_LDEVCAP";
    private static final String KEY_VOLTYPE = "COM_COL_VOLTYPE";
    private static final String KEY_RAIDLEVEL = "COM_COL_RAIDLEV";
    private static final String KEY_LDEVATTR = "COM_COL_LDEVATTR";

    // Column Map Key
    protected static final String KEY_LUN = "COM_COL_LUNID";
    /**
     * Child column keys are this prefix plus a running index from getNewColumnKey, so the first
     * three children are keyed COM_COL_LUNID_0, COM_COL_LUNID_1 and COM_COL_LUNID_2.
     */
    protected static final String KEY_LUN_BASE = "COM_COL_LUNID_";
    
    // Guidance key of the separator between port name and host group name
    public static final String GUID_SLASH = "SLASH";

    /** CheckColumnMap */
    private Map<String, SJctrLunIdCheckColumn> checkColumnMap =
        new LinkedHashMap<String, SJctrLunIdCheckColumn>(86);

    /**
     * Creates a new instance of <code>SJctrMapLunsComTableModel</code>.
     */
    public SJctrMapLunsComTableModel() {
    }

    /**
     * Creates a new instance of <code>SJctrMapLunsComTableModel</code>
     */
    public SJctrMapLunsComTableModel(boolean paging) {
        super(paging);
    }

    /**
     * To add column.
     * @param column column
     */
    public void addLunChildColumn(SJctrLunIdCheckColumn column) {
        // The parent LUN column must already be registered, either by initTable or
        // clearChildColumn. If a child's full path key repeats, its map entry is replaced, so the
        // map size, and with it the next key from getNewColumnKey, does not grow.
        SJctrColumn parentColumn = getColumnInfo(KEY_LUN);
        parentColumn.addColumn(column);
        checkColumnMap.put(column.getMyFullPathKey(), column);

    }

    /**
     * Clear ChildColumn
     */
    public void clearChildColumn(){
        // Emptying the map resets child numbering to index 0, and the fresh parent LUN column
        // added here is the one that later addLunChildColumn calls attach to.
        checkColumnMap.clear();
        addColumn(new SJctrLunIdsColumn(KEY_LUN));
    }
    /**
     * Get NewColumnKey
     * @return created key
     */
    public String getNewColumnKey(){
        // The key index is the current map size: with two check columns registered, this returns
        // COM_COL_LUNID_2. It is only unique if each key is used for an add before the next call.
        return KEY_LUN_BASE + checkColumnMap.size();
    }

    /**
     * Set Added LunIds ColumnLabel.
     * @param label
     */
    public final void setLunIdsColumnLabel(String label){
        SJctrColumn column = getColumnInfo(KEY_LUN);
        column.setLabel(label);
    }

    /**
     * Rows are not fetched by query here, so no search terms are built; the confirm subclass
     * supplies its lists through setBasicData.
     */
    @Override
    protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> modelClass) {
        // do nothing
        return Collections.emptyList();
    }

    @Override
    protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> modelClass) {
        // do nothing
        return null;
    }
    
    /**
     * Get SJctrLunIdCheckColumn
     * @param key
     * @return SJctrLunIdCheckColumn
     */
    protected SJctrLunIdCheckColumn getCheckColumn(String key){
        return checkColumnMap.get(key);
    }

    /**
     * Get SJctrLunIdCheckColumn Set
     * @return Set<SJctrLunIdCheckColumn>
     */
    protected Set<SJctrLunIdCheckColumn> getCheckColumnSet(){
        // The values are copied into a new HashSet, so callers can change the set without touching
        // the map, but the insertion order of the map is lost.
        Set<SJctrLunIdCheckColumn> set = new HashSet<SJctrLunIdCheckColumn>(
                checkColumnMap.values());
        return set;

    }
    
    /**
     * Initialize table definition
     */
    //init table
    @Override
    protected void initTable() {
        // Columns are added in display order, and the LUN parent column goes last so that per-path
        // check columns appear after the LDEV attributes.
        addColumn(new SJctrLdevIdFromLdevDetailColumn(KEY_LDEVID));
        addColumn(new SJctrLdevNameFromLdevDetailColumn(KEY_LDEVNAME));
        addColumn(new SJctrArrayGroupFromLdevDetailColumn(KEY_ARRAYGROUP));
        addColumn(new SJctrPoolNameColumnFromLdevDetail(
                        KEY_POOLNAME));
        SJctrEmulationTypeFromLdevDetailColumn emuType = new SJctrEmulationTypeFromLdevDetailColumn(
                                               KEY_EMULATION);
        // HMでは非表示
        if( SJctrDataController.isHM() ) {
            // The emulation column is still added in this case and only marked as not supported,
            // so its key stays registered either way.
            emuType.setSupportColumn(false);
        }
        addColumn(emuType);
        addColumn(new SJctrCapacityColumnFromLdevDetail(
                                               KEY_CAPACITY));
        addColumn(new SJctrVolumeTypeFromLdevDetailColumn(
                        KEY_VOLTYPE));
        addColumn(new SJctrLdevAttributeFromLdevDetailColumn(
                        KEY_LDEVATTR));
        // This parent has no children yet; they are attached later, one per target path, through
        // addLunChildColumn.
        addColumn(new SJctrLunIdsColumn(KEY_LUN));
    }
}
