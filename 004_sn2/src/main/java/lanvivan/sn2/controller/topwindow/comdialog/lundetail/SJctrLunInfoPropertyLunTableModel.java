/*
 * Lists the port and LUN paths of the one LDEV selected in the LUN property dialog. When the data
 * controller is an SJctrLunInfoPropertyDC, getBasicDataList builds an LDEV index from the selected
 * LDKC, CU and LDEV and fetches port LUN info through the base model. It passes both to
 * SJctrPortUtility, which returns SJctrPortLunTableKey rows. The five columns set up in initTable
 * each read one field from those keys. The filter hook returns an empty list and the range hook
 * returns null.
 */
package lanvivan.sn2.controller.topwindow.comdialog.lundetail;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.column.SJctrHGNameColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.column.SJctrLunIdColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.column.SJctrPortKindNameColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.column.SJctrPortNameColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.column.iscsi.SJctrIscsiTargetNameColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrLuPathLdevIndex;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortLunTableKey;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortLunInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public class SJctrLunInfoPropertyLunTableModel extends SJctrTableDataModel {

    public static final String KEY_COL_PTNAME = "COM_COL_PTNAME";
    public static final String KEY_COL_LUNID = "COM_COL_LUNID";
    /**
     * KEY_HG_NAME maps to the combined host group / iSCSI target alias column key, while
     * KEY_ISCSI_ALIAS maps to the iSCSI target name key.
     */
    public static final String KEY_HG_NAME = "COM_COL_HG_NAME_ISCSI_TARGET_ALIAS";
    public static final String KEY_ISCSI_ALIAS = "COM_COL_ISCSI_TARGET_NAME";
    public static final String KEY_PT_TYPE = "COM_COL_PTTYPE";

    public SJctrLunInfoPropertyLunTableModel() {
        super(false);
    }

    @Override
    public Object getDataObject(SJctrDataObject inputObject) {
        // With no rows there is nothing to look up, so null is returned without calling the base
        // lookup.
        if (getRowCount() == 0) {
            return null;
        }

        return super.getDataObject(inputObject);
    }

    @Override
    protected List<SJmoSearchTerm_IF> createModelFilter(
            Class<? extends SJmoGetKind_IF> kindClass) {
        return new ArrayList<SJmoSearchTerm_IF>();
    }

    @Override
    protected SJmoGetRange_IF createModelRange(
            Class<? extends SJmoGetKind_IF> kindClass) {
        return null;
    }

    @Override
    public List<?> getBasicDataList(Class<?> cls) {
        List<SJctrPortLunTableKey> ret = new ArrayList<SJctrPortLunTableKey>();

        SJctrDataController dc = getDataController();

        // With any other controller type no rows are built, and the empty list is returned.
        if (dc instanceof SJctrLunInfoPropertyDC) {
            SJctrLunInfoPropertyDC lunPropertyDc = (SJctrLunInfoPropertyDC) dc;
            SJctrLuPathLdevIndex selectData = lunPropertyDc.getSelectData();

            // The utility takes a list of SJmoLdevIndex, so the selection is converted to one and
            // becomes that list's only entry.
            SJmoLdevIndex selectLdevIndex = new SJmoLdevIndex();
            selectLdevIndex.setLdevIndex(selectData.getLdkc(),
                    selectData.getCu(), selectData.getLdev());

            // The cls argument is not used; port LUN info is always the data requested.
            List<?> portLunInfoList = super
                    .getBasicDataList(SJmoGetPortLunInfo.class);

            List<SJmoLdevIndex> ldevList = new ArrayList<SJmoLdevIndex>();
            ldevList.add(selectLdevIndex);

            List<Boolean> errList = new ArrayList<Boolean>();
            ret = SJctrPortUtility.getPortLunListFromLdevDetail(ldevList,
                    (List<SJmoPortLunInfo>) portLunInfoList, errList);
        }

        return ret;
    }

    @Override
    protected void initTable() {
        // Columns are added in display order: port name, port kind, host group or alias, iSCSI
        // target name, LUN ID.
        addColumn(new SJctrPortNameColumnFromPortLunTableKey(KEY_COL_PTNAME));
        addColumn(new SJctrPortKindNameColumnFromPortLunTableKey(KEY_PT_TYPE));
        SJctrHGNameColumnFromPortLunTableKey hgIscsiName = new SJctrHGNameColumnFromPortLunTableKey(
                KEY_HG_NAME);
        hgIscsiName.setPartsId("HG_NAME_ISCSI_TARGET_ALIAS");
        addColumn(hgIscsiName);
        addColumn(new SJctrIscsiTargetNameColumnFromPortLunTableKey(
                KEY_ISCSI_ALIAS));
        addColumn(new SJctrLunIdColumnFromPortLunTableKey(KEY_COL_LUNID));
    }

}
