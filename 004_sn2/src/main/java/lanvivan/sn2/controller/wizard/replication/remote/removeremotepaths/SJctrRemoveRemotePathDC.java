/*
 * Drives a wizard step that removes remote paths from one selected remote replication connection.
 * getModelDirect asks for four kinds of model data: remote connection manager info, subsystem
 * info, port details and resource groups. checkConstructData reads that data back, validates the
 * selected connection and fills the local system, remote system and path panels. checkEndData
 * turns the checked path rows into confirmation data. Each checkbox change reaches the
 * select-index model, which fires CHECK_REMOVE_PATH so that chgStateReomoveCheckboxAction can
 * re-enable or disable the unchecked boxes. checkConstructData must run before checkEndData,
 * because it stores the validated connection under KEY_SELECTED_RCU_INFO and checkEndData reads it
 * back from there.
 */
package lanvivan.sn2.controller.wizard.replication.remote.removeremotepaths;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.SJctrCheckBoxDataModel;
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
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.connector.kind.SJmoGetRemoteReplicationMRCUInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetSubsystemInfo;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationRCUInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationRCUPathInfo;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoRemoteReplicationMRCUInfoMgr;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.system.SJmoSubsystemInfo;

/**
 * remote path remover data controller.<br/>
 * 
 * 
 */
public class SJctrRemoveRemotePathDC extends SJctrWizardDataController {

    /** Diagram ID */
    private static final int DISP_ID = 17831313;
    
    /** Dialog title */
    private static final String DISP_TITLE = "REMOVE_REMOTE_PATHS";
	
    /**
     * Key under which the select-index model is registered; the model's own listener looks the
     * model up again by this key.
     */
    private final static String KEY_SELECT_INDEX_MODEL = "COM_SELECT_INDEX_MODEL";
    /**
     * Data key for the row index, both in the data object passed to the select-index model and in
     * that model's manage data.
     */
    private final static String KEY_SELECT_INDEX = "COM_SELECT_INDEX";
	
    /**
     * Cache key that links checkConstructData, which stores the validated connection list, to
     * checkEndData, which reads it back.
     */
    private final static String KEY_SELECTED_RCU_INFO = "COM_SELECTED_RCU_INFO";
	
    /**
     * Message process definition.
     * 
     */
    private enum REMOVE_REMOTE_PATH_MSG implements SJctrNotifyState {
	/** Check remove path */
	CHECK_REMOVE_PATH,
    }

    /**
     * Constructor.
     * 
     * 
     */
    public SJctrRemoveRemotePathDC() {
	super(DISP_ID);
	// The data models are registered first, so the CHECK_REMOVE_PATH handler added next finds the
	// path and checkbox models already in place.
	this.initDataModel();
	this.initListener();
    }
	 
    /**
     * {@inheritDoc}
     */
    @Override
    public String getDispName() {
	String dispName = this.getComUtility().getGuidance(DISP_TITLE);
	return dispName;
    }
	
    /**
     * The method of initialize data model.<br/>
     * 
     * 
     */
    private void initDataModel() {
	SJctrLocalStorageSysDataModel localSysModel = new SJctrLocalStorageSysDataModel();
	this.addDataObjectModel("COM_LOCAL_STORAGE_SYS_PANEL", localSysModel);
		
	SJctrRemoteStorageSysDataModel remoteSysModel = new SJctrRemoteStorageSysDataModel();
	this.addDataObjectModel("COM_REMOTE_STORAGE_SYS_PANEL", remoteSysModel);
		
	SJctrRemotePathDataModel remotePathModel = new SJctrRemotePathDataModel();
	this.addDataObjectModel("COM_REMOTE_PATHS_PANEL", remotePathModel);
		
	SJctrSimpleDataModel selectIndexModel = new SJctrSimpleDataModel();
	// Acts only when the set object is an SJctrDataObject with a non-null Integer under
	// KEY_SELECT_INDEX. A non-Integer value there fails the cast with ClassCastException. The
	// index is copied into this model's manage data before the checkbox re-evaluation message is
	// fired.
	selectIndexModel.addObjectSetListener(new SJctrObjectSetListener() {
		@Override
		public void doAction(Object setObject) {
		    if (setObject instanceof SJctrDataObject) {
			SJctrDataObject data = (SJctrDataObject) setObject;
			Integer index = (Integer) data.getData(KEY_SELECT_INDEX);

			if (index != null) {
			    SJctrSimpleDataModel selectIndexModel = (SJctrSimpleDataModel) getDataObjectModel(KEY_SELECT_INDEX_MODEL);
			    selectIndexModel.getManageData().setData(KEY_SELECT_INDEX, index);

			    fireMessageEvent(REMOVE_REMOTE_PATH_MSG.CHECK_REMOVE_PATH);
			}
		    }
		}
	    });
		
	this.addDataObjectModel(KEY_SELECT_INDEX_MODEL, selectIndexModel);
		
	this.addDataObjectModel("COM_FOOTER", new SJctrFooterDataModel());
    }

