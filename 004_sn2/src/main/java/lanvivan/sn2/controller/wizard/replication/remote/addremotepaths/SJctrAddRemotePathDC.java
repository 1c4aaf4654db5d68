/*
 * Runs the wizard screen that adds remote paths to one already selected remote connection.
 * getModelDirect requests the connection, subsystem, port and resource group data. checkStartData
 * checks the selection handed in through the proxy cache, and checkConstructData validates it,
 * caches the selected connection and the usable local ports, and fills the table with the existing
 * paths as locked rows plus blank rows to fill in. Add and remove events change table rows through
 * SJctrRemoteConnectionUtility, and checkEndData turns the filled new rows into path records and
 * caches a confirm data object. Because addPathAction and checkEndData read cache entries written
 * by checkConstructData, that method must run before them.
 */
package lanvivan.sn2.controller.wizard.replication.remote.addremotepaths;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrObjectSetListener;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.replication.com.SJctrRcMessageEventListener;
import lanvivan.sn2.controller.wizard.replication.com.SJctrRemoteConnectionUtility;
import lanvivan.sn2.controller.wizard.replication.remote.addremoteconn.model.SJctrLocalStorageSysDataModel;
import lanvivan.sn2.controller.wizard.replication.remote.addremoteconn.model.SJctrRemotePathDataModel;
import lanvivan.sn2.controller.wizard.replication.remote.addremoteconn.model.SJctrRemoteStorageSysDataModel;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortAttributeInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.connector.kind.SJmoGetRemoteReplicationMRCUInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetSubsystemInfo;
import lanvivan.sn2.model.data.device.SJmoPortAttributeInfo;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationRCUInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationRCUPathInfo;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoRemoteReplicationMRCUInfoMgr;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.system.SJmoSubsystemInfo;

/**
 * Wizard data controller for the add remote paths screen; its state lives in the registered data
 * models and in this controller's cache under the COM_ keys below.
 */
@SuppressWarnings("serial")
public class SJctrAddRemotePathDC extends SJctrWizardDataController {

    /** Display ID */
    private static final int DISP_ID = 17831297;

    /** Display Title of this screen */
    private static final String DISP_TITLE = "ADD_REMOTE_PATHS";
    
    /**
     * Message that carries a row removal request from the select index model's listener to the
     * handler registered in initListener.
     */
    private enum ADD_REMOTE_PATH_MSG implements SJctrNotifyState {
        /** Remove path from table */
        PUSH_REMOVE_PATH;
    }

    /** Key of index model of selected row */
    private static final String KEY_SELECT_INDEX_MODEL = "COM_SELECT_INDEX_MODEL";
    
    /**  Key of selected index */
    private static final String KEY_SELECT_INDEX = "COM_SELECT_INDEX";

    /**  Key of selected RCU info */
    private static final String KEY_SELECTED_RCU_INFO = "COM_SELECTED_RCU_INFO";
    
    /**  Key of available local port ID list */
    private static final String KEY_AVA_LOCAL_PORT_ID_LIST = "COM_AVA_LOCAL_PORT_ID_LIST";

    /**
     * Constructor of this class
     */
    public SJctrAddRemotePathDC() {
        // Passes the screen ID to the base wizard controller; the data models and listeners are
        // registered only after the base is built.
        super(DISP_ID);
        initDataModel();
        initListener();
    }

    @Override
    public String getDispName() {
        // The screen name is looked up as guidance text by its key rather than used as a literal.
        String dispName = getComUtility().getGuidance(DISP_TITLE);

        return dispName;
    }

