/*
 * Drives a wizard page that collects the settings for one new remote replication connection,
 * either a system connection (type 1) or a CU connection (type 0), and turns them into one RCU
 * record for a confirmation step. The constructor registers the page's data models and maps UI
 * events to named message events, which initListener routes to private action methods.
 * checkConstructData reads the storage data requested by getModelDirect, rules out connection
 * types that are full or unusable, caches the available local CUs and ports, and fills every
 * panel. Each action method mutes the event listeners, updates the affected panels from those
 * caches and the manage data, then re-enables listeners, refreshes the footer and marks all models
 * dirty. checkEndData parses and validates the entries, rejects duplicate port pairs and duplicate
 * RCU definitions, and caches the result as confirm data.
 */
package lanvivan.sn2.controller.wizard.replication.remote.addremoteconn;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.SJctrRadioButtonGroupDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrObjectSetListener;
import lanvivan.sn2.controller.com.model.event.SJctrTextBoxEvent;
import lanvivan.sn2.controller.com.model.event.SJctrTextChangeListener;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.replication.com.SJctrRcMessageEventListener;
import lanvivan.sn2.controller.wizard.replication.com.SJctrRemoteConnectionUtility;
import lanvivan.sn2.controller.wizard.replication.remote.addremoteconn.model.SJctrLocalStorageSysDataModel;
import lanvivan.sn2.controller.wizard.replication.remote.addremoteconn.model.SJctrRemotePathDataModel;
import lanvivan.sn2.controller.wizard.replication.remote.addremoteconn.model.SJctrRemoteSSIDDataModel;
import lanvivan.sn2.controller.wizard.replication.remote.addremoteconn.model.SJctrRemoteStorageSysDataModel;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortAttributeInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.connector.kind.SJmoGetRemoteReplicationMRCUInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetSubsystemInfo;
import lanvivan.sn2.model.data.device.SJmoPortAttributeInfo;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationMRCUInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationRCUInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationRCUOptionInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationRCUPathInfo;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoRemoteReplicationMRCUInfoMgr;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.system.SJmoSubsystemInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * Wizard data controller for the add-remote-connection page. It finds its models by key, keeps
 * lists shared between steps in the controller cache and per-page selections in manage data, and
 * reports errors by throwing the exceptions built by SJctrError or SJctrRemoteReplicationUtility.
 */
public class SJctrAddRemoteConnectionDC extends SJctrWizardDataController {
	////////////////////////////////////////////////
	// Member                                     //
	////////////////////////////////////////////////
	// Display ID
	private static final int DISP_ID = 16798465;
	
	//Display Title
	private static final String DISP_TITLE = "ADD_REMOTE_CONN";
	
	// Common KEY
	private static final String KEY_SELECT_INDEX_MODEL	= "COM_SELECT_INDEX_MODEL";
	/**
	 * Manage-data key under which the select-index model stores the row index that
	 * removeSSIDAction and removeRemotePathAction read back; the index arrives inside an
	 * SJctrDataObject under this same key.
	 */
	private static final String KEY_SELECT_INDEX = "COM_SELECT_INDEX";
	/**
	 * Key, inside the SJctrDataObject set on the select-index model, for one of the EVENT_ values
	 * below; it decides whether the stored index removes an SSID row or a path row.
	 */
	private static final String KEY_EVENT_TYPE = "COM_EVENT_TYPE";
	/**
	 * Event type values carried under KEY_EVENT_TYPE; any other value is only logged and fires no
	 * message.
	 */
	private static final int EVENT_REMOVESSID = 1;	//Remove SSID
	private static final int EVENT_REMOVEPATH = 2;	//Remove Path
	
	// Model Name Change Event
	private static final String KEY_MODEL_NAME_CHANGE_EVENT	= "COM_MODEL_NAME_CHANGE_EVENT";
	
	// component
	private static final String KEY_SELECTED_MODEL_ID = "COM_SELECTED_MODEL_ID";
	/**
	 * Manage-data key holding the int connection type from convConnectType, 1 for system and 0 for
	 * CU, written at construction and again on each type change.
	 */
	private static final String KEY_SELECTED_CONN_TYPE = "COM_SELECTED_CONN_TYPE";
	/**
	 * Cache key for the hex CU strings from createLocalCUList; the type-change action reads it
	 * back to refill the local CU pull-down without recomputing it.
	 */
	private static final String KEY_AVA_LOCAL_CU_LIST = "COM_AVA_LOCAL_CU_LIST";
	/**
	 * Cache key for the usable local ports; initRemotePathPanel, addPathAction and
	 * chgMinNumberPathAction all raise an exception when it is absent.
	 */
	private static final String KEY_AVA_LOCAL_PORT_ID_LIST = "COM_AVA_LOCAL_PORT_ID_LIST";
	/**
	 * Cache key for a one-element list wrapping the model-name map built by
	 * createRemoteModelComboBox; getRemoteModelID reads element 0 of that list.
	 */
	private static final String KEY_REMOTE_MODEL_NAME_LIST = "COM_REMOTE_MODEL_NAME_LIST";	
	/**
	 * Freeze option value sent for system connections, where the freeze radio is disabled and its
	 * selection is ignored by checkEndData.
	 */
	protected static final int FREEZE_OPT = 0; // Freeze Option = Disable
	
	// Message events of this wizard
    private static enum ADD_REMOTE_CONN_MSG implements SJctrNotifyState {
		/**
		 * Message events fired by this page's own listeners; the add-SSID, add-path and
		 * minimum-path events are defined by the remote storage and remote path models instead.
		 */
		CHANGED_RADIO_CONN_TYPE,
		SELECT_REMOTE_MODEL,		// Model Name Combo Event
		PUSH_REMOVE_SSID, 			// REMOVE button
		PUSH_REMOVE_PATH};			// Remote Path remove button
		
	/**
	 * Indexes into each String[] value of the model-name map: slot 0 holds the model ID as decimal
	 * text and slot 1 the display name.
	 */
	private static final int MODEL_NAME_MAP_ID = 0; // Model Name Map Model ID
	private static final int MODEL_NAME_MAP_NAME = 1; // Model Name Map Model Name
	// Panel Number
	private static final int INITIAL_SSID_TEXTBOX_COUNT = 1; // SSID TextBox Count
	/**
	 * Number of SSID rows and port ID rows that each panel reset starts with; initRemotePathPanel
	 * also records the port row count as the shown path count.
	 */
	private static final int INITIAL_PORTID_AREA_COUNT = 2; // Port ID Area Count = 2

///////////////////////////////////////////////////////////////////////////////
// Public Method																				//
///////////////////////////////////////////////////////////////////////////////	
	/**
	 * constructor
	 */
	public SJctrAddRemoteConnectionDC() {
		// The display ID goes to the base class before any model is added.
		super(DISP_ID);
		
		// initDataModel runs first so every model key the handlers look up is registered;
		// initListener then maps message events onto the private action methods.
		initDataModel();
		initListener();
	}
	
	@Override
	public String getDispName() {
		// The title is looked up as a guidance string by its key, so the text shown comes from the
		// resource data rather than from DISP_TITLE itself.
		String dispName = getComUtility().getGuidance(DISP_TITLE);
		
		return dispName;
	}
	
	//////////////////
	// Class Method //
	//////////////////	
	/**
	 * init data model
	 */
	private void initDataModel() {
		// Connection Type model
		SJctrRadioButtonGroupDataModel connTypeRadio = new SJctrRadioButtonGroupDataModel();
		//Message Event
		connTypeRadio.addItemSelectListener(new SJctrItemSelectListener() {
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				// Only the selecting half of a change acts and deselect events are ignored, so one
				// click marks the page changed and fires CHANGED_RADIO_CONN_TYPE once.
				if(event.isSelect()){
					SJctrRemoteReplicationUtility.setFinishChangeCheck(event.getSource().getDataController(), true);
					fireMessageEvent(ADD_REMOTE_CONN_MSG.CHANGED_RADIO_CONN_TYPE);
				}
			}
		});
		addDataObjectModel("COM_CONNECT_TYPE", connTypeRadio);
		// Fill connection type radio
		connTypeRadio.add("COM_CONNECT_TYPE_SYS");
		// These item keys are the strings convConnectType maps to 1 and 0.
		connTypeRadio.add("COM_CONNECT_TYPE_CU");
		
		//Local Panel : Local Model/Local Serial Number
		SJctrLocalStorageSysDataModel localSysModel = new SJctrLocalStorageSysDataModel();
		addDataObjectModel("COM_LOCAL_STORAGE_SYS_PANEL", localSysModel);
		
		//Remote Panel
		SJctrRemoteStorageSysDataModel remoteSysModel = new SJctrRemoteStorageSysDataModel();
		addDataObjectModel("COM_REMOTE_STORAGE_SYS_PANEL", remoteSysModel);
		
		//Remote Path
		SJctrRemotePathDataModel remotePathModel = new SJctrRemotePathDataModel();
		addDataObjectModel("COM_REMOTE_PATHS_PANEL", remotePathModel);
		
