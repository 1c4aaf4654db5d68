/*
 * Computes the summary figures for the remote connections view of replication. makeModelDirect
 * adds two data requests to directList: remote copy connection manager info and all resource
 * groups. makeDataObject then looks up their results in getBasicDataMap by kind class and uses the
 * first element of each list. It counts MCU and RCU entries and the distinct remote storage
 * systems they name, then writes five string values into the managed data object. Each value
 * starts as "?" and stays that way when the connection manager data is missing.
 */
package lanvivan.sn2.controller.topwindow.replication.connections;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.connector.kind.SJmoGetRemoteReplicationMRCUInfoMgr;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationMCUInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationMRCUInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationRCUInfo;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoRemoteReplicationMRCUInfoMgr;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;

/**
 * 
 *         Remote Connections Summary Model of Replication
 * 
 */
public class SJctrRemoteConnectionsSummaryModel extends SJctrSimpleDataModel {

    // storage system
    private static final String COM_RMT_STORAGE_SYS = "COM_RMT_STORAGE_SYS";

    // connections to
    // system
    private static final String COM_CONN_TO_SYS = "COM_CONN_TO_SYS";

    // CU
    private static final String COM_CONN_TO_CU = "COM_CONN_TO_CU";

    // connections from
    // system
    private static final String COM_CONN_FROM_SYS = "COM_CONN_FROM_SYS";

    // CU
    private static final String COM_CONN_FROM_CU = "COM_CONN_FROM_CU";

    /**
     * makeModelDirect
     * 
     * @see lanvivan.sn2.controller.com.model.SJctrSimpleDataModel#makeModelDirect()
     */
    @Override
    protected void makeModelDirect() {
        // Runs the base setup before this model appends its own two requests to directList.
        super.makeModelDirect();

        // remote copy
        {
            // kind for SJmoRemoteReplicationMRCUInfoMgr
            SJmoGetKind_IF kind = new SJmoGetRemoteReplicationMRCUInfoMgr();

            // range (null)
            SJmoGetRange_IF range = null;

            // filter (nothing)
            ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();

            // With a null range and an empty filter list, the request is narrowed by neither;
            // makeDataObject later finds the result in the basic data map under
            // SJmoGetRemoteReplicationMRCUInfoMgr.class.
            SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);

            // make wrapper
            directList.add(new SJctrGetDirectWrapper(direct));
        }

