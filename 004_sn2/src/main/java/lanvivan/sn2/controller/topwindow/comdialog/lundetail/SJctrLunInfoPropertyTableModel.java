/*
 * Lists the hosts attached to the port and host group selected in the LUN property dialog, taking
 * its rows from different data depending on the port kind. getBasicDataList reshapes only the port
 * host group fetch. It finds the selected port in the controller's port detail list. A non-fibre
 * port goes to getBasicIscsiDataList, which builds rows from the matching iSCSI target's names. A
 * fibre port gets one row per WWN of the matching host group. Both paths yield
 * SJctrPortHostGroupWwnTableKey rows for the three columns defined in initTable.
 */
package lanvivan.sn2.controller.topwindow.comdialog.lundetail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.column.SJctrHostNameColumnFromPortHostGroupWwnTableKey;
import lanvivan.sn2.controller.com.column.SJctrHostWwnColumnFromPortHostGroupWwnTableKey;
import lanvivan.sn2.controller.com.column.SJctrPortKindNameColumnFromPortHostGroupTableKey;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrLuPathLdevIndex;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortHostGroupWwnTableKey;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortHostGroupInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiTargetInfo;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortIndex;
import lanvivan.sn2.model.data.lu.SJmoHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoIscsiName;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoWwn;

public class SJctrLunInfoPropertyTableModel extends SJctrTableDataModel {

    public static final String KEY_COL_PT_TYPE = "COM_COL_PTTYPE";

    public static final String KEY_COL_HTWWN = "COM_COL_HBA_ISCSI_NAME";
    public static final String KEY_COL_HTNAME = "COM_COL_HTNAME";