		// RIO MIH Time Model
		SJctrTextBoxDataModel rioMIHTimeText = new SJctrTextBoxDataModel();
		// Any edit of the RIO MIH time marks the page as changed for the finish check; the value
		// itself is only read and parsed in checkEndData.
		rioMIHTimeText.addTextChangeListener(new SJctrTextChangeListener() {
			@Override
			public void textChanged(SJctrTextBoxEvent event) {
				SJctrRemoteReplicationUtility.setFinishChangeCheck(event.getSource().getDataController(),true);
				
			}
		});
		addDataObjectModel("COM_RIO_MIH_TIME", rioMIHTimeText);
		
		//Round Trip Time Model
		SJctrTextBoxDataModel roudTripTimeText = new SJctrTextBoxDataModel();
		// Same finish-check marking as the RIO MIH time box, for the round trip time.
		roudTripTimeText.addTextChangeListener(new SJctrTextChangeListener() {
			@Override
			public void textChanged(SJctrTextBoxEvent event) {
				SJctrRemoteReplicationUtility.setFinishChangeCheck(event.getSource().getDataController(),true);
			}
		});
		addDataObjectModel("COM_ROUND_TRIP_TIME", roudTripTimeText);
		
		// Freeze Option
		SJctrRadioButtonGroupDataModel freezeOptRadio = new SJctrRadioButtonGroupDataModel();
		// Unlike the connection type radio, this listener marks a change on every select event,
		// whether an item is selected or deselected.
		freezeOptRadio.addItemSelectListener(new SJctrItemSelectListener() {
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				SJctrRemoteReplicationUtility.setFinishChangeCheck(event.getSource().getDataController(), true);
			}
		});
		addDataObjectModel("COM_FREEZE_OPTION", freezeOptRadio);
		// Fill freeze option radio
		freezeOptRadio.add("COM_ENABLE");
		// COM_ENABLE and COM_DISABLE are the keys convFreezeOption maps to 1 and 0.
		freezeOptRadio.add("COM_DISABLE");
		
		//Select Index Model : Remove, etc.
		SJctrSimpleDataModel selectIndexModel = new SJctrSimpleDataModel();
		// The object set on this model is a request: an SJctrDataObject carrying an event type and
		// a row index. Any other object, or a missing type or index, is ignored without a log
		// line.
		selectIndexModel.addObjectSetListener(new SJctrObjectSetListener() {
			@Override
			public void doAction(Object setObject) {
				if(setObject instanceof SJctrDataObject) {
					SJctrDataObject data = (SJctrDataObject) setObject;
					Integer eventType = (Integer)data.getData(KEY_EVENT_TYPE);
					if(eventType != null) {
						int event = eventType;
						
						Integer index = (Integer)data.getData(KEY_SELECT_INDEX);
						if(index != null) {
							// set the model data
							SJctrSimpleDataModel selectIndexModel = (SJctrSimpleDataModel)getDataObjectModel(KEY_SELECT_INDEX_MODEL);
							selectIndexModel.getManageData().setData(KEY_SELECT_INDEX, index);
							// Example: type EVENT_REMOVEPATH with index 1 stores 1 and fires
							// PUSH_REMOVE_PATH, which ends in removeRemotePathAction removing path
							// row 1.
							switch(event) {
								case EVENT_REMOVESSID:
									fireMessageEvent(ADD_REMOTE_CONN_MSG.PUSH_REMOVE_SSID);
									break;
									
								case EVENT_REMOVEPATH:
									fireMessageEvent(ADD_REMOTE_CONN_MSG.PUSH_REMOVE_PATH);
									break;
									
								default:
									logUty.putlog("initDataModel","event type is unknown");
									break;
							}
						}
					}
				}
			}
		});
		addDataObjectModel(KEY_SELECT_INDEX_MODEL, selectIndexModel);
		
		// Model Name Change
		SJctrSimpleDataModel chgModelNameEve = new SJctrSimpleDataModel();
		// The value set here is not used; setting any object only fires SELECT_REMOTE_MODEL, whose
		// handler reads the model text box.
		chgModelNameEve.addObjectSetListener(new SJctrObjectSetListener() {
			@Override
			public void doAction(Object setObject) {
				// Message Event
				fireMessageEvent(ADD_REMOTE_CONN_MSG.SELECT_REMOTE_MODEL);
			}
		});
		addDataObjectModel(KEY_MODEL_NAME_CHANGE_EVENT, chgModelNameEve);
		
		// Footer
		addDataObjectModel("COM_FOOTER", new SJctrFooterDataModel());
	}
	
	/**
	 * init listener
	 */
	private void initListener() {
		// Remote Connection Type Change Message Event
		addMessageEventListener(ADD_REMOTE_CONN_MSG.CHANGED_RADIO_CONN_TYPE, new SJctrRcMessageEventListener() {
			@Override
			public void messageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				chgConnectionTypeAction(event, dstModel);
			}
		});
		// Select Remote Model Message Event
		addMessageEventListener(ADD_REMOTE_CONN_MSG.SELECT_REMOTE_MODEL, new SJctrRcMessageEventListener() {
			@Override
			public void messageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				// The remote model handler rebuilds the panels first and marks the finish check
				// afterwards, while the two remove handlers mark it before changing anything.
				chgModelAction(event, dstModel);
				
				SJctrRemoteReplicationUtility.setFinishChangeCheck(event.getSource().getDataController(), true);
			}
		});
		// Remove Remote SSID(Remove SSID Panel) Message Event
		addMessageEventListener(ADD_REMOTE_CONN_MSG.PUSH_REMOVE_SSID, new SJctrRcMessageEventListener() {
			@Override
			public void messageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				SJctrRemoteReplicationUtility.setFinishChangeCheck(event.getSource().getDataController(), true);
				
				removeSSIDAction(event, dstModel);
			}
		});
		// Add Remote SSID(Add Remote SSID Panel) Message Event
		addMessageEventListener(SJctrRemoteStorageSysDataModel.REMOTE_SYS_MSG.PUSH_ADD_SSID, new SJctrRcMessageEventListener() {
			@Override
			public void messageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				// Add-SSID and add-path events come from the remote storage and remote path
				// models, and their handlers here do not set the finish check themselves.
				addSSIDAction(event, dstModel);
			}
		});
		// Change Num of Paths Message Event
		addMessageEventListener(SJctrRemotePathDataModel.REMOTE_PATH_MSG.CAHNGE_MIN_NUM_PATH, new SJctrRcMessageEventListener() {
			@Override
			public void messageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				// Fired when the minimum number of paths changes; the action may add path rows but
				// never removes any.
				chgMinNumberPathAction(event, dstModel);
			}
		});
		// Remove Remote Path(Remove Remote Path Panel) Message Event
		addMessageEventListener(ADD_REMOTE_CONN_MSG.PUSH_REMOVE_PATH, new SJctrRcMessageEventListener() {
			@Override
			public void messageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				SJctrRemoteReplicationUtility.setFinishChangeCheck(event.getSource().getDataController(), true);
				
				removeRemotePathAction(event, dstModel);
			}
		});
		// Plus button(Add Remote Path Panel) Message Event
		addMessageEventListener(SJctrRemotePathDataModel.REMOTE_PATH_MSG.PUSH_ADD_PATH, new SJctrRcMessageEventListener() {
			@Override
			public void messageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				addPathAction(event, dstModel);
			}
		});
	}
	
	/**
	 * @return direct data requests needed by this wizard
	 */
	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect(){
		// Extends the base set with six requests, one for each kind of data checkConstructData
		// reads: port details, port attributes, the MRCU manager, subsystem info, all resource
		// groups and LDEV details.
		Set<SJctrGetDirectWrapper> set = super.getModelDirect();
		//Get SJmoPortDetail
		SJmoGetKind_IF kind;
		SJmoGetRange_IF range;
		ArrayList<SJmoSearchTerm_IF> filterList;
		
		kind = new SJmoGetPortDetail();
		range = null;
		// Every request is built the same way, with a null range and a fresh empty filter list, so
		// no two requests share a filter list object.
		filterList = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
		set.add(new SJctrGetDirectWrapper(direct));
		
		//Get SJmoPortAttributeInfo
		kind = new SJmoGetPortAttributeInfo();
		range = null;
		filterList = new ArrayList<SJmoSearchTerm_IF>();
		direct= new SJmoGetDirect(kind, range, filterList);
		set.add(new SJctrGetDirectWrapper(direct));
		
		//Get SJmoRemoteReplicationMRCUInfoMgr
		kind = new SJmoGetRemoteReplicationMRCUInfoMgr();
		range = null;
		filterList = new ArrayList<SJmoSearchTerm_IF>();
		direct	= new SJmoGetDirect(kind, range, filterList);
		set.add(new SJctrGetDirectWrapper(direct));
		
		//Get SJmoGetSubsystemInfo
		kind = new SJmoGetSubsystemInfo();
		range = null;
		filterList = new ArrayList<SJmoSearchTerm_IF>();
		direct	= new SJmoGetDirect(kind, range, filterList);
		set.add(new SJctrGetDirectWrapper(direct));
		
		//Get SJmoGetRSGgetAllRsgs
		kind = new SJmoGetRSGgetAllRsgs();
		range = null;
		filterList = new ArrayList<SJmoSearchTerm_IF>();
		direct	= new SJmoGetDirect(kind, range, filterList);
		set.add(new SJctrGetDirectWrapper(direct));
		
		//Get SJmoGetLdevDetail
		kind = new SJmoGetLdevDetail();
		range = null;
		filterList = new ArrayList<SJmoSearchTerm_IF>();
		direct	= new SJmoGetDirect(kind, range, filterList);
		set.add(new SJctrGetDirectWrapper(direct));
		
		return set;
	}
	
	/**
	 * Checks the available connections and builds the initial panels.
	 */
	@Override
	public boolean checkConstructData() {
		try{
			// Listeners are switched off while the models are filled, so the setSelect and refill
			// calls below are made without running the wizard's message actions.
			disableEventListner();
			// Each read takes the data fetched for the requests listed in getModelDirect; the
			// resource group list is reduced to a single SJmoRSGgetAllRsgs by
			// checkSJmoRSGgetAllRsgsInfo.
			List<SJmoPortDetail> portDtlList = SJctrReplicationUtility.getSJmoPortDetail(this);
			List<SJmoPortAttributeInfo> portAtrInfoList = SJctrRemoteReplicationUtility.getSJmoPortAttributeInfo(this);
			SJmoRemoteReplicationMRCUInfoMgr mrcuInfoMgr = SJctrRemoteReplicationUtility.getSJmoRemoteReplicationMRCUInfoMgr(this);
			SJmoSubsystemInfo subsysInfo = SJctrRemoteReplicationUtility.getSJmoSubsystemInfo(this);
			List<SJmoRSGgetAllRsgs> allRsgInfoList = SJctrReplicationUtility.getSJmoRSGgetAllRsgs(this);
			SJmoRSGgetAllRsgs allRsgInfo = SJctrReplicationUtility.checkSJmoRSGgetAllRsgsInfo(this, allRsgInfoList);
			List<SJmoLdevDetail> allLdev = SJctrReplicationUtility.getSJmoLdevDetail(this);
			
			// The per-CU records hold CU connections and the free record holds system connections;
			// both are counted below against their limits and reused later by the duplicate check.
			SJmoRemoteReplicationMRCUInfo mrcuInfoList[] = mrcuInfoMgr.getMRCUInfoList();
			SJmoRemoteReplicationMRCUInfo mrcuFreeInfo = mrcuInfoMgr.getMRCUFreeInfo();
			
			// Utility
			SJctrRemoteReplicationUtility remoteReplicaUty = getComUtility().getRemoteReplicationUtility();
			
			// Connection Type Model Set
			SJctrRadioButtonGroupDataModel connTypeRadio = SJctrRemoteConnectionUtility.getConnectionTypeRadio(this);
			// System type is the default; the checks below may disable it and move the selection
			// to CU.
			connTypeRadio.setSelect("COM_CONNECT_TYPE_SYS");
			
			//Connectable DKC Check
			if(checkSystemConnectionMAXCount(mrcuFreeInfo.getTrueCopyRCUInfoList())){
				connTypeRadio.setEnable("COM_CONNECT_TYPE_SYS", false);
				connTypeRadio.setSelect("COM_CONNECT_TYPE_CU");
			}
			//Connectable CU Check
			if(checkCUConnectionMAXCount(mrcuInfoList)){
				connTypeRadio.setEnable("COM_CONNECT_TYPE_CU", false);
			}
			
			//Connectable both Check
			if(!(connTypeRadio.isEnable("COM_CONNECT_TYPE_SYS")) && !(connTypeRadio.isEnable("COM_CONNECT_TYPE_CU"))){
				logUty.putlog("checkConstructData","System Connection and CU Connection is Maximum.");
				SJctrError err = new SJctrError(210, 22, 206019);
				SJcException exp = err.createException();
				throw exp;
			}
			//Create CU List
			List<String> localCUList = createLocalCUList(mrcuInfoList, allLdev);
			if(0 == localCUList.size()){
				connTypeRadio.setEnable("COM_CONNECT_TYPE_CU", false);
				if(!(connTypeRadio.isEnable("COM_CONNECT_TYPE_SYS"))){
					logUty.putlog("checkConstructData","System Connection is Maximum, and no available Local CU.");
					SJctrError err = new SJctrError(210, 22, 206020);
					SJcException exp = err.createException();
					throw exp;
				}
			}
			// Cached for chgConnectionTypeAction, which refills the local CU pull-down from it
			// without recomputing the list.
			putCache(KEY_AVA_LOCAL_CU_LIST, localCUList);
			
			//Create Local Port ID List
			SJctrResourceGroupUtility rsgUtil = new SJctrResourceGroupUtility(getOwner(), allRsgInfo);
			List<SJmoPortDetail> localPortIDList = SJctrRemoteReplicationUtility.createLocalPortIDList(portDtlList, portAtrInfoList, rsgUtil);
			if(0 == localPortIDList.size()){
				logUty.putlog("checkConstructData", "No available Local PortID.");
				SJctrError err = new SJctrError(210, 22, 206021);
				SJcException exp = err.createException();
				throw exp;
			}
			// Must be cached before createRemoteSysAndPathModel runs, because initRemotePathPanel
			// inside it throws when this list is missing.
			putCache(KEY_AVA_LOCAL_PORT_ID_LIST, localPortIDList);
			
			// The type is read back from the radio, after the checks above may have moved the
			// selection to CU.
			int connType = convConnectType(connTypeRadio.getSelect());
			if(connType == -1){
				throw SJctrRemoteReplicationUtility.createRemoteReplicationException(107002);
			}
			getManageData().setData(KEY_SELECTED_CONN_TYPE, connType);
			
			//Local Storage System Model Set
			SJctrLocalStorageSysDataModel localSysModel = SJctrRemoteConnectionUtility.getLocalStorageSysModel(this);
			// The local model ID is used both for the remote model combo and for the initial
			// remote storage and path panels.
			int localModelID = remoteReplicaUty.getModelIDfromSubsysInfo(subsysInfo);
			localSysModel.getManageData().setData("COM_LOCAL_MODEL", getOwner().getProductName());
			localSysModel.getManageData().setData("COM_LOCAL_SERIAL_NO", subsysInfo.getDKCSNString());
			SJctrComboBoxDataModel localCUPulldown = SJctrRemoteConnectionUtility.getLocalCUPullDownModel(this);
			createLocalCUPulldownList(localCUPulldown, localCUList, connType);
			
			//Create Remote model list
			createRemoteModelComboBox(localModelID, connType);
			
			//Create Remote Storage System Panel and Remote Path Panel
			createRemoteSysAndPathModel(localModelID, connType);
			
			//Options Panel initialization
			initOptionsPanel(connType);
			// Listeners come back on only after every panel has been built.
			enableEventListner();
			return true;
		
		}catch(SJcException e){
			// Any SJcException raised above is converted with code 107002 before it leaves the
			// page.
			throw SJctrRemoteReplicationUtility.convRReplicaLogicalErr(e, 107002);
		}
	}
	
	/**
	 * @return boolean
	 */
	@Override
	public boolean checkEndData() {
		
		// Reads every entry, converts it to numbers and builds one RCU record; any parse failure
		// or invalid selection raises 107003, and SJcExceptions from the steps are converted with
		// that same code.
		try{
			// Models
			SJctrRemoteStorageSysDataModel remoteSysModel = SJctrRemoteConnectionUtility.getRemoteStorageSysModel(this);
			SJctrRemoteConnectionUtility.getRemotePathModel(this);

			// Connect Type
			SJctrRadioButtonGroupDataModel connTypeRadio = SJctrRemoteConnectionUtility.getConnectionTypeRadio(this);
			int conType = convConnectType(connTypeRadio.getSelect());
			if(conType == -1){
				throw SJctrRemoteReplicationUtility.createRemoteReplicationException(107003);
			}
			// Defaults stand for fields the chosen type does not set: system connections keep
			// local and remote CU -1, four zero SSIDs and an SSID count of 0; CU connections keep
			// path group 0; ldkc is 0 for both.
			int localCU = -1;
			int remoteCU = -1;
			int ssid[] = new int[4];
			int pathGrp = 0;
			short ldkc = 0;
			int ssidCount = 0;
			
			if(conType == 0){
				// Local CU
				SJctrComboBoxDataModel localCUPulldown = SJctrRemoteConnectionUtility.getLocalCUPullDownModel(this);
				try{
					// CU values are hex text, so a selection of 0A parses to 10. A null selection
					// also lands in the catch, since Integer.parseInt throws NumberFormatException
					// for null.
					localCU = Integer.parseInt(localCUPulldown.getSelection(), 16);
				}catch(NumberFormatException ne){
					logUty.putlog("checkEndData","The error occurred at the Local CU getting. NumberFormatException : "+ne.getMessage());
					throw SJctrRemoteReplicationUtility.createRemoteReplicationException(107003);
				}
				
				// Remote CU
				SJctrTextBoxDataModel remoteCUTextBox = SJctrRemoteConnectionUtility.getRemoteCUTextModel(this);
				try{
					// The remote CU is read from the text box that createRemoteCUComboBox fills
					// with the combo selection, not from the combo itself.
					remoteCU = Integer.parseInt(remoteCUTextBox.getValue(), 16);
				}catch(NumberFormatException ne){
					logUty.putlog("checkEndData","The error occurred at the Remote CU getting. NumberFormatException : "+ne.getMessage());
					throw SJctrRemoteReplicationUtility.createRemoteReplicationException(107003);
				}
				// SSID count is the number of SSID rows shown, set to 1 by initSSIDPanel; unboxing
				// fails if the value was never set.
				ssidCount = (Integer)remoteSysModel.getManageData().getData("COM_DISP_SSID_COUNT");
				ssid = SJctrRemoteConnectionUtility.getSSIDListFromWizard(this);
			}else{
				// Path Group ID
				SJctrComboBoxDataModel pathGrpPulldown = SJctrRemoteConnectionUtility.getPathGroupIDPullDownModel(this);
				try{
					// Path group IDs are hex as well: 00 gives 0 and FF gives 255.
					pathGrp = Integer.parseInt(pathGrpPulldown.getSelection(),16);
				}catch(NumberFormatException ne){
					logUty.putlog("checkEndData","The error occurred at the PathGroupID getting. NumberFormatException : "+ne.getMessage());
					throw SJctrRemoteReplicationUtility.createRemoteReplicationException(107003);
				}
			}
			
			// get Remote Model
			int remoteModelID = getRemoteModelID();
			if(remoteModelID == -1){
				throw SJctrRemoteReplicationUtility.createRemoteReplicationException(107003);
			}
			
			// Remote Serial Number
			SJctrTextBoxDataModel snTextBox = SJctrRemoteConnectionUtility.getRemoteSerialNumberTextModel(this);
			String sn = snTextBox.getValue();
			// Example: model 6 with serial 123 becomes 00123.
			sn = toPaddingZeroSerialNumber(remoteModelID, sn);
					
			// Number of MIM min
			SJctrComboBoxDataModel minPathPulldown = SJctrRemoteConnectionUtility.getMinNumPathPullDownModel(this);
			// The key of the selected item is used here, while chgMinNumberPathAction parses the
			// item's label instead.
			int minPath = SJctrRemoteReplicationUtility.getSelectedComboboxKeyNum(minPathPulldown);
			
			// Port ID Pair
			int portID[][] = new int[8][2];	// Max : 8, local 00 - remote 00
			int portIDCount = 0;
			
			for(int pid=0;pid < 8;pid++){
				//Local PortID
				SJctrComboBoxDataModel localPortIDModel = SJctrRemoteConnectionUtility.getLocalPortIDPullDownModel(this, pid);
				SJctrComboBoxDataModel remotePortIDModel = SJctrRemoteConnectionUtility.getRemotePortIDPullDownModel(this, pid);
				
				// Select Check
				if((localPortIDModel.getSelectedIndex() != -1) && (remotePortIDModel.getSelectedIndex() != -1)){
					portIDCount++;
					portID[portIDCount -1][0] = SJctrRemoteReplicationUtility.getSelectedComboboxKeyNum(localPortIDModel);
					portID[portIDCount -1][1] = SJctrRemoteReplicationUtility.getSelectedComboboxKeyNum(remotePortIDModel);
				}
			}
			// Only the first portIDCount pairs are compared; a repeated local and remote pair
			// fails with 206080.
			if(SJctrRemoteReplicationUtility.chkRemoteConPortIDDuplicate(portID,portIDCount)){
				getLogUty().putlog("checkEndData", "Port ID Pair is duplicating.");
				SJctrError err = new SJctrError(210, 22, 206080);
				SJcException exp = err.createException();
				throw exp;
			}
			
			//RIO MIH Time
			SJctrTextBoxDataModel rioMIHTimeText = SJctrRemoteConnectionUtility.getRioMihTimeTextModel(this);
			int rioMIHTime = 0;
			try{
				// Decimal parse; empty or non-numeric text fails with 107003.
				rioMIHTime = Integer.parseInt(rioMIHTimeText.getValue());
			}catch(NumberFormatException ne){
				logUty.putlog("checkEndData","The error occurred at the RIO MIH TIME getting. NumberFormatException : "+ne.getMessage());
				throw SJctrRemoteReplicationUtility.createRemoteReplicationException(107003);
			}
			
			//Round TripTime
			SJctrTextBoxDataModel roundTripTimeText = SJctrRemoteConnectionUtility.getRoudTripTimeTextModel(this);
			int roundTripTime = 0;
			try{
				roundTripTime = Integer.parseInt(roundTripTimeText.getValue());
			}catch(NumberFormatException ne){
				logUty.putlog("checkEndData","The error occurred at the ROUND TRIP TIME getting. NumberFormatException : "+ne.getMessage());
				throw SJctrRemoteReplicationUtility.createRemoteReplicationException(107003);
			}
			
			//Freeze Option Model Set
			SJctrRadioButtonGroupDataModel freezeOptRadio = SJctrRemoteConnectionUtility.getFreezeOptionRadio(this);
			int freezeOpt = -1;
			// System connections always send FREEZE_OPT, 0; only CU connections take the radio,
			// where ENABLE gives 1 and DISABLE 0, and no selection gives -1 and an error.
			if(conType == 1){
				freezeOpt = FREEZE_OPT;
			}else{
				freezeOpt = convFreezeOption(freezeOptRadio.getSelect());
			}
			if(freezeOpt == -1){
				throw SJctrRemoteReplicationUtility.createRemoteReplicationException(107003);
			}
			
			// set RCU information
			SJmoRemoteReplicationRCUInfo rcuInfo = new SJmoRemoteReplicationRCUInfo();
			ArrayList<SJmoRemoteReplicationRCUPathInfo> pathInfoList = new ArrayList<SJmoRemoteReplicationRCUPathInfo>();
			SJmoRemoteReplicationRCUOptionInfo rCUOption = new SJmoRemoteReplicationRCUOptionInfo();
			
			// The connection type goes in as 1 for system and 0 for CU; CU numbers and SSIDs carry
			// the defaults above when the type does not use them.
			rcuInfo.setICUFree(conType);
			rcuInfo.setSCu((short)remoteCU);
			rcuInfo.setIControllerID(remoteModelID);
			rcuInfo.setSCUNo((short)localCU);
			rcuInfo.setStrSN(sn);
			rcuInfo.setINumofSSID(ssidCount);
			rcuInfo.setISSID(ssid);
			rcuInfo.setIRCUID(pathGrp);
			rcuInfo.setSLdkc(ldkc);
			
			// The short casts keep the low 16 bits of each port key.
			for(int pid=0;pid < portIDCount;pid++){
				SJmoRemoteReplicationRCUPathInfo pathInfo = new SJmoRemoteReplicationRCUPathInfo();
				pathInfo.setSPort((short)portID[pid][0]);
				pathInfo.setIRCUPortNo((short)portID[pid][1]);
				pathInfoList.add(pathInfo);
			}
			// Sorted by the path info's own ordering, so the stored list does not depend on which
			// rows the user filled first.
			Collections.sort(pathInfoList);
			
			rCUOption.setINumofMimPath(minPath);
			rCUOption.setIRIOMIHTime(rioMIHTime);
			rCUOption.setIRtTime(roundTripTime);
			rCUOption.setIFreezeOption(freezeOpt);
			
			rcuInfo.setPathInfoList(pathInfoList);
			rcuInfo.setRCUOption(rCUOption);
			
			// check doubling
			if(chkRCUInformationDuplicate(rcuInfo,conType)){
				getLogUty().putlog("checkEndData", "RCU is duplicating.");
				SJctrError err = new SJctrError(210, 22, 206082);
				SJcException exp = err.createException();
				throw exp;
			}
			
			// Set data
			List<SJmoRemoteReplicationRCUInfo> rcuInfoList = new ArrayList<SJmoRemoteReplicationRCUInfo>();
			rcuInfoList.add(rcuInfo);
			
			// confirm data
			SJctrAddRemoteConnectionConfirmData confirmData = new SJctrAddRemoteConnectionConfirmData();
			confirmData.setRCUInfo(rcuInfoList);
			
			List<SJctrAddRemoteConnectionConfirmData> confirmDataList = new ArrayList<SJctrAddRemoteConnectionConfirmData>();
			confirmDataList.add(confirmData);
			
			confirmData.setNeedData(this);
			putCache(SJctrAddRemoteConnectionConfirmData.class, confirmDataList);
			//Reset finish change check
			SJctrRemoteReplicationUtility.setFinishChangeCheck(this, false);
			return true;
		}catch(SJcException e){
			throw SJctrRemoteReplicationUtility.convRReplicaLogicalErr(e, 107003);
		}
	}
	