        // RSGgetAllRsgs
        {
            // kind for RSGgetAllRsgs
            SJmoGetKind_IF rsgKind = new SJmoGetRSGgetAllRsgs();

            // range (null)
            SJmoGetRange_IF rsgRange = null;

            // filter
            ArrayList<SJmoSearchTerm_IF> rsgFilterList = new ArrayList<SJmoSearchTerm_IF>();

            // The resource group result is read back under SJmoGetRSGgetAllRsgs.class and handed
            // to SJctrResourceGroupUtility, which filters the RCU lists in makeDataObject.
            SJmoGetDirect rsgDirect = new SJmoGetDirect(rsgKind, rsgRange, rsgFilterList);

            // make wrapper
            directList.add(new SJctrGetDirectWrapper(rsgDirect));
        }
    }

    /**
     * makeDataObject
     * 
     * @see lanvivan.sn2.controller.com.model.SJctrSimpleDataModel#makeDataObject()
     */
    @Override
    public void makeDataObject() {
        // remote copy
        List<SJmoRemoteReplicationMRCUInfoMgr> mrcuInfoMgrList =
                (List<SJmoRemoteReplicationMRCUInfoMgr>) getBasicDataMap().get(
                        SJmoGetRemoteReplicationMRCUInfoMgr.class);
        // Stays null when the list is missing, when it is empty, or when its first element is
        // null; only index 0 is used and any further elements are ignored. While null, every
        // summary value is left at "?".
        SJmoRemoteReplicationMRCUInfoMgr mrcuInfoMgr = null;
        if (null == mrcuInfoMgrList) {
            logUty.putlog("makeDataObject", "Information of SJmoRemoteReplicationMRCUInfoMgr data list is null.");
        } else if (0 == mrcuInfoMgrList.size()) {
            logUty.putlog("makeDataObject", "Size of SJmoRemoteReplicationMRCUInfoMgr data list is zero.");
        } else {
            mrcuInfoMgr = mrcuInfoMgrList.get(0);
            if (null == mrcuInfoMgr) {
                logUty.putlog("makeDataObject", "Information of SJmoRemoteReplicationMRCUInfoMgr is null.");
            }
        }

        // RSGgetAllRsgs
        List<SJmoRSGgetAllRsgs> allRsgs =
                (List<SJmoRSGgetAllRsgs>) getBasicDataMap().get(SJmoGetRSGgetAllRsgs.class);
        // Unlike mrcuInfoMgr, a null allRsg only gets logged. Counting still goes ahead, and the
        // null is passed on to SJctrResourceGroupUtility.
        SJmoRSGgetAllRsgs allRsg = null;
        if (null == allRsgs) {
            logUty.putlog("makeDataObject", "Information of SJmoRSGgetAllRsgs data list is null.");
        } else if (0 == allRsgs.size()) {
            logUty.putlog("makeDataObject", "Size of SJmoRSGgetAllRsgs data list is zero.");
        } else {
            allRsg = allRsgs.get(0);
            if (null == allRsg) {
                logUty.putlog("makeDataObject", "Information of SJmoRSGgetAllRsgs is null.");
            }
        }

        // Staging map seeded with "?" for all five keys, so each key still gets a value on the
        // paths that compute nothing.
        Map<String, String> mapRemoteConnectionsSummaryInfo = new HashMap<String, String>();
        mapRemoteConnectionsSummaryInfo.put(COM_RMT_STORAGE_SYS, "?");
        mapRemoteConnectionsSummaryInfo.put(COM_CONN_TO_SYS, "?");
        mapRemoteConnectionsSummaryInfo.put(COM_CONN_TO_CU, "?");
        mapRemoteConnectionsSummaryInfo.put(COM_CONN_FROM_SYS, "?");
        mapRemoteConnectionsSummaryInfo.put(COM_CONN_FROM_CU, "?");

        // Every count and the storage-system set are built only inside this branch; without the
        // manager, the "?" defaults are copied out unchanged.
        if (null != mrcuInfoMgr) {
            // for storage system
            // hash key:iCtrlID + strSN
            HashSet<String> setRmtStorageSys = new HashSet<String>();

            // remote copy
            int connToFree = 0;
            // connTo and connFrom sum the lists of every MRCU entry, while connToFree and
            // connFromFree come only from the free MRCU info. The system-level keys get the free
            // counts and the CU-level keys get the per-MRCU counts; the two kinds are never added
            // together.
            int connTo = 0;
            int connFromFree = 0;
            int connFrom = 0;

            // create manager for rsg filter
            SJctrUserController userCtrl = getDataController().getOwner();
            // Built once and reused for every RCU list below, so both the per-MRCU and the free
            // RCU counts use the same resource-group filter.
            SJctrResourceGroupUtility rsgUtil = new SJctrResourceGroupUtility(userCtrl, allRsg);

            /******************
             * MRCU
             ******************/

            // get MRCUInfo List
            SJmoRemoteReplicationMRCUInfo[] mrcuInfoList = mrcuInfoMgr.getMRCUInfoList();

            // A null array skips the per-MRCU loop, leaving connTo and connFrom at 0; they are
            // still reported as "0", not "?".
            if (null != mrcuInfoList) {
                // make for each MRCUInfo
                for (SJmoRemoteReplicationMRCUInfo mrcuInfo : mrcuInfoList) {
                    ArrayList<SJmoRemoteReplicationMCUInfo> mcuInfoList = mrcuInfo.getTrueCopyMCUInfoList();
                    // MCU entries are counted without resource filtering. Each entry adds one,
                    // even if several point at the same remote system.
                    connFrom += mcuInfoList.size();
                    for (SJmoRemoteReplicationMCUInfo mcuInfo : mcuInfoList) {
                        // The set key is the controller ID followed by the serial text. The same
                        // system appearing in several MCU or RCU lists therefore counts only once
                        // toward COM_RMT_STORAGE_SYS.
                        setRmtStorageSys.add(mcuInfo.getIControllerID() + mcuInfo.getStrSN());
                    }

                    // Raw RCU list; it is filtered before anything is counted or added to the set.
                    ArrayList<SJmoRemoteReplicationRCUInfo> tmpRcuInfoList = mrcuInfo.getTrueCopyRCUInfoList();

                    // make full rcu list
                    List<SJmoRemoteReplicationRCUInfo> rcuInfoList =
                            SJctrRemoteReplicationUtility.removeNoResourceRCUInfo(tmpRcuInfoList, rsgUtil);

                    // Only RCU entries left after removeNoResourceRCUInfo count here. For example,
                    // 3 raw entries with 1 removed add 2 to connTo, and only those 2 add
                    // storage-system keys.
                    connTo += rcuInfoList.size();
                    for (SJmoRemoteReplicationRCUInfo rcuInfo : rcuInfoList) {
                        setRmtStorageSys.add(rcuInfo.getIControllerID() + rcuInfo.getStrSN());
                    }
                }
            }

            /******************
             * MRCU Free
             ******************/

            // free MRCUInfo
            SJmoRemoteReplicationMRCUInfo mrcuInfoFree = mrcuInfoMgr.getMRCUFreeInfo();

            // A missing free MRCU record leaves both free counts at 0, but the per-MRCU results
            // above are still kept.
            if (null != mrcuInfoFree) {
                // mcu
                ArrayList<SJmoRemoteReplicationMCUInfo> mcuInfoFreeList = mrcuInfoFree.getTrueCopyMCUInfoList();
                // Like the per-MRCU MCU list, the free MCU list is counted in full without
                // resource filtering.
                connFromFree += mcuInfoFreeList.size();
                for (SJmoRemoteReplicationMCUInfo mcuInfoFree : mcuInfoFreeList) {
                    setRmtStorageSys.add(mcuInfoFree.getIControllerID() + mcuInfoFree.getStrSN());
                }

                // rcu
                ArrayList<SJmoRemoteReplicationRCUInfo> tmpRcuInfoFreeList = mrcuInfoFree.getTrueCopyRCUInfoList();

                // make full rcu list
                List<SJmoRemoteReplicationRCUInfo> rcuInfoFreeList =
                        SJctrRemoteReplicationUtility.removeNoResourceRCUInfo(tmpRcuInfoFreeList, rsgUtil);

                // As at 178, the free RCU count and its storage-system keys use only the filtered
                // entries.
                connToFree += rcuInfoFreeList.size();
                for (SJmoRemoteReplicationRCUInfo rcuInfoFree : rcuInfoFreeList) {
                    setRmtStorageSys.add(rcuInfoFree.getIControllerID() + rcuInfoFree.getStrSN());
                }
            }

            // register storage system
            mapRemoteConnectionsSummaryInfo.put(COM_RMT_STORAGE_SYS, Integer.toString(setRmtStorageSys.size()));

            // connections to system
            mapRemoteConnectionsSummaryInfo.put(COM_CONN_TO_SYS, Integer.toString(connToFree));

            // connections to CU
            mapRemoteConnectionsSummaryInfo.put(COM_CONN_TO_CU, Integer.toString(connTo));

            // connections from system
            mapRemoteConnectionsSummaryInfo.put(COM_CONN_FROM_SYS, Integer.toString(connFromFree));

            // connections from CU
            mapRemoteConnectionsSummaryInfo.put(COM_CONN_FROM_CU, Integer.toString(connFrom));
        }

        // register map information to data class
        SJctrDataObject summaryData = getManageData();

        // Each staged value, computed or "?", is copied to the data object under the same key
        // name.
        summaryData.setData(COM_RMT_STORAGE_SYS, mapRemoteConnectionsSummaryInfo.get(COM_RMT_STORAGE_SYS));
        summaryData.setData(COM_CONN_TO_SYS, mapRemoteConnectionsSummaryInfo.get(COM_CONN_TO_SYS));
        summaryData.setData(COM_CONN_TO_CU, mapRemoteConnectionsSummaryInfo.get(COM_CONN_TO_CU));
        summaryData.setData(COM_CONN_FROM_SYS, mapRemoteConnectionsSummaryInfo.get(COM_CONN_FROM_SYS));
        summaryData.setData(COM_CONN_FROM_CU, mapRemoteConnectionsSummaryInfo.get(COM_CONN_FROM_CU));

    }

}