    /**
     * Create data models
     */
    private void initDataModel() {
        // Each model is registered under the panel key that other code uses to find it, so these
        // key strings must match those lookups.
        SJctrLocalStorageSysDataModel localSysModel = new SJctrLocalStorageSysDataModel();
        addDataObjectModel("COM_LOCAL_STORAGE_SYS_PANEL",localSysModel);

        SJctrRemoteStorageSysDataModel remoteSysModel = new SJctrRemoteStorageSysDataModel();
        addDataObjectModel("COM_REMOTE_STORAGE_SYS_PANEL",remoteSysModel);

        SJctrRemotePathDataModel remotePathModel = new SJctrRemotePathDataModel();
        addDataObjectModel("COM_REMOTE_PATHS_PANEL",remotePathModel);

        SJctrSimpleDataModel selectIndexModel = new SJctrSimpleDataModel();
        // Turns a row selection into a removal request: when a data object carrying
        // KEY_SELECT_INDEX is set, the index is stored in this model's managed data, where
        // removeRemotePathAction reads it later, and then PUSH_REMOVE_PATH is fired.
        selectIndexModel.addObjectSetListener(new SJctrObjectSetListener(){
            @Override
            public void doAction(Object setObject) {
                // Objects of any other type, and data objects with no index, are ignored and fire
                // no message.
                if(setObject instanceof SJctrDataObject){
                    SJctrDataObject data = (SJctrDataObject)setObject;

                    Integer index = (Integer)data.getData(KEY_SELECT_INDEX);
                    if(index != null){
                        // Looks the model up again by key instead of capturing the local variable,
                        // so the write goes to whatever model is registered under
                        // KEY_SELECT_INDEX_MODEL.
                        SJctrSimpleDataModel selectIndexModel = (SJctrSimpleDataModel)getDataObjectModel(KEY_SELECT_INDEX_MODEL);
                        selectIndexModel.getManageData().setData(KEY_SELECT_INDEX, index);
                        fireMessageEvent(ADD_REMOTE_PATH_MSG.PUSH_REMOVE_PATH);
                    }
                }
            }
        });
        // Registered after the listener is attached, so the listener is already in place when the
        // model is first reachable through its key.
        addDataObjectModel(KEY_SELECT_INDEX_MODEL,selectIndexModel);
        addDataObjectModel("COM_FOOTER",new SJctrFooterDataModel());
    }

    /**
     * Define listeners
     */
    private void initListener() {

        // Handles a removal, then sets the finish change check flag to true on the event source's
        // controller; checkEndData sets the same flag back to false.
        addMessageEventListener(ADD_REMOTE_PATH_MSG.PUSH_REMOVE_PATH,new SJctrRcMessageEventListener(){
            @Override
            public void messageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
                removeRemotePathAction(event,dstModel);
                SJctrRemoteReplicationUtility.setFinishChangeCheck(event.getSource().getDataController(), true);
            }

        });
        