///////////////////////////////////////////////////////////////////////////////
//	Message Action Method																	//
///////////////////////////////////////////////////////////////////////////////
	/**
	 * Connection Type Changed
	 * @param event
	 * @param dstModel
	 */
	private void chgConnectionTypeAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel){
		try{
			disableEventListner();
			
			// The CU list cached at construction is reused; the port list is read from the cache
			// again later by initRemotePathPanel.
			List<String> localCUList = (List<String>)getCache(KEY_AVA_LOCAL_CU_LIST);
			getCache(KEY_AVA_LOCAL_PORT_ID_LIST);
			
			SJctrRadioButtonGroupDataModel connTypeRadio = SJctrRemoteConnectionUtility.getConnectionTypeRadio(this);
			// The new type is written to manage data before the panels are rebuilt, so later reads
			// see it.
			int connType = convConnectType(connTypeRadio.getSelect());
			if(connType == -1){
				throw SJctrRemoteReplicationUtility.createRemoteReplicationException(107004);
			}
			getManageData().setData(KEY_SELECTED_CONN_TYPE, connType);
			
			SJmoSubsystemInfo subsysInfo = SJctrRemoteReplicationUtility.getSJmoSubsystemInfo(this);
			SJctrRemoteReplicationUtility remoteReplicaUty = getComUtility().getRemoteReplicationUtility();
			SJctrComboBoxDataModel localCUPulldown = SJctrRemoteConnectionUtility.getLocalCUPullDownModel(this);
			// The remote model combo and panels are reset to the local model ID, as at
			// construction, so a type change discards any remote model choice and typed serial
			// number.
			int localModelID = remoteReplicaUty.getModelIDfromSubsysInfo(subsysInfo);
			
			//--- Local Panel ---//
			//Local CU
			createLocalCUPulldownList(localCUPulldown, localCUList, connType);
				
			//--- Remote Panel ---//
			//Create Remote Model Combo
			createRemoteModelComboBox(localModelID, connType);
			
			//--- Remote Storage System Panel and Remote Paths Panel ---//
			initRemoteSysAndPathModel(localModelID, connType);
			
			// Options Panel
			initOptionsPanel(connType);
			// Listeners return before the footer update and before every model is marked dirty.
			enableEventListner();
			updateFooter();
			setDirtyAll();
			
		}catch(SJcException e){
			throw SJctrRemoteReplicationUtility.convRReplicaLogicalErr(e, 107004);
		}
	}
	
	/**
	 * Model Name Change
	 * @param event
	 * @param dstModel
	 */
	private void chgModelAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel){
		try{
			disableEventListner();
			// Only the remote storage and path panels are reset here; the connection type and
			// local panel stay as they are.
			SJctrRadioButtonGroupDataModel connTypeRadio = SJctrRemoteConnectionUtility.getConnectionTypeRadio(this);
			int connType = convConnectType(connTypeRadio.getSelect());
			if(connType == -1){
				throw SJctrRemoteReplicationUtility.createRemoteReplicationException(107004);
			}
			// The model is taken from the text box; an empty text yields -1 and raises 107004.
			int remoteModelID = getRemoteModelID();
			if(remoteModelID == -1){
				throw SJctrRemoteReplicationUtility.createRemoteReplicationException(107004);
			}
			// Stored so that path rows added afterwards use the chosen model.
			getManageData().setData(KEY_SELECTED_MODEL_ID, remoteModelID);
			
			//Remote Storage System Panel and Remote Paths Panel
			initRemoteSysAndPathModel(remoteModelID, connType);
			enableEventListner();
			updateFooter();
			setDirtyAll();
			
		}catch(SJcException e){
			throw SJctrRemoteReplicationUtility.convRReplicaLogicalErr(e, 107004);
		}
	}	
	
	/**
	 * Remove Remote SSID
	 * @param event
	 * @param dstModel
	 */
	private void removeSSIDAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
		try{
			disableEventListner();
			SJctrSimpleDataModel selectIndexModel = (SJctrSimpleDataModel)getDataObjectModel(KEY_SELECT_INDEX_MODEL);
			// The row index was stored by the select-index model's listener just before
			// PUSH_REMOVE_SSID fired; a null here raises 107004.
			Integer ssidIndex = (Integer) selectIndexModel.getManageData().getData(KEY_SELECT_INDEX);
			if(ssidIndex == null){
				throw SJctrRemoteReplicationUtility.createRemoteReplicationException(107004);
			}
			SJctrRemoteConnectionUtility.removeSSIDPanel(this, ssidIndex);
			enableEventListner();
			updateFooter();
			setDirtyAll();
		}catch(SJcException e){
			throw SJctrRemoteReplicationUtility.convRReplicaLogicalErr(e, 107004);
		}
	}
	
	/**
	 * Add Remote SSID
	 * @param event
	 * @param dstModel
	 */
	private void addSSIDAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel){
		try{
			// Runs with listeners muted like the other actions, then refreshes the footer and
			// marks all models dirty.
			disableEventListner();
			SJctrRemoteConnectionUtility.addSSIDPanel(this);
			enableEventListner();
			updateFooter();
			setDirtyAll();
		}catch(SJcException e){
			throw SJctrRemoteReplicationUtility.convRReplicaLogicalErr(e, 107004);
		}
	}

	/**
	 * Numbers of MIM min Changed
	 * @param event
	 * @param dstModel
	 */
	private void chgMinNumberPathAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel){
		try{
			disableEventListner();
			//Current Path Count
			SJctrRemotePathDataModel remotePathModel = SJctrRemoteConnectionUtility.getRemotePathModel(this);
			// Current shown path count, first set to 2 by initRemotePathPanel; unboxing fails if
			// it was never set.
			int pathCount = (Integer)remotePathModel.getManageData().getData("COM_DISP_PATH_COUNT");
			
			SJctrComboBoxDataModel minimumPathCombo = SJctrRemoteConnectionUtility.getMinNumPathPullDownModel(this);
			// The label of the selected item is parsed as decimal; createMinPathPullDown writes
			// labels 1 to 8.
			String minimumPathCountStr = SJctrComboBoxDataModel.Item.getLabel(minimumPathCombo.getItem(minimumPathCombo.getSelection()));
			int minimumPathCount = 0;
			try{
				minimumPathCount = Integer.parseInt(minimumPathCountStr);
			}catch(NumberFormatException ne){
				throw SJctrRemoteReplicationUtility.createRemoteReplicationException(107004);
			}
			
			// Example: 2 rows shown and a minimum of 5 adds 3 rows through addPathPanel; a minimum
			// at or below the row count adds nothing.
			if(pathCount < minimumPathCount){
				int addPathCount = minimumPathCount - pathCount;
				@SuppressWarnings("unchecked")
				List<SJmoPortDetail> localPortIDList = (List<SJmoPortDetail>)getCache(KEY_AVA_LOCAL_PORT_ID_LIST);
				if(localPortIDList == null){
					throw SJctrRemoteReplicationUtility.createRemoteReplicationException(107004);
				}
				// Unboxed directly, so the model ID must already have been stored by
				// createRemoteModelComboBox or chgModelAction.
				int modelID = (Integer)getManageData().getData(KEY_SELECTED_MODEL_ID);
				for(int addIndex = 0; addIndex < addPathCount; addIndex++){
					SJctrRemoteConnectionUtility.addPathPanel(this,modelID, localPortIDList, getComUtility());
				}
			}
			enableEventListner();
			updateFooter();
			setDirtyAll();
		}catch(SJcException e){
			throw SJctrRemoteReplicationUtility.convRReplicaLogicalErr(e, 107004);
		}
	}
	
	/**
	 * Remove Remote Path
	 * @param event
	 * @param dstModel
	 */
	private void removeRemotePathAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel){
		try{
			disableEventListner();
			SJctrSimpleDataModel selectIndexModel = (SJctrSimpleDataModel)getDataObjectModel(KEY_SELECT_INDEX_MODEL);
			// Same handshake as SSID removal: the index was stored just before PUSH_REMOVE_PATH
			// fired, and a null raises 107004.
			Integer pathIndex = (Integer) selectIndexModel.getManageData().getData(KEY_SELECT_INDEX);
			if(pathIndex == null){
				throw SJctrRemoteReplicationUtility.createRemoteReplicationException(107004);
			}
			
			SJctrRemoteConnectionUtility.removePathPanel(this, pathIndex);
			enableEventListner();
			updateFooter();
			setDirtyAll();
			
		}catch(SJcException e){
			throw SJctrRemoteReplicationUtility.convRReplicaLogicalErr(e, 107004);
		}
	}
	
	/**
	 * Add Remote Path
	 * @param event
	 * @param dstModel
	 */
	private void addPathAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel){
		try{
			disableEventListner();
			@SuppressWarnings("unchecked")
			List<SJmoPortDetail> localPortIDList = (List<SJmoPortDetail>)getCache(KEY_AVA_LOCAL_PORT_ID_LIST);
			Integer modelID = (Integer)getManageData().getData(KEY_SELECTED_MODEL_ID);
			// Both the port cache and the model ID are checked here, and either one missing raises
			// 107004.
			if((localPortIDList == null) || (modelID == null)){
				throw SJctrRemoteReplicationUtility.createRemoteReplicationException(107004);
			}
			SJctrRemoteConnectionUtility.addPathPanel(this,modelID, localPortIDList, getComUtility());
			enableEventListner();
			updateFooter();
			setDirtyAll();
		}catch(SJcException e){
			throw SJctrRemoteReplicationUtility.convRReplicaLogicalErr(e, 107004);
		}
	}
	