    public static final String KEY_COL_ISCSI_ALIAS = "COM_COL_ISCSI_ALIAS";
    /**
     * Used only to size the result list: two ports give an initial capacity of 2 * 256 = 512
     * entries.
     */
    public static final int NUM_PORT_HOSTGROUP = 256;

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
        ArrayList<SJmoSearchTerm_IF> retList = new ArrayList<SJmoSearchTerm_IF>();
        return retList;
    }

    @Override
    protected SJmoGetRange_IF createModelRange(
            Class<? extends SJmoGetKind_IF> kindClass) {
        return null;
    }

    @Override
    public List<?> getBasicDataList(Class<?> cls) {
        // For any class other than port host group info, the base result is returned unchanged.
        List<?> ret = super.getBasicDataList(cls);

        if (cls.equals(SJmoGetPortHostGroupInfo.class)) {
            List<SJmoPortHostGroupInfo> ptHgInfoList = (List<SJmoPortHostGroupInfo>) ret;
            int portCnt = ptHgInfoList.size();

            // From here ret is a fresh empty list, so every early exit below returns no rows
            // unless rows are added.
            ret = new ArrayList<SJctrPortHostGroupWwnTableKey>(portCnt
                                * SJctrLunInfoPropertyTableModel.NUM_PORT_HOSTGROUP);

            SJctrDataController dc = getDataController();

            if (dc instanceof SJctrLunInfoPropertyDC) {
                SJctrLunInfoPropertyDC lunPropertyDc = (SJctrLunInfoPropertyDC) dc;
                SJctrLuPathLdevIndex selectData = lunPropertyDc.getSelectData();

                SJmoPortIndex selectPortIndex = new SJmoPortIndex();
                selectPortIndex.setSPort(selectData.getPort());
                short selectHostGroup = selectData.getHostGroup();

                List<SJmoPortDetail> portDetailList = (List<SJmoPortDetail>) dc
                        .getModelData(SJmoGetPortDetail.class);

                // Collections.binarySearch needs portDetailList to be sorted in the order its
                // elements compare against an SJmoPortIndex. A negative result means the port is
                // missing.
                int searchIdx = Collections.binarySearch(portDetailList,
                        selectPortIndex);

                if (searchIdx >= 0) {
                    boolean fibreFlg = SJctrPortUtility
                            .isFibrePort(portDetailList.get(searchIdx));
                    if (!fibreFlg) {
                        // iSCSI ports: rows come from the iSCSI target's initiator names
                        List<SJctrPortHostGroupWwnTableKey> ptItWwnKeyList = getBasicIscsiDataList(
                                selectPortIndex, selectHostGroup, cls, dc);

                        // Rows from the iSCSI path are copied into ret, and the method falls
                        // through to the final return.
                        for (SJctrPortHostGroupWwnTableKey ptItWwnKey : ptItWwnKeyList) {
                            ((ArrayList<SJctrPortHostGroupWwnTableKey>) ret)
                                    .add(ptItWwnKey);
                        }
                    } else {
                        // toArray gives a separate array, so sorting it for Arrays.binarySearch
                        // leaves ptHgInfoList in its original order.
                        Object[] ptHgData = ptHgInfoList.toArray();
                        Arrays.sort(ptHgData);
                        int index = Arrays.binarySearch(ptHgData,
                                (Object) selectPortIndex);
                        if (index >= 0) {
                            SJmoPortHostGroupInfo ptHgInfo = (SJmoPortHostGroupInfo) ptHgData[index];
                            ArrayList<SJmoHostGroupInfo> hgList = ptHgInfo
                                                    .getAlPortHostGroup();
                            SJmoHostGroupInfo hgInfo = null;
                            // The first host group whose number equals the selection is used; if
                            // none matches, no rows are added.
                            for (SJmoHostGroupInfo hg : hgList) {
                                if (hg.getSHostGroup() == selectHostGroup) {
                                    hgInfo = hg;
                                    break;
                                }
                            }

                            if (hgInfo != null) {
                                ArrayList<SJmoWwn> wwnList = hgInfo
                                                .getAlHostGroupWwn();
                                // One row is added per WWN in the host group; a host group with
                                // three WWNs gives three rows.
                                for (SJmoWwn wwnInfo : wwnList) {
                                    SJctrPortHostGroupWwnTableKey data = new SJctrPortHostGroupWwnTableKey(
                                                    ptHgInfo, hgInfo, wwnInfo);
                                    ((ArrayList<SJctrPortHostGroupWwnTableKey>) ret)
                                            .add(data);
                                }
                            }
                            // Returns once the port is found, whether or not a host group matched.
                            // A fibre port absent from ptHgData falls through to the final return
                            // with an empty list.
                            return ret;
                        }
                    }
                } else {
                    // A port missing from the port detail data is only logged, and the empty list
                    // is returned.
                    SJctrLogUty.warn(getClass().getSimpleName(),
                            "getBasicDataList",
                            "SJmoPortIndex Not Found in the ModelData.");
                }
            }
        }

        return ret;
    }

    private List<SJctrPortHostGroupWwnTableKey> getBasicIscsiDataList(
            SJmoPortIndex selectPortIndex,
            short selectIscsiTarget, Class<?> cls,
            SJctrDataController dc) {
        // This fetch uses the caller's cls, and only its size is used, to set the capacity to
        // portCnt * PORT_ISCSITARGET_MAX. The rows themselves come from the controller's iSCSI
        // target model data.
        List<?> ret = super.getBasicDataList(cls);

        List<SJmoPortIscsiTargetInfo> ptItInfoList = (List<SJmoPortIscsiTargetInfo>) ret;
        int portCnt = ptItInfoList.size();

        ret = new ArrayList<SJctrPortHostGroupWwnTableKey>(portCnt
                * SJctrPortUtility.PORT_ISCSITARGET_MAX);

        List<SJmoPortIscsiTargetInfo> modelPortItInfoList = (List<SJmoPortIscsiTargetInfo>) dc
                .getModelData(SJmoGetPortIscsiTargetInfo.class);

        // The controller's iSCSI target list must be sorted in the order its elements compare
        // against the port index for this search to find the port.
        int index = Collections.binarySearch(modelPortItInfoList,
                selectPortIndex);
        if (index >= 0) {
            SJmoPortIscsiTargetInfo ptItInfo = modelPortItInfoList.get(index);
            ArrayList<SJmoIscsiTargetInfo> itList = ptItInfo
                    .getAlPortIscsiTarget();
            SJmoIscsiTargetInfo itInfo = null;
            // The host group number from the selection is matched against iSCSI target numbers;
            // the first match is used.
            for (SJmoIscsiTargetInfo it : itList) {
                if (it.getSIscsiTarget() == selectIscsiTarget) {
                    itInfo = it;
                    break;
                }
            }

            if (itInfo != null) {
                ArrayList<SJmoIscsiName> iscsiNameList = itInfo
                        .getAlIscsiName();
                // One row is added per iSCSI name under the target, reusing the WWN key type with
                // the iSCSI objects.
                for (SJmoIscsiName iscsiNameInfo : iscsiNameList) {
                    SJctrPortHostGroupWwnTableKey data = new SJctrPortHostGroupWwnTableKey(
                            ptItInfo, itInfo, iscsiNameInfo);
                    ((ArrayList<SJctrPortHostGroupWwnTableKey>) ret).add(data);
                }
            }
        }

        return (ArrayList<SJctrPortHostGroupWwnTableKey>) ret;
    }
    @Override
    protected void initTable() {
        // Columns are added in display order: port kind, HBA WWN or iSCSI name, host name.
        addColumn(new SJctrPortKindNameColumnFromPortHostGroupTableKey(KEY_COL_PT_TYPE));
        SJctrHostWwnColumnFromPortHostGroupWwnTableKey wwn = new SJctrHostWwnColumnFromPortHostGroupWwnTableKey(KEY_COL_HTWWN);
        wwn.setPartsId("HBA_WWN_ISCSI_NAME");
        addColumn(wwn);
        addColumn(new SJctrHostNameColumnFromPortHostGroupWwnTableKey(KEY_COL_HTNAME));

        // The WWN/iSCSI name column is primary, and the primary class is the same one
        // getBasicDataList reshapes into rows.
        setPrimaryColumn(KEY_COL_HTWWN);
        setPrimaryClass(SJmoGetPortHostGroupInfo.class);
    }
}