        // The add button message is defined by the remote path model itself; adding a row does not
        // touch the finish change check flag.
        addMessageEventListener(SJctrRemotePathDataModel.REMOTE_PATH_MSG.PUSH_ADD_PATH,new SJctrRcMessageEventListener(){
            @Override
            public void messageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
                addPathAction(event,dstModel);
            }

        });
    }

    @Override
    public Set<SJctrGetDirectWrapper> getModelDirect() {

        // Starts from the base class set, so the base requests are kept and these five are added
        // to them.
        Set<SJctrGetDirectWrapper> set = super.getModelDirect();

        /* Get remote replication RCU information manager */
        SJmoGetKind_IF mrcuKind = new SJmoGetRemoteReplicationMRCUInfoMgr();
        
        // Each of the five requests below is built the same way, with a null range and an empty
        // filter list; only the kind differs.
        SJmoGetRange_IF mrcuRange = null;
        ArrayList<SJmoSearchTerm_IF> mrcuFilterList = new ArrayList<SJmoSearchTerm_IF>();
        SJmoGetDirect mrcuDirect = new SJmoGetDirect(mrcuKind, mrcuRange, mrcuFilterList);
        set.add(new SJctrGetDirectWrapper(mrcuDirect));
        
        /* Get subsystem info */
        SJmoGetKind_IF subsysKind = new SJmoGetSubsystemInfo();
        
        SJmoGetRange_IF subsysRange = null;
        ArrayList<SJmoSearchTerm_IF> subsysFilterList = new ArrayList<SJmoSearchTerm_IF>();
        SJmoGetDirect subsysDirect = new SJmoGetDirect(subsysKind, subsysRange, subsysFilterList);
        set.add(new SJctrGetDirectWrapper(subsysDirect));

        /* Get port detail list */
        SJmoGetKind_IF portDetailKind = new SJmoGetPortDetail();
        
        SJmoGetRange_IF portDetailRange = null;
        ArrayList<SJmoSearchTerm_IF> portDetailFilterList = new ArrayList<SJmoSearchTerm_IF>();
        SJmoGetDirect portDetailDirect = new SJmoGetDirect(portDetailKind, portDetailRange, portDetailFilterList);
        set.add(new SJctrGetDirectWrapper(portDetailDirect));
        
        /* Get Port Attribute List */
        SJmoGetKind_IF portAttrKind = new SJmoGetPortAttributeInfo();
        
        SJmoGetRange_IF portAttrRange = null;
        ArrayList<SJmoSearchTerm_IF> portAttrFilterList = new ArrayList<SJmoSearchTerm_IF>();
        SJmoGetDirect portAttrDirect = new SJmoGetDirect(portAttrKind, portAttrRange, portAttrFilterList);
        set.add(new SJctrGetDirectWrapper(portAttrDirect));
        
        /* Get RSG Information*/
        SJmoGetKind_IF rsgKind = new SJmoGetRSGgetAllRsgs();
        
        SJmoGetRange_IF rsgRange = null;
        ArrayList<SJmoSearchTerm_IF> rsgFilterList = new ArrayList<SJmoSearchTerm_IF>();
        SJmoGetDirect rsgDirect = new SJmoGetDirect(rsgKind, rsgRange, rsgFilterList);
        set.add(new SJctrGetDirectWrapper(rsgDirect));

        return set;
    }


    @Override
    public boolean checkStartData() {

        boolean ret = true;

        // The selected connection list is read from the proxy cache under
        // KEY_REMOTE_SELECTED_CONNECTION; the same key is read again in checkConstructData.
        List<?> viewDataList = getProxy().getCache(
                "KEY_REMOTE_SELECTED_CONNECTION");

        // A null list, an empty list or a null first element all raise the same error code; the
        // method never returns false.
        if (null == viewDataList) {
            logUty.putlog("checkStartData", "Inherited list data is null.");

            SJctrError err = new SJctrError(210,
                    22, 107001);

            SJcException exp = err.createException();
            throw exp;
        }
        
        if (0 == viewDataList.size()) {
            logUty.putlog("checkStartData",
                    "Size of inherited list data is zero.");

            SJctrError err = new SJctrError(210,
                    22, 107001);

            SJcException exp = err.createException();
            throw exp;
        }

        if (null == viewDataList.get(0)) {
            logUty.putlog("checkStartData",
                    "Information of selected RCU is null.");

            SJctrError err = new SJctrError(210,
                    22, 107001);

            SJcException exp = err.createException();
            throw exp;
        }
        return ret;
    }

    @Override
    public boolean checkConstructData() {

        try {

            /* Get remote replication RCU information manager */
            SJmoRemoteReplicationMRCUInfoMgr mrcuInfoMgr = SJctrRemoteReplicationUtility.getSJmoRemoteReplicationMRCUInfoMgr(this);
        
            /* Get subsystem info */
            SJmoSubsystemInfo subsysInfo = SJctrRemoteReplicationUtility.getSJmoSubsystemInfo(this);
        
            /* Get Port Attribute List */
            List<SJmoPortAttributeInfo> portAtrInfoList = SJctrRemoteReplicationUtility.getSJmoPortAttributeInfo(this);
              
            /* Get port detail list */
            List<SJmoPortDetail> portDtlList = SJctrReplicationUtility.getSJmoPortDetail(this);
        
            /* Get RSG Information*/
            List<SJmoRSGgetAllRsgs> allRsgInfoList = SJctrReplicationUtility.getSJmoRSGgetAllRsgs(this);  
            // The full resource group list is reduced to one entry, which feeds the resource group
            // utility used for the authorization and port checks.
            SJmoRSGgetAllRsgs allRsgInfo = SJctrReplicationUtility.checkSJmoRSGgetAllRsgsInfo(this, allRsgInfoList);

            /* Get selected connection info */
            List<?> viewDataList = getProxy().getCache(
                    "KEY_REMOTE_SELECTED_CONNECTION");

            // The cached list is cast unchecked to RCU info and passed through the utility along
            // with the manager data; only the first element of the result is used here.
            List<SJmoRemoteReplicationRCUInfo> selectedRCUInfoList = SJctrRemoteReplicationUtility.
            		checkAndGetExistConnectionInfoSelectableClone((List<SJmoRemoteReplicationRCUInfo>)viewDataList,
            				mrcuInfoMgr, false);
            SJmoRemoteReplicationRCUInfo selectedRCUInfo = selectedRCUInfoList.get(0);
            // The whole list is cached, not just the first element; addPathAction and checkEndData
            // each read get(0) from it.
            putCache(KEY_SELECTED_RCU_INFO,selectedRCUInfoList);

            /* Can add path? */
            SJctrResourceGroupUtility rsgUtil = new SJctrResourceGroupUtility(this.getOwner(),allRsgInfo);
            // Rejects the screen when the selected connection's local ports lack resource
            // authorization under the resource group utility.
            if(!SJctrRemoteReplicationUtility.hasRcuPortRs(selectedRCUInfo, rsgUtil)) {
                logUty.putlog("checkConstructData",
                    "Can't add path because local port don't have resource authorization exist.");
                SJctrError err = new SJctrError(210,
                    22, 206041);
                SJcException exp = err.createException();
                throw exp;
            }

            // At most eight paths per connection: with 8 existing paths the screen is refused, and
            // with 7 it opens. The same eight is the row count of the duplicate check array in
            // checkEndData.
            if( selectedRCUInfo.getPathInfoList().size() >= 8 ){
                logUty.putlog("checkConstructData",
                    "Can't add path because max paths already has be set.");
                SJctrError err = new SJctrError(210,
                    22, 206055);
                SJcException exp = err.createException();
                throw exp;
            }
            
            /* Create available local port id list */
            List<SJmoPortDetail> localPortIDList = SJctrRemoteReplicationUtility.createLocalPortIDList(portDtlList,portAtrInfoList,rsgUtil);
            // An empty candidate list is rejected here, so every row built later by addPathPanel
            // has local ports to offer.
            if(0 == localPortIDList.size()){
                logUty.putlog("checkConstructData",
                    "No available Local PortID.");
                SJctrError err = new SJctrError(210,
                    22, 206021);
                SJcException exp = err.createException();
                throw exp;
            }
            // Must be cached before setRemotePathPanel runs below, because setPortIDPanel reads
            // this entry to build the blank rows.
            putCache(KEY_AVA_LOCAL_PORT_ID_LIST,localPortIDList);
           
            /* Set Local Storage system label panel */
            SJctrRemoteConnectionUtility.setRemoteConnLocalStorageSysLabelPanel(subsysInfo,this,selectedRCUInfo, getComUtility());

            /* Set Remote Storage system label panel */
            SJctrRemoteConnectionUtility.setRemoteConnRemoteStorageSysLabelPanel(this,selectedRCUInfo, getComUtility());
            
            /* Set Remote path panel */
            setRemotePathPanel(selectedRCUInfo.getIControllerID(),selectedRCUInfo,portDtlList);
            
            return true;
        } catch (SJcException e) {
            // Any SJcException raised in this block, including the checks above, is converted
            // using code 107002.
            throw SJctrRemoteReplicationUtility.convRReplicaLogicalErr(e,107002);
        }
    }

    @Override
    public boolean checkEndData() {
        try {
            /* Get remote connection list */
            List<SJmoRemoteReplicationRCUInfo>moRcuInfoList = (List<SJmoRemoteReplicationRCUInfo>)getCache(KEY_SELECTED_RCU_INFO);

            /* Clone RCU info */
            SJmoRemoteReplicationRCUInfo rcuInfo = null;
            try{
                // The confirm data is built on a clone, and new paths are appended to the path
                // list obtained from that clone.
                rcuInfo = (SJmoRemoteReplicationRCUInfo)moRcuInfoList.get(0).clone();
            }catch(CloneNotSupportedException e){
                getLogUty().putlog("checkEndData", "Information of SJmoRemoteReplicationRCUInfo cannot clone.");
                SJctrError err = new SJctrError(210,
                        22, 107003);
                SJcException exp = err.createException();
                throw exp;
            }

            /* Get Update target index list */
            ArrayList<Integer> portIDIdxList = getAddPortIDIndexList();

            /* Create added path info */
            ArrayList<SJmoRemoteReplicationRCUPathInfo> pathInfoList = new ArrayList<SJmoRemoteReplicationRCUPathInfo>();
            // New paths are appended to this list as well, so it holds the existing and new pairs
            // together for the duplicate check.
            ArrayList<SJmoRemoteReplicationRCUPathInfo> allPathInfoList = rcuInfo.getPathInfoList();
            
            // Only rows from the added count onward are visited, so the locked rows showing
            // existing paths are never read back as new paths.
            for(Integer portIDIndex : portIDIdxList){
                int idx = portIDIndex.intValue();
                /* Get Local Port ID Pull down Model */
                SJctrComboBoxDataModel localPortIDModel = SJctrRemoteConnectionUtility.getLocalPortIDPullDownModel(this,idx);
                
                /* Get Remote Port NO Pull down Model */
                SJctrComboBoxDataModel remotePortIDModel =  SJctrRemoteConnectionUtility.getRemotePortIDPullDownModel(this,idx);
                // A row where either the local or the remote combo box has nothing selected is
                // skipped instead of failing, so a blank row adds no path.
                if(-1 == localPortIDModel.getSelectedIndex() ||
                        -1 == remotePortIDModel.getSelectedIndex()){
                    continue;
                }
                SJmoRemoteReplicationRCUPathInfo pathInfo = new SJmoRemoteReplicationRCUPathInfo();
                
                // The selected item's numeric key is narrowed to short; in setPortIDPanel the
                // local key is the port detail index and the remote key is the remote port number.
                pathInfo.setSPort((short)SJctrRemoteReplicationUtility.getSelectedComboboxKeyNum(localPortIDModel));
                pathInfo.setIRCUPortNo((short)SJctrRemoteReplicationUtility.getSelectedComboboxKeyNum(remotePortIDModel));
                pathInfoList.add(pathInfo);
                // Added to both lists: pathInfoList holds only the new paths for the confirm data,
                // and allPathInfoList joins them with the existing ones for the duplicate check.
                allPathInfoList.add(pathInfo);
            }

            /* Duplicating check */
            int portID[][] = new int[8][2];
            // Each pair goes in as one row of local port and remote port number, in list order,
            // existing paths first. For example, 3 existing paths and 2 new ones fill rows 0 to 4.
            for(int pid=0;pid<allPathInfoList.size();pid++){
                portID[pid][0] = allPathInfoList.get(pid).getSPort();
                portID[pid][1] = allPathInfoList.get(pid).getIRCUPortNo();
            }
            // The count passed tells the check how many rows are filled; a repeated local and
            // remote pair among all paths raises the duplicate error.
            if(SJctrRemoteReplicationUtility.chkRemoteConPortIDDuplicate(portID,allPathInfoList.size())){
                getLogUty().putlog("checkEndData", "Port ID Pair is duplicating.");
                SJctrError err = new SJctrError(210,
                        22, 206080);
                SJcException exp = err.createException();
                throw exp;
            }

            /* Sort path info list */
            Collections.sort(pathInfoList);

            /* 
             * Create confirm data for adding remote paths.
             * The added path info is set apart from the RCU info.
             */
            List<SJmoRemoteReplicationRCUInfo> rcuInfoList = new ArrayList<SJmoRemoteReplicationRCUInfo>();
            // The connection is wrapped in a one-element list because the confirm data takes a
            // list of connections.
            rcuInfoList.add(rcuInfo);
            SJctrAddRemotePathConfirmData confirmData = new SJctrAddRemotePathConfirmData();
            confirmData.setRCUInfo(rcuInfoList);
            // Only the new paths go here, sorted above, apart from the connection's full path
            // list.
            confirmData.setAddRCUPathInfo(pathInfoList);

            /* Put confirm data to cache */
            List<SJctrAddRemotePathConfirmData> confirmDataList = new ArrayList<SJctrAddRemotePathConfirmData>();
            confirmDataList.add(confirmData);

            // The confirm data takes what it needs from this controller before it is cached for
            // the next step.
            confirmData.setNeedData(this);
            // Cached under the confirm data class itself as the key, as a one-element list.
            putCache(SJctrAddRemotePathConfirmData.class, confirmDataList);
            
            // Clears the finish change check flag set by removals, once the end checks have
            // passed.
            SJctrRemoteReplicationUtility.setFinishChangeCheck(this, false);
            return true;
        } catch (SJcException e) {
            // Any SJcException from the end checks is converted using code 107003.
            throw SJctrRemoteReplicationUtility.convRReplicaLogicalErr(e,107003);
        }
    }
    
    /**
     * Remove remote path from table
     * 
     * @param event Message event
     * @param dstModel Data model
     */
    @SuppressWarnings("unused")
    protected void removeRemotePathAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel){
        
        try{
            // Reads the index that the select index model's listener stored just before it fired
            // the removal message.
            SJctrSimpleDataModel selectIndexModel = (SJctrSimpleDataModel)getDataObjectModel(KEY_SELECT_INDEX_MODEL);
            Integer pathIndex = (Integer)selectIndexModel.getManageData().getData(KEY_SELECT_INDEX);
            // With no stored index no row is removed, but the footer is still updated and all
            // models are still marked dirty.
            if(pathIndex !=null){
                // Removes the table row at the stored index through the connection utility.
                SJctrRemoteConnectionUtility.removePathPanel(this,pathIndex);
            }
        
            // Refreshes the footer before marking every model dirty, so the view redraws with the
            // changed row count.
            updateFooter();
            setDirtyAll();
        } catch (SJcException e) {
            // Failures while removing and while adding are both converted using code 107004.
            throw SJctrRemoteReplicationUtility.convRReplicaLogicalErr(e,107004);
        }
    }
    
    /**
     * Add remote path to table
     * 
     * @param event Message event
     * @param dstModel Data model
     */
    @SuppressWarnings("unused")
	protected void addPathAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel){
        
        try{
            // Both entries come from checkConstructData; if either is missing no row is added, but
            // the footer refresh still happens.
            List<SJmoPortDetail> localPortIDList = (List<SJmoPortDetail>)getCache(KEY_AVA_LOCAL_PORT_ID_LIST);
            List<SJmoRemoteReplicationRCUInfo> rcuInfoList = (List<SJmoRemoteReplicationRCUInfo>)getCache(KEY_SELECTED_RCU_INFO);
            if(null != localPortIDList && null != rcuInfoList){
                // The new row is built for the selected connection's controller ID and offers only
                // the cached usable local ports.
                int modelID = rcuInfoList.get(0).getIControllerID();
                SJctrRemoteConnectionUtility.addPathPanel(this, modelID, localPortIDList, getComUtility());
            }
            
            // Mirrors the removal handler: refresh the footer, then mark all models dirty.
            updateFooter();
            setDirtyAll();
        } catch (SJcException e) {
            throw SJctrRemoteReplicationUtility.convRReplicaLogicalErr(e,107004);
        }
    }

    /**
     * Set remote path panel
     * 
     * @param modelID
     *            Controller ID of RCU
     * @param rcuInfo
     *            Information of RCU
     * @param portDtlList
     *            Information of Port ID
     */
    private void setRemotePathPanel(int modelID , SJmoRemoteReplicationRCUInfo rcuInfo,
            List<SJmoPortDetail> portDtlList){

        /* Get Path Group panel */
        SJctrRemotePathDataModel remotePathModel = SJctrRemoteConnectionUtility.getRemotePathModel(this);
        
        /*-------------------------------------------------------------------*
         * Set Path Group ID Panel Value
         * Set COM_PATH_GRP_ID_STR Data to Path Group ID Label Panel.
         *-------------------------------------------------------------------*/
        if (rcuInfo.getICUFree() == 1) {
            // When getICUFree returns 1 the path group ID label shows the connection's RCU ID as a
            // hex string; any other value shows a dash.
            remotePathModel.getManageData().setData("COM_PATH_GRP_ID_STR",SJctrComUtility.toHexString(rcuInfo.getIRCUID(), 2,true));
        } else {
            remotePathModel.getManageData().setData("COM_PATH_GRP_ID_STR","-");
        }

        /*-------------------------------------------------------------------*
         * Set Min Num Of Paths Panel Value
         *-------------------------------------------------------------------*/
        remotePathModel.getManageData().setData(
            "COM_MIN_NUM_OF_PATHS_STR",SJctrComUtility.toDecString(rcuInfo.getRCUOption().getINumofMimPath()));

        /*-------------------------------------------------------------------*
         * Set Remote Path Tables
         *-------------------------------------------------------------------*/
        setPortIDPanel(rcuInfo,portDtlList);
    }

    /**
     * Set path ID panel value.
     * 
     * @param rcuInfo
     *            Information of RCU
     * @param portDtlList
     *            Information of Port ID
     */
    private void setPortIDPanel(SJmoRemoteReplicationRCUInfo rcuInfo,
            List<SJmoPortDetail> portDtlList) {
        
        // Both utilities come from the common utility and are used to build the display names of
        // the combo box items.
        SJctrRemoteReplicationUtility remoteReplicaUty = this.getComUtility().getRemoteReplicationUtility();
        SJctrPortUtility portUtil = getComUtility().getPortUtility();
        
        /* Get Remote Port ID MAP */
        Map<Short,String> remotePortIDMap = SJctrRemoteReplicationUtility.getPortNameMap(rcuInfo.getIControllerID());
        int idx = 0;
        // One locked row per existing path, indexed from 0 in path list order, so these rows come
        // before any blank row.
        for (SJmoRemoteReplicationRCUPathInfo pathInfo : rcuInfo.getPathInfoList()) {
            
            /* Get Local Port ID ComboBox */
            SJctrComboBoxDataModel localPortcomboObj = SJctrRemoteConnectionUtility.getLocalPortIDPullDownModel(this,idx);

            /* Get Remote Port NO ComboBox */
            SJctrComboBoxDataModel remotePortcomboObj = SJctrRemoteConnectionUtility.getRemotePortIDPullDownModel(this,idx);
            
            /* Set Local Port ID & Port Mode. */
            SJmoPortDetail portDetailInfo = null;
            // Binary search of the port detail list with the path as key; the list must be sorted
            // in an order that agrees with how a path compares to a port detail, or the match can
            // be missed.
            int index = Collections.binarySearch(portDtlList, pathInfo);
            // When no port detail matches, the local combo box gets no item; it is still disabled
            // and still has index 0 selected below.
            if (index >= 0) {
                portDetailInfo = portDtlList.get(index);

                localPortcomboObj.addItem(Integer.toString(portDetailInfo.getIndex()), 
                        portUtil.toPortNameDisplay(portDetailInfo));
            }
            // Locks the row, so existing paths are shown but cannot be edited.
            localPortcomboObj.setEnable(false);
            localPortcomboObj.setSelectedIndex(0);
            
            /* Set Remote Port ID & Port Mode. */
            short portID = (short)pathInfo.getIRCUPortNo();
            // The remote item's key is the remote port number itself, and its label comes from
            // that number's entry in the name map.
            remotePortcomboObj.addItem(Short.toString(portID), 
                    remoteReplicaUty.getRemotePortName(remotePortIDMap.get(portID)));
            remotePortcomboObj.setEnable(false);
            remotePortcomboObj.setSelectedIndex(0);
            idx++;
        }
        
        /* Set path counts */
        SJctrRemotePathDataModel remotePathModel = SJctrRemoteConnectionUtility.getRemotePathModel(this);
        // Both counts start at the number of existing paths; getAddPortIDIndexList treats rows
        // from COM_ADDED_PATH_COUNT up to COM_DISP_PATH_COUNT as new paths.
        remotePathModel.getManageData().setData("COM_ADDED_PATH_COUNT",rcuInfo.getPathInfoList().size());
        remotePathModel.getManageData().setData("COM_DISP_PATH_COUNT",rcuInfo.getPathInfoList().size());

        // Reads the usable local ports that checkConstructData cached just before building this
        // panel.
        List<SJmoPortDetail> localPortIDList = (List<SJmoPortDetail>)getCache(KEY_AVA_LOCAL_PORT_ID_LIST);
        int minPath = rcuInfo.getRCUOption().getINumofMimPath();
        // Pads with enough blank rows to reach the minimum path count. For example, 2 existing
        // paths with a minimum of 4 add 2 rows.
        if(rcuInfo.getPathInfoList().size() < minPath){
            int addCount = minPath - rcuInfo.getPathInfoList().size();
            for(int cnt =0;cnt < addCount;cnt ++){
                SJctrRemoteConnectionUtility.addPathPanel(this,
                        rcuInfo.getIControllerID(), localPortIDList, getComUtility());
            }    
        }else{
            // When the existing paths already meet the minimum, one blank row is added. For
            // example, 3 existing paths with a minimum of 2 add 1 row.
            SJctrRemoteConnectionUtility.addPathPanel(this, 
                    rcuInfo.getIControllerID(), localPortIDList, getComUtility());    
        }
    }

    /**
     * Get a line number of port ID for registering
     * 
     * @return Port ID line number
     */
    private ArrayList<Integer> getAddPortIDIndexList() {

        /* Create List */
        ArrayList<Integer> portIDIdx = new ArrayList<Integer>();

        /* Get remote path panel */
        SJctrRemotePathDataModel remotePathModel = SJctrRemoteConnectionUtility.getRemotePathModel(this);

        // The end bound of the loop; the row count stored here marks where the new rows stop.
        int pathCount = (Integer) remotePathModel.getManageData().getData("COM_DISP_PATH_COUNT");
        int addedCount = (Integer) remotePathModel.getManageData().getData("COM_ADDED_PATH_COUNT");
        // Returns the indices of the rows after the existing paths. For example, an added count of
        // 3 and a display count of 5 give [3, 4], and a display count no larger than the added
        // count gives an empty list.
        for(int pid = addedCount;pid < pathCount;pid++){
            portIDIdx.add(Integer.valueOf(pid));
        }
        return portIDIdx;
    }

}