///////////////////////////////////////////////////////////////////////////////
//	Class Method																							//
///////////////////////////////////////////////////////////////////////////////
	/**
	 * System Connection count check
	 * @param rcuInfo
	 * @return boolean
	 */
	private boolean checkSystemConnectionMAXCount(List<SJmoRemoteReplicationRCUInfo> rcuInfo){
		boolean bSystem = false;
		// Example: 63 system connections return false, 64 or more return true.
		if(64 <= rcuInfo.size()){
			bSystem = true;
		}
		return bSystem;
	}
	
	/**
	 * CU System Connection count check
	 * @param mrcuInfoList
	 * @return boolean
	 */
	private boolean checkCUConnectionMAXCount(SJmoRemoteReplicationMRCUInfo[] mrcuInfoList){
		boolean bCU = false;
		int connCount = 0;
		
		// Null slots are skipped and the connection lists of all CUs are summed; for example 255
		// CUs with 4 connections each sum to 1020 and return true.
		for(int cuIndex =0; cuIndex < mrcuInfoList.length; cuIndex++){
			SJmoRemoteReplicationMRCUInfo mrcuInfo = mrcuInfoList[cuIndex];
			if(null != mrcuInfo){
				connCount = connCount + mrcuInfo.getTrueCopyRCUInfoList().size();
			}
		}
		if(1020 <= connCount){
			bCU = true;
		}
		return bCU;
	}
	
	/**
	 * create local cu
	 * @param mrcuInfoList
	 * @param allLdev
	 * @return list of available local CU numbers
	 */
	private List<String> createLocalCUList(SJmoRemoteReplicationMRCUInfo[] mrcuInfoList, List<SJmoLdevDetail> allLdev){
		List<String> localCUList = new ArrayList<String>();
		// cuList holds the CUs that have LDEVs, as reported by getMFLDEVExistCuList; binarySearch
		// on it gives a correct answer only when the list is in ascending order.
		List<Short> cuList = SJctrRemoteReplicationUtility.getMFLDEVExistCuList(allLdev);
		
		for(int cuIndex =0; cuIndex < mrcuInfoList.length; cuIndex++){
			SJmoRemoteReplicationMRCUInfo mrcuInfo = mrcuInfoList[cuIndex];
			if(null != mrcuInfo){
				// A CU stays available while it has fewer than 4 connections, so 3 keeps it and 4
				// drops it; kept CUs are written as two-digit hex in MRCU array order.
				if(4 > mrcuInfo.getTrueCopyRCUInfoList().size()){
					int index = Collections.binarySearch(cuList, Short.valueOf(mrcuInfo.getSCu()));
					if(index >= 0){
						localCUList.add(SJctrComUtility.toHexString(mrcuInfo.getSCu(), 2, true));
					}
				}
			}
		}
		return localCUList;
	}
	
	/**
	 * create local cu pull down list 
	 * @param comboObj
	 * @param cuList
	 * @param connType
	 */
	private void createLocalCUPulldownList(SJctrComboBoxDataModel comboObj, List<String> cuList, int connType){
		
		// Clear
		comboObj.removeAllItems();
		
		// Show Local CU combo
		if(connType == 1){
			// System type shows a single disabled '-' placeholder; CU type lists the cached CUs
			// enabled and selects the first one.
			comboObj.addItem("-");
			comboObj.setEnable(false);
			comboObj.setSelectedIndex(0);
		}else{
			for(String strCuNo : cuList){
				comboObj.addItem(strCuNo);
			}
			comboObj.setEnable(true);
			comboObj.setSelectedIndex(0);
		}
	}
	
	/**
	 * create remote model name list
	 * @param modelID
	 * @param connType
	 */
	private void createRemoteModelComboBox(int modelID, int connType){
		// The remote model list, the cached model-name map and the model text are built together,
		// since getRemoteModelID matches the text against that map.
		SJctrComboBoxDataModel remoteModelCombo = SJctrRemoteConnectionUtility.getRemoteModelComboModel(this);
		SJctrTextBoxDataModel remoteText = SJctrRemoteConnectionUtility.getRemoteModelTextModel(this);
		
		HashMap<Integer, String[]> modelNameMap = new HashMap<Integer, String[]>();
		// The map has one entry, model 18, whose slot 0 is the text 18 and slot 1 the name from
		// getModelNameString.
		String[] modelNameHM800 = {Integer.toString(18), SJctrRemoteReplicationUtility.getModelNameString(18, getComUtility())};
		modelNameMap.put(18, modelNameHM800);
		
		List<HashMap<Integer, String[]>> modelList = new ArrayList<HashMap<Integer,String[]>>();
		modelList.add(modelNameMap);
		putCache(KEY_REMOTE_MODEL_NAME_LIST, modelList);
		
		remoteModelCombo.removeAllItems();
		remoteModelCombo.addItem(modelNameMap.get(Integer.valueOf(18))[MODEL_NAME_MAP_ID],modelNameMap.get(Integer.valueOf(18))[MODEL_NAME_MAP_NAME]);
		// Selection is made by the model ID as text, the same form stored in slot 0 of the map.
		remoteModelCombo.setSelection(Integer.toString(modelID));
		// A model the map does not name is shown by its model ID, the form getRemoteModelID reads back.
		String[] modelName = modelNameMap.get(modelID);
		remoteText.setValue(modelName != null ? modelName[MODEL_NAME_MAP_NAME] : Integer.toString(modelID));
		// The add-path actions read this key to build rows for the current model.
		getManageData().setData(KEY_SELECTED_MODEL_ID, modelID);
		
		remoteModelCombo.setEnable(true);
		
		//Remote Model Min/Max on Remote Storage System Panel
		SJctrRemoteStorageSysDataModel remoteSysModel = SJctrRemoteConnectionUtility.getRemoteStorageSysModel(this);
		// The remote model range label is fixed text whatever the model.
		remoteSysModel.getManageData().setData("COM_REMOTE_MODEL_MIN_MAX", "(6-255)");
	}
	
	/**
	 * create remote storage system panel et remote path panel
	 * @param modelID
	 * @param connectType
	 */
	private void createRemoteSysAndPathModel(int modelID, int connectType){
		
		// Common
		commonRemoteSysAndPathModel(modelID, connectType);
		
		// Number of MIM Path min
		SJctrComboBoxDataModel minPathPulldown = SJctrRemoteConnectionUtility.getMinNumPathPullDownModel(this);
		// Items 1 to 8 are appended; this is the only call that fills the pull-down.
		createMinPathPullDown(minPathPulldown, 1, 8);
	}
	
	/**
	 * init remote storage system panel et remote path panel
	 * @param modelID
	 * @param connectType
	 */
	private void initRemoteSysAndPathModel(int modelID, int connectType){
		// Common
		commonRemoteSysAndPathModel(modelID, connectType);
		
		// Number of MIM Path Min
		SJctrComboBoxDataModel minPathPulldown = SJctrRemoteConnectionUtility.getMinNumPathPullDownModel(this);
		// Items kept from construction stay; only the first one, a minimum of 1, is reselected.
		minPathPulldown.setSelectedIndex(0);

	}
	
	/**
	 * common init remote storage system panel et remote path panel
	 * @param modelID
	 * @param connectType
	 */
	private void commonRemoteSysAndPathModel(int modelID, int connectType){
		// Serial Number Min Max
		String serialMinMax = "?";
		// Default serial label for models not named below depends on isHM: (0-999999) when it is
		// true, (0-99999) otherwise.
		if(SJctrDataController.isHM()){
			serialMinMax = "(0-" +SJctrComUtility.toPaddingZeroString(999999, 6)+ ")";
		}else{
			serialMinMax = "(0-" +SJctrComUtility.toPaddingZeroString(99999, 5)+ ")";
		}
		
		// Remote CU Min Max
		int cuComboMax = 254;
		int cuComboMin = 0;
		
		// Display Type
		int displayType = 255;
		
		// Known model IDs override the serial label, CU range and display type; for example 19
		// gives (200001-265535) and CUs 0 to 63, 18 keeps CUs 0 to 254, and any other ID keeps
		// display type 255.
		switch(modelID){
			case 6:
				displayType = 6;
				serialMinMax = "(1-" +SJctrComUtility.toPaddingZeroString(99999, 5)+ ")";
				cuComboMin = 0;
				cuComboMax = 254;
				break;
			case 7:
				displayType = 7;
				serialMinMax = "(1-" +SJctrComUtility.toPaddingZeroString(99999, 5)+ ")";
				cuComboMin = 0;
				cuComboMax = 254;
				break;
			case 19:
				displayType = 19;
				serialMinMax = "(200001-" +SJctrComUtility.toPaddingZeroString(265535, 6)+ ")";
				cuComboMin = 0;
				cuComboMax = 63;
				break;
			case 18:
				displayType = 18;
				serialMinMax = "(400001-" +SJctrComUtility.toPaddingZeroString(499999, 6)+ ")";
				break;
			default:
				break;
		}
		
		SJctrRemoteStorageSysDataModel remoteSysModel = SJctrRemoteConnectionUtility.getRemoteStorageSysModel(this);
		SJctrRemotePathDataModel remotePathModel = SJctrRemoteConnectionUtility.getRemotePathModel(this);
		
		// Serial Number
		SJctrTextBoxDataModel serialNumberText = SJctrRemoteConnectionUtility.getRemoteSerialNumberTextModel(this);
		// The serial text is emptied on every reset, so a type or model change discards the typed
		// serial number.
		serialNumberText.setValue("");
		remoteSysModel.getManageData().setData("COM_REMOTE_SERIAL_NO_MIN_MAX", serialMinMax);
		
		// Remote CU
		createRemoteCUComboBox(cuComboMin, cuComboMax, connectType);
		
		// SSID
		initSSIDPanel(connectType);
		
		// Path Group ID
		SJctrComboBoxDataModel pathGroupIDPulldown = SJctrRemoteConnectionUtility.getPathGroupIDPullDownModel(this);
		// The path group pull-down is refilled for both types; createPathGroupPullDown decides
		// which type gets real values.
		createPathGroupPullDown(pathGroupIDPulldown, 0, 255, connectType);
		
		// Set labels
		if(connectType == 1){
			// The minimum-path help text is shown for system connections only and blanked for CU
			// connections.
			remotePathModel.getManageData().setData("COM_MIN_NUM_OF_PATHS_HELP", getComUtility().getGuidance("MIN_NUM_PATH_EXPLAIN"));
		}else{
			remotePathModel.getManageData().setData("COM_MIN_NUM_OF_PATHS_HELP", "");
		}
		// The display type, not the model ID itself, decides how the port rows are built; unknown
		// models pass 255.
		initRemotePathPanel(displayType);
	}
	
	/**
	 * create remote cu list
	 * @param min
	 * @param max
	 * @param connType
	 */
	private void createRemoteCUComboBox(int min, int max, int connType){
		SJctrRemoteStorageSysDataModel remoteSysModel = SJctrRemoteConnectionUtility.getRemoteStorageSysModel(this);
		// Get CU Combo Box Model
		SJctrComboBoxDataModel remoteCUCombo = SJctrRemoteConnectionUtility.getRemoteCUComboModel(this);
		remoteCUCombo.removeAllItems();
		
		// Create CU Pull down
		if(connType == 1){
			// System type: a disabled '-' with the label (-); the remote CU text box is left as it
			// was.
			remoteCUCombo.addItem("-");
			remoteCUCombo.setEnable(false);
			remoteCUCombo.setSelectedIndex(0);
			remoteSysModel.getManageData().setData("COM_REMOTE_CU_MIN_MAX","(-)");
		}else{
			// Example: min 0 and max 63 add 64 items, the two-digit hex forms of 0 to 63, and the
			// label shows the two ends in hex.
			for(int i = min; i <= max; i++){
				String str = SJctrComUtility.toHexString(i, 2, true);
				remoteCUCombo.addItem(str);
			}
			remoteCUCombo.setEnable(true);
			remoteCUCombo.setSelectedIndex(0);
			remoteSysModel.getManageData().setData("COM_REMOTE_CU_MIN_MAX","(" +SJctrComUtility.toHexString(min, 2, true)+ "-" +SJctrComUtility.toHexString(max, 2, true)+ ")");
			
			// Set text box
			SJctrTextBoxDataModel remoteCUText = (SJctrTextBoxDataModel)remoteSysModel.getDataModel("COM_REMOTE_CU_VALU");
			// The text box mirrors the first item, and that text is what checkEndData parses as
			// the remote CU.
			remoteCUText.setValue(remoteCUCombo.getSelection());
		}
	}
	
	/**
	 * init remote storage ssid list
	 * @param connType
	 */
	private void initSSIDPanel(int connType){
		// Init SSID TextBox Display Count
		SJctrRemoteStorageSysDataModel remoteModel = SJctrRemoteConnectionUtility.getRemoteStorageSysModel(this);
		// Resets the shown SSID count to 1; only the first INITIAL_SSID_TEXTBOX_COUNT rows are
		// cleared and re-enabled.
		remoteModel.getManageData().setData("COM_DISP_SSID_COUNT", INITIAL_SSID_TEXTBOX_COUNT);
		
		for(int sid = 0; sid < INITIAL_SSID_TEXTBOX_COUNT; sid++){
			// SSID Text
			SJctrTextBoxDataModel ssidTxt = SJctrRemoteConnectionUtility.getRemoteSSIDTextModel(this, sid);
			ssidTxt.setValue("");
			
			// Add button
			SJctrButtonDataModel addButton = SJctrRemoteConnectionUtility.getRemoteAddSSIDButtonModel(this);
			
			// Min Max
			SJctrRemoteSSIDDataModel ssid = SJctrRemoteConnectionUtility.getRemoteSSIDModel(this, sid);
			// Display type : ON/OFF
			if(connType == 1){
				// System type disables the row and the add button and shows (-) as the range; CU
				// type enables them and shows the utility's SSID range string.
				ssidTxt.setEnable(false);
				addButton.setEnable(false);
				ssid.getManageData().setData("COM_REMOTE_TEXT_SSID_MIN_MAX", "(" + "-" + ")");
				
			}else{
				ssidTxt.setEnable(true);
				addButton.setEnable(true);
				ssid.getManageData().setData("COM_REMOTE_TEXT_SSID_MIN_MAX",SJctrRemoteConnectionUtility.getSSIDEnableRangeString());
			}
		}
	}
	
	/**
	 * create path group list
	 * @param comboObj
	 * @param min
	 * @param max
	 * @param connType
	 */
	private void createPathGroupPullDown(SJctrComboBoxDataModel comboObj, int min, int max, int connType){
		comboObj.removeAllItems();
		// Display type : ON/OFF
		if(connType == 1){
			// System type lists 0 to 255 as two-digit hex, 256 items; CU type gets a single
			// disabled '-'. Index 0 is selected in both, so a system connection defaults to group
			// 0.
			for(int i = min; i <= max; i++){
				String str = SJctrComUtility.toHexString(i, 2, true);
				comboObj.addItem(str);
			}
			comboObj.setEnable(true);
		}else{
			comboObj.addItem("-");
			comboObj.setEnable(false);
		}
		comboObj.setSelectedIndex(0);
	}
	
	/**
	 * create numbers of MIM min list
	 * @param comboObj
	 * @param min
	 * @param max
	 */
	private void createMinPathPullDown(SJctrComboBoxDataModel comboObj, int min, int max){
		// Labels are decimal text; the pull-down is not cleared first, so each call appends to
		// what is already there.
		for(int i = min; i <= max; i++){
			String str = SJctrComUtility.toDecString(i);
			comboObj.addItem(str);
		}
		comboObj.setEnable(true);
		comboObj.setSelectedIndex(0);
	}
	
	/**
	 * init remote path panel (clears the port ID areas and creates the initial ones)
	 * @param remoteModelID
	 */
	private void initRemotePathPanel(int remoteModelID){
		@SuppressWarnings("unchecked")
		List<SJmoPortDetail> localPortIDList = (List<SJmoPortDetail>)getCache(KEY_AVA_LOCAL_PORT_ID_LIST);
		int pid = 0;
		
		// All 8 port rows are cleared first, the same 8 rows checkEndData scans.
		for(int i=0;i < 8;i++){
			//Local PortID
			SJctrComboBoxDataModel initLcoalPortcomboObj = SJctrRemoteConnectionUtility.getLocalPortIDPullDownModel(this, i);
			SJctrComboBoxDataModel initRemotePortcomboObj = SJctrRemoteConnectionUtility.getRemotePortIDPullDownModel(this, i);
			SJctrTextBoxDataModel initRemotePortIDTextObj = SJctrRemoteConnectionUtility.getRemotePortIDTextModel(this, i);
			
			initLcoalPortcomboObj.removeAllItems();
			initRemotePortcomboObj.removeAllItems();
			initRemotePortIDTextObj.setValue("");
		}
		// Rows 0 and 1 are then created from the cached ports; after the loop pid is 2, which
		// becomes the shown path count. Without the port cache the rows stay cleared and 107004 is
		// raised.
		if(localPortIDList != null){
			for(pid = 0; pid < INITIAL_PORTID_AREA_COUNT; pid++){
				// Addition
				SJctrRemoteConnectionUtility.createPortIDPanel(this, remoteModelID, localPortIDList, getComUtility(),pid);
			}
			SJctrRemotePathDataModel pathModel = SJctrRemoteConnectionUtility.getRemotePathModel(this);
			pathModel.getManageData().setData("COM_DISP_PATH_COUNT", pid);
		}else{
			throw SJctrRemoteReplicationUtility.createRemoteReplicationException(107004);
		}
	}
	
	/**
	 * init remote Options panel
	 * @param connType
	 */
	private void initOptionsPanel(int connType){
		//Rio MIH Time
		SJctrTextBoxDataModel rioMIHTimeText = SJctrRemoteConnectionUtility.getRioMihTimeTextModel(this);
		// RIO MIH time resets to 15, with the text box range set to 10 through 100.
		rioMIHTimeText.setValue(Integer.toString(15));
		rioMIHTimeText.setMin(Integer.toString(10));
		rioMIHTimeText.setMax(Integer.toString(100));
		
		//Round Trip Time
		SJctrTextBoxDataModel roundTripTimeTxt = SJctrRemoteConnectionUtility.getRoudTripTimeTextModel(this);
		
		// Round trip time resets to 1 and its label to the guidance text.
		roundTripTimeTxt.setValue(Integer.toString(1));
		roundTripTimeTxt.setLabel(getComUtility().getGuidance("ROUND_TRIP_TIME_EXPLAIN"));
		
		//Freeze Option Model Set
		SJctrRadioButtonGroupDataModel freezeOptionRadio = SJctrRemoteConnectionUtility.getFreezeOptionRadio(this);
		// System type only disables the freeze radio and leaves its selection; CU type resets it
		// to DISABLE and enables it.
		if(connType == 1){
			freezeOptionRadio.setEnable(false);
		}else{
			freezeOptionRadio.setSelect("COM_DISABLE");
			freezeOptionRadio.setEnable(true);
		}
	}
	
	/**
	 * convert connection type
	 * @param strConnType
	 * @return int
	 */
	private int convConnectType(String strConnType){
		int connType = -1;
		// Null gives -1 without a log line; an unknown key logs and gives -1. Every caller treats
		// -1 as an error.
		if(null != strConnType){
			if(strConnType.equals("COM_CONNECT_TYPE_SYS")){
				connType = 1;// System model
			}else if(strConnType.equals("COM_CONNECT_TYPE_CU")){
				connType = 0;// CU model
			}else{
				logUty.putlog("convConnectType", "Connection Type can not change.");
			}
		}
		return connType;
	}
	
	/**
	 * convert freeze option
	 * @param strFreezeOpt
	 * @return int
	 */
	private int convFreezeOption(String strFreezeOpt){
		int freezeOpt = -1;
		// Same mapping rule as convConnectType: null or an unknown key gives -1, which
		// checkEndData turns into 107003.
		if(null != strFreezeOpt){
			if(strFreezeOpt.equals("COM_ENABLE")){
				freezeOpt =1;// enable model
			}else if(strFreezeOpt.equals("COM_DISABLE")){
				freezeOpt = 0;// disable model
			}else{
				logUty.putlog("convFreezeOption", "Freeze Option can not change.");
			}
		}
		return freezeOpt;
	}
	
	/**
	 * get remote model ID / getting from remote model text
	 * @return modelID
	 */
	private int getRemoteModelID(){
		
		int remoteModelID = -1;
		SJctrTextBoxDataModel remoteModelText = SJctrRemoteConnectionUtility.getRemoteModelTextModel(this);
		String modelName = remoteModelText.getValue();
		
		// Empty or null text returns -1 at once, and a missing cache also ends in -1.
		if(modelName == null || modelName.equals("")){
			return remoteModelID;
		}
		
		@SuppressWarnings("unchecked")
		List<HashMap<Integer,String[]>> modelNameList = (List<HashMap<Integer,String[]>>)getCache(KEY_REMOTE_MODEL_NAME_LIST);
		
		if(modelNameList != null){
			HashMap<Integer,String[]> modelNameMap = modelNameList.get(0);
			if(modelNameMap != null){
				// The text may match either form of the single mapped entry, so the text 18 and
				// the model name both give 18. Key 18 is read without a check;
				// createRemoteModelComboBox, the only writer of this cache, always puts it in.
				if(modelName.equals(modelNameMap.get(18)[MODEL_NAME_MAP_ID]) == true
				|| modelName.equals(modelNameMap.get(18)[MODEL_NAME_MAP_NAME]) == true){
					remoteModelID = 18;
				}else{
					// Otherwise the text holds the model ID itself
					try{
						// Example: text 7 gives 7; text that is neither a mapped form nor a number
						// raises 107004.
						remoteModelID = Integer.parseInt(modelName);
					}catch(NumberFormatException ne){
						logUty.putlog("getRemoteModelID","The error occurred at the Remote Model ID changing. NumberFormatException : "+ne.getMessage());
						throw SJctrRemoteReplicationUtility.createRemoteReplicationException(107004);
					}
				}
			}
		}
		return remoteModelID;
	}
	
	/**
	 * disable Event Listner. doing at checkConstruct and ChangEvent(DropDown Event).
	 */
	private void disableEventListner(){
		//Remote Connection Type
		SJctrRadioButtonGroupDataModel radConnType = SJctrRemoteConnectionUtility.getConnectionTypeRadio(this);
		//Model Name Combo Box event Listner
		SJctrSimpleDataModel comboModel = (SJctrSimpleDataModel)getDataObjectModel(KEY_MODEL_NAME_CHANGE_EVENT);
		//Numbers of MIM min ComboBox Event Listner
		SJctrComboBoxDataModel comboMinPath = SJctrRemoteConnectionUtility.getMinNumPathPullDownModel(this);
		//Remove Button Event Listner
		SJctrSimpleDataModel buttonRemove = (SJctrSimpleDataModel)getDataObjectModel(KEY_SELECT_INDEX_MODEL);
		//Add SSID Button EventListner
		SJctrButtonDataModel buttonAddSSID = SJctrRemoteConnectionUtility.getRemoteAddSSIDButtonModel(this);
		// Add Path Button Event Listner
		SJctrButtonDataModel buttonAddPath = SJctrRemoteConnectionUtility.getRemoteAddPathButtonModel(this);
		
		
		// Mutes the six models whose events start message actions: connection type, model name
		// change, minimum paths, the select-index model for removals, and the add SSID and add
		// path buttons; enableEventListner switches on the same six.
		radConnType.setEnableListener(false);
		comboModel.setEnableListener(false);
		comboMinPath.setEnableListener(false);
		buttonRemove.setEnableListener(false);
		buttonAddSSID.setEnableListener(false);
		buttonAddPath.setEnableListener(false);
	}
	
	/**
	 * enable Event Listner. doing at checkConstruct and ChangEvent(DropDown Event).
	 */
	private void enableEventListner(){
		//Remote Connection Type
		SJctrRadioButtonGroupDataModel radConnType = SJctrRemoteConnectionUtility.getConnectionTypeRadio(this);
		//Model Name Combo Box event Listner
		SJctrSimpleDataModel comboModel = (SJctrSimpleDataModel)getDataObjectModel(KEY_MODEL_NAME_CHANGE_EVENT);
		//Numbers of MIM min ComboBox Event Listner
		SJctrComboBoxDataModel comboMinPath = SJctrRemoteConnectionUtility.getMinNumPathPullDownModel(this);
		//Remove Button Event Listner
		SJctrSimpleDataModel buttonRemove = (SJctrSimpleDataModel)getDataObjectModel(KEY_SELECT_INDEX_MODEL);
		//Add SSID Button EventListner
		SJctrButtonDataModel buttonAddSSID = SJctrRemoteConnectionUtility.getRemoteAddSSIDButtonModel(this);
		// Add Path Button Event Listner
		SJctrButtonDataModel buttonAddPath = SJctrRemoteConnectionUtility.getRemoteAddPathButtonModel(this);
		
		
		radConnType.setEnableListener(true);
		comboModel.setEnableListener(true);
		comboMinPath.setEnableListener(true);
		buttonRemove.setEnableListener(true);
		buttonAddSSID.setEnableListener(true);
		buttonAddPath.setEnableListener(true);
	}
	
	/**
	 * check doubling system/CU information
	 * @param chkRCUInfo
	 * @param conType
	 * @return boolean
	 */
	private boolean chkRCUInformationDuplicate(SJmoRemoteReplicationRCUInfo chkRCUInfo, int conType){
		
		// A null record is logged and raises 107001.
		if(null == chkRCUInfo){
			SJctrLogUty.error("SJctrRemoteReplicationUtility","chkRCUInformationDuplicate", "chkRCUInfo is null.");
			throw SJctrRemoteReplicationUtility.createRemoteReplicationException(107001);
		}
		
		boolean result= false;
		SJmoRemoteReplicationMRCUInfoMgr mrcuInfoMgr = SJctrRemoteReplicationUtility.getSJmoRemoteReplicationMRCUInfoMgr(this);
		
		// CU connection
		if(conType == 0){
			SJmoRemoteReplicationMRCUInfo[] mrcuInfoList = mrcuInfoMgr.getMRCUInfoList();
			for(int cuIndx =0; cuIndx < mrcuInfoList.length; cuIndx++){
				SJmoRemoteReplicationMRCUInfo mrcuInfo = mrcuInfoList[cuIndx];
				if(null != mrcuInfo){
					List<SJmoRemoteReplicationRCUInfo> cuRCUInfoList = mrcuInfo.getTrueCopyRCUInfoList();
					if(cuRCUInfoList.size() != 0){
						// binarySearch needs a sorted list, so each list is sorted first by the
						// RCU record's own ordering; a record counts as a duplicate when compareTo
						// reports it equal to an existing one.
						Collections.sort(cuRCUInfoList);
						int index = Collections.binarySearch(cuRCUInfoList, chkRCUInfo);
						if(index >= 0){
							result = true;
							return result;
						}
					}
				}
			}
			// System connection
		}else{
			// System records come from the free MRCU record; an empty list means no duplicate.
			SJmoRemoteReplicationMRCUInfo mrcuFreeInfo = mrcuInfoMgr.getMRCUFreeInfo();
			List<SJmoRemoteReplicationRCUInfo> sysRCUInfoList = mrcuFreeInfo.getTrueCopyRCUInfoList();
			if(sysRCUInfoList.size() > 0){
				Collections.sort(sysRCUInfoList);
				int index = Collections.binarySearch(sysRCUInfoList, chkRCUInfo);
				if(index >= 0)
					result = true;
			}
		}
		return result;
	}
	
	/**
	 * pad the serial number with leading zeros to the model's digit count
	 * @param modelID
	 * @param sn
	 * @return padded serial number
	 */
	private String toPaddingZeroSerialNumber(int modelID, String sn){
		// get digit count from model ID
		int digit = 0;
		// Models 6 and 7 use 5 digits, 18 and 19 use 6, and other models follow isHM, 6 when it is
		// true and 5 otherwise.
		switch(modelID){
			case 6:
				digit = 5;
				break;
			case 7:
				digit = 5;
				break;
			case 19:
				digit = 6;
				break;
			case 18:
				digit = 6;
				break;
			default:
				if(SJctrDataController.isHM()){
					digit = 6;
				}else{
					digit = 5;
				}
				break;
		}
		
		// check and convert
		while(sn.length() < digit){
			sn = "0" + sn;
		}
		
		return sn;
	}
////////////////////////////////////////////////////////////////////////////////

}