    /**
     * The method of initialize listener.<br/>
     * 
     * 
     */
    private void initListener() {
	this.addMessageEventListener(REMOVE_REMOTE_PATH_MSG.CHECK_REMOVE_PATH, new SJctrRcMessageEventListener() {
		@Override
		public void messageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
		    // Recomputes which checkboxes may still be toggled, then sets the finish-change flag
		    // to true on the controller that owns the event source. checkEndData sets the same
		    // flag back to false.
		    chgStateReomoveCheckboxAction(event, dstModel);

		    SJctrRemoteReplicationUtility.setFinishChangeCheck(event.getSource().getDataController(), true);
		}
	    });
    }

    /**
     * set Direct of subsystem info for lower diagram.
     * 
     * 
     * @return set of Direct.
     */
    @Override
    public Set<SJctrGetDirectWrapper> getModelDirect() {

	// Adds to the superclass's requests rather than replacing them. Each added request has a null
	// range and an empty filter list.
	Set<SJctrGetDirectWrapper> set = super.getModelDirect();
		
	// Set Direct from remote connection manager info.
	SJmoGetKind_IF kind = new SJmoGetRemoteReplicationMRCUInfoMgr();
	SJmoGetRange_IF range = null;
	List<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
	SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
	set.add(new SJctrGetDirectWrapper(direct));
		
	// Set Direct from subsystem info.
	SJmoGetKind_IF kind1 = new SJmoGetSubsystemInfo();
	SJmoGetRange_IF range1 = null;
	List<SJmoSearchTerm_IF> filterList1 = new ArrayList<SJmoSearchTerm_IF>();
		
	SJmoGetDirect direct1 = new SJmoGetDirect(kind1, range1, filterList1);
	set.add(new SJctrGetDirectWrapper(direct1));
		
	// Set Direct from port detail gets.
	SJmoGetKind_IF kind2 = new SJmoGetPortDetail();
	SJmoGetRange_IF range2 = null;
	List<SJmoSearchTerm_IF> filterList2 = new ArrayList<SJmoSearchTerm_IF>();
		
	SJmoGetDirect direct2 = new SJmoGetDirect(kind2, range2, filterList2);
	set.add(new SJctrGetDirectWrapper(direct2));
		
	// Set Direct from RSG get all rsgs.
	SJmoGetKind_IF kind3 = new SJmoGetRSGgetAllRsgs();
	SJmoGetRange_IF range3 = null;	
	List<SJmoSearchTerm_IF> filterList3 = new ArrayList<SJmoSearchTerm_IF>();
		
	SJmoGetDirect direct3 = new SJmoGetDirect(kind3, range3, filterList3);
	set.add(new SJctrGetDirectWrapper(direct3));
		
	return set;
    }

    /**
     * {@inheritDoc}
     * 
     * @exception SJcException
     */
    @Override
    public boolean checkStartData() {

	boolean ret = true;

	// The connection list passed in from the previous step. A null list, an empty list and a null
	// first element all raise the same error, 107001. In every other case the method returns true.
	List<?> viewDataList = this.getProxy().getCache("KEY_REMOTE_SELECTED_CONNECTION");
		
	if (null == viewDataList) {
	    this.logUty.putlog("checkStartData", "Inherited list data is null.");
			
	    SJctrError err = new SJctrError(210, 22, 107001);
			
	    SJcException exp = err.createException();
			
	    throw exp;
	} else {
	    if (0 == viewDataList.size()) {
		this.logUty.putlog("checkStartData", "Size of inherited list data is zero.");
				
		SJctrError err = new SJctrError(210, 22, 107001);
				
		SJcException exp = err.createException();
				
		throw exp;
	    }
			
	    if (null == viewDataList.get(0)) {
		this.logUty.putlog("checkStartData", "Information of selected RCU is null.");
				
		SJctrError err = new SJctrError(210, 22, 107001);
				
		SJcException exp = err.createException();
				
		throw exp;
	    }
	}
		
	return ret;
    }

    /**
     * {@inheritDoc}
     * 
     * @exception SJcException
     */
    @SuppressWarnings("unchecked")
    @Override
    public boolean checkConstructData() {

	try {
			
	    // Get MoRemoteReplicationMRCUInfoMgr from WizardModelProxy.
	    SJmoRemoteReplicationMRCUInfoMgr mrcuInfoMgr = SJctrRemoteReplicationUtility
		.getSJmoRemoteReplicationMRCUInfoMgr(this);
			
	    // Get SJmoSubsystemInfo from WizardModelProxy.
	    SJmoSubsystemInfo subsysInfo = SJctrRemoteReplicationUtility.getSJmoSubsystemInfo(this);  

	    // Get port detail from WizardModelProxy.
	    List<SJmoPortDetail> portDtlList = SJctrReplicationUtility.getSJmoPortDetail(this);  
			
	    // Get SJmoRSGgetAllRsgs from WizardModelProxy.
	    List<SJmoRSGgetAllRsgs> allRsgInfoList = SJctrReplicationUtility.getSJmoRSGgetAllRsgs(this);

	    // check SJmoRSGgetAllRsgs from list.
	    SJmoRSGgetAllRsgs allRsgInfo = SJctrReplicationUtility.checkSJmoRSGgetAllRsgsInfo(this, allRsgInfoList);  
	    
	    // Get select RCU infomations.
	    List<SJmoRemoteReplicationRCUInfo> viewDataList = (List<SJmoRemoteReplicationRCUInfo>) 
		this.getProxy().getCache("KEY_REMOTE_SELECTED_CONNECTION");
	    
	    // Checks the cached selection against the manager info and returns selectable clones. Only
	    // the first entry is validated and displayed, but the whole list is cached for
	    // checkEndData.
	    List<SJmoRemoteReplicationRCUInfo> selectedRCUInfoList = SJctrRemoteReplicationUtility.checkAndGetExistConnectionInfoSelectableClone(viewDataList, mrcuInfoMgr, false);
	    SJmoRemoteReplicationRCUInfo selectedRCUInfo = selectedRCUInfoList.get(0);
	    this.putCache(KEY_SELECTED_RCU_INFO, selectedRCUInfoList);

	    SJctrResourceGroupUtility rsgUtil = new SJctrResourceGroupUtility(this.getOwner(), allRsgInfo);
	    // Removal is refused with error 206041 when the connection's local port fails the resource
	    // group authorization check.
	    if (!SJctrRemoteReplicationUtility.hasRcuPortRs(selectedRCUInfo, rsgUtil)) {
		this.logUty.putlog("checkConstructData", "Can't remove path because local port don't have resource authorization exist.");
				
		SJctrError err = new SJctrError(210, 22, 206041);
				
		SJcException exp = err.createException();
				
		throw exp;			
	    }
	    

	    // Error 206040 is raised when the path count equals the minimum, since removing any path
	    // would go below it. Error 206146 is raised when the count is already under the minimum.
	    // For example, a minimum of 2 with 3 paths passes both checks.
	    if (selectedRCUInfo.getRCUOption().getINumofMimPath() == selectedRCUInfo.getPathInfoList().size()) {
		this.logUty.putlog("checkConstructData", "Can't remove path because minimum path count equal set path count.");
			
		SJctrError err = new SJctrError(210, 22, 206040);
		
		SJcException exp = err.createException();
				
		throw exp;
	    } else if (selectedRCUInfo.getRCUOption().getINumofMimPath() > selectedRCUInfo.getPathInfoList().size()) {
		this.logUty.putlog("checkConstructData", "Can't remove path because set path count under the minimum path count.");
			
		SJctrError err = new SJctrError(210, 22, 206146);
		
		SJcException exp = err.createException();
				
		throw exp;
	    }
	    
	    // set model of local subsystem table.
	    SJctrRemoteConnectionUtility.setRemoteConnLocalStorageSysLabelPanel(
		subsysInfo, this, selectedRCUInfo, this.getComUtility());
			
	    // set model of remote subsystem table.
	    SJctrRemoteConnectionUtility.setRemoteConnRemoteStorageSysLabelPanel(  
		this, selectedRCUInfo, this.getComUtility());
			
	    // set model of remote path table.
	    SJctrRemoteConnectionUtility.setRemoteConnRemotePathLabelPanel(  
		this, selectedRCUInfo, portDtlList);

	} catch (SJcException e) {
	    // Every SJcException raised in this block, including the three thrown above, is rethrown
	    // after conversion with code 107002.
	    throw SJctrRemoteReplicationUtility.convRReplicaLogicalErr(e, 107002);
	}
		
	return true;
    }

    /**
     * {@inheritDoc}
     * 
     * @exception SJcException
     */
    @Override
    public boolean checkEndData() {

      try {
		
	/** Creating data for removing the paths at the end of the processing. */
	@SuppressWarnings("unchecked")
	List<SJmoRemoteReplicationRCUInfo> moRcuInfoList = (List<SJmoRemoteReplicationRCUInfo>)
	    this.getCache(KEY_SELECTED_RCU_INFO);

	SJmoRemoteReplicationRCUInfo rcuInfo = null;
	try {
	    // Paths are removed from a clone, not from the cached object itself. A failed clone is
	    // reported as error 107003.
	    rcuInfo = (SJmoRemoteReplicationRCUInfo) moRcuInfoList.get(0).clone();
	} catch (CloneNotSupportedException e) {
                
	    this.getLogUty().putlog("checkEndData", "Information of SJmoRemoteReplicationRCUInfo cannot clone.");
                
	    SJctrError err = new SJctrError(210, 22, 107003);
                
	    SJcException exp = err.createException();
                
	    throw exp;
	}
		
	/** Get ON Checkbox list. */
	ArrayList<Integer> portIDIdxList = this.getCheckOnPortIDIndexList();
		
	ArrayList<SJmoRemoteReplicationRCUPathInfo> pathInfoList =
	    new ArrayList<SJmoRemoteReplicationRCUPathInfo>();

	// The indexes are displayed row numbers in ascending order. They are used directly as
	// positions in the path info list, so row order must match that list.
	for (Integer integer : portIDIdxList) {
	    int idx = integer.intValue();
			
	    SJmoRemoteReplicationRCUPathInfo pathInfo = new SJmoRemoteReplicationRCUPathInfo();
	    pathInfo = rcuInfo.getPathInfoList().get(idx);
	    pathInfoList.add(pathInfo);
	}
		
	/** Delete ON Checkbox path. */
	for (int delIdx = portIDIdxList.size()-1; delIdx >= 0; delIdx--) {
	    // intValue makes this call List.remove(int), which removes by position; passing the
	    // Integer object would call remove(Object) instead.
	    rcuInfo.getPathInfoList().remove(portIDIdxList.get(delIdx).intValue());
	}

		
	List<SJmoRemoteReplicationRCUInfo> rcuInfoList = new ArrayList<SJmoRemoteReplicationRCUInfo>();
	rcuInfoList.add(rcuInfo);
		
	// The confirmation data carries the connection with its remaining paths and, separately, the
	// paths being removed. It is cached under its class key with a reference to this controller.
	SJctrRemoveRemotePathConfirmData confirmData = new SJctrRemoveRemotePathConfirmData();
	confirmData.setRCUInfo(rcuInfoList);
		
	confirmData.setRmvRCUPathInfo(pathInfoList);
		
	List<SJctrRemoveRemotePathConfirmData> confirmDataList = new ArrayList<SJctrRemoveRemotePathConfirmData>();
	confirmDataList.add(confirmData);
	
	confirmData.setNeedData(this);	

	this.putCache(SJctrRemoveRemotePathConfirmData.class, confirmDataList);

	// Clears the finish-change flag that the CHECK_REMOVE_PATH handler set to true.
	SJctrRemoteReplicationUtility.setFinishChangeCheck(this, false);
		
      } catch (SJcException e) {
  	  throw SJctrRemoteReplicationUtility.convRReplicaLogicalErr(e, 107003);
      } 

      return true;
    }
	 
    /**
     * Call when the removal check of the remote path was done, and  cushion of the remote path is maintained.
     * @param event is SJctrMessageEvent
     * @param dstModel is destination data model
     */
    protected void chgStateReomoveCheckboxAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel)
    {
      try{
	SJctrRemotePathDataModel remotePathModel = SJctrRemoteConnectionUtility.getRemotePathModel(this);	      

	// Number of path rows displayed. A missing value makes the unboxing throw
	// NullPointerException.
	int pathCount = (Integer)remotePathModel.getManageData().getData("COM_DISP_PATH_COUNT");		

	/** Create Array List that is removal-checkbox was Check-Off. */
	ArrayList<SJctrCheckBoxDataModel> checkOffs = new ArrayList<SJctrCheckBoxDataModel>();

	/** Get removal-checkbox was Check-Off. */
	for (int pid = 0; pid < pathCount; pid++) {
	    SJctrCheckBoxDataModel chkBox =
		SJctrRemoteConnectionUtility.getRemotePathRemoveCheckboxModel(this, pid);

	    /** Store removal-checkbox to array list. */
	    if(!chkBox.isSelect()){ // Check Off
	      checkOffs.add(chkBox);
	    }
	}

	int checkOffCount = checkOffs.size();
	// The minimum path count is stored as a string and parsed here. A non-numeric value throws
	// NumberFormatException.
	int minPath = Integer.parseInt( (String)remotePathModel.getManageData().getData("COM_MIN_NUM_OF_PATHS_STR") );
		
	/** Check to see if the Remote path is more than minimum path,
	 *  and control check-off removal-checkbox. */
	for(int idx=0; idx<checkOffCount; idx++){
	    SJctrCheckBoxDataModel rmCheckbox = checkOffs.get(idx);
		      
	    // All unchecked boxes are handled alike. Once the unchecked count is at or below the
	    // minimum, none can be checked, which keeps at least the minimum number of paths. With a
	    // minimum of 2 and 3 paths, checking one box leaves 2 unchecked, and both are disabled.
	    // Unchecking it again brings the count back to 3 and enables them.
	    if(checkOffCount<=minPath){
	      rmCheckbox.setEnable(false);	
	    }else{
	      rmCheckbox.setEnable(true);
	    }
	}

	/** Update footer button. */
	this.updateFooter();

	/** Data dirty and notify state change. */
	this.setDirtyAll();
	
      } catch (SJcException e) {
  	  // Errors from the model lookups are converted with code 107004.
  	  throw SJctrRemoteReplicationUtility.convRReplicaLogicalErr(e, 107004);
      } 
    }

    /**
     * get Index exist true CheckBox Port ID.
     * @return List exist true CheckBox Port ID
     */
    private ArrayList<Integer> getCheckOnPortIDIndexList(){

	// Collects the checked row indexes from 0 to pathCount-1 in ascending order, which
	// checkEndData relies on when removing by position. When no box is checked the list is empty
	// and no path is removed.
	ArrayList<Integer> portIDIdx = new ArrayList<Integer>();
	SJctrRemotePathDataModel remotePathModel = SJctrRemoteConnectionUtility.getRemotePathModel(this);	
	int pathCount = (Integer)remotePathModel.getManageData().getData("COM_DISP_PATH_COUNT");
		
	for (int pid = 0; pid < pathCount; pid++) {
	    SJctrCheckBoxDataModel chkBox =
		SJctrRemoteConnectionUtility.getRemotePathRemoveCheckboxModel(this, pid);

	    /** Store Port ID to a list where removal-checkbox is check on. */
	    if(chkBox.isSelect()){ // Check On
	      portIDIdx.add(pid);
	    }
	}
	
	return portIDIdx;
    }
}
