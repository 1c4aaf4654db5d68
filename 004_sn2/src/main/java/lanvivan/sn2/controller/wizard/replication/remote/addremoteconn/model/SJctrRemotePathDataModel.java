/*
 * Builds a composite data model for a remote path group: a path group ID combo box, a
 * minimum-number-of-paths combo box, eight port ID sub-models and an add-path button. The
 * minimum-number combo box and the add button also fire a REMOTE_PATH_MSG to this model's message
 * listeners. All four children then set the finish-change check on the firing child's data
 * controller, as SJctrPulldownPortIDDataModel does.
 */
package lanvivan.sn2.controller.wizard.replication.remote.addremoteconn.model;

import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;

public class SJctrRemotePathDataModel extends SJctrSimpleDataModel{
	/** path group ID */
	public static final String KEY_PATH_GRP_ID = "COM_PATH_GRP_ID";
	/** path group ID list */
	public static final String KEY_PATH_GRP_ID_STR = "COM_PATH_GRP_ID_STR";
	/** minimum number of paths */
	public static final String KEY_MIN_NUM_OF_PATHS = "COM_MIN_NUM_OF_PATHS";
	public static final String KEY_MIN_NUM_OF_PATHS_HELP = "COM_MIN_NUM_OF_PATHS_HELP";
	/** minimum number of paths list */
	public static final String KEY_MIN_NUM_OF_PATHS_STR = "COM_MIN_NUM_OF_PATHS_STR";
	/** key head of port ID DataModel */
	public static final String KEY_PORT_ID_INFO = "COM_PORT_ID_INFO_";
	/** button for adding remote path */
	public static final String KEY_ADD_PATH = "COM_ADD_PATH";
	/** number of remote path set displays */
	public static final String KEY_DISP_PATH_COUNT = "COM_DISP_PATH_COUNT";
	/** number of remote path set have been added */
	public static final String KEY_ADDED_PATH_COUNT = "COM_ADDED_PATH_COUNT";
	
	/**
	 * Messages sent through fireMessageEvent: CAHNGE_MIN_NUM_PATH when a minimum number is
	 * selected, and PUSH_ADD_PATH when the add button fires.
	 */
	public static enum REMOTE_PATH_MSG implements SJctrNotifyState{
		CAHNGE_MIN_NUM_PATH,
		PUSH_ADD_PATH,
	};
	
	public SJctrRemotePathDataModel(){
		initDataModel();
	}
	
	private void initDataModel(){
		SJctrComboBoxDataModel pathGrpIDPulldown = new SJctrComboBoxDataModel();
		pathGrpIDPulldown.addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				// Deselection events are ignored; only a new selection sets the flag.
				if(event.isSelect()){
					SJctrRemoteReplicationUtility.setFinishChangeCheck(event.getSource().getDataController(), true);
				}
			}
		});
		addDataModel(KEY_PATH_GRP_ID, pathGrpIDPulldown);
		
		SJctrComboBoxDataModel minNumPathPulldown = new SJctrComboBoxDataModel();
		minNumPathPulldown.addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				if(event.isSelect()){
					// The message is fired before the flag is set, so message listeners run while
					// the flag still holds its earlier value.
					fireMessageEvent(REMOTE_PATH_MSG.CAHNGE_MIN_NUM_PATH);
					SJctrRemoteReplicationUtility.setFinishChangeCheck(event.getSource().getDataController(), true);
				}
			}
		});
		addDataModel(KEY_MIN_NUM_OF_PATHS, minNumPathPulldown);
		
		// Always creates eight port ID sub-models, whatever is displayed. Each key is the prefix
		// plus the index, so pid 3 gives "COM_PORT_ID_INFO_3" and the keys run from _0 to _7.
		for(int pid = 0; pid < 8; pid++){
			SJctrPulldownPortIDDataModel portIDPanel = new SJctrPulldownPortIDDataModel();
			String key = KEY_PORT_ID_INFO + pid;
			addDataModel(key, portIDPanel);
		}
		
		SJctrButtonDataModel addPortID = new SJctrButtonDataModel();
		// There is no isSelect() check here, so every item select event from the button fires
		// PUSH_ADD_PATH and sets the flag.
		addPortID.addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				fireMessageEvent(REMOTE_PATH_MSG.PUSH_ADD_PATH);
				SJctrRemoteReplicationUtility.setFinishChangeCheck(event.getSource().getDataController(), true);
			}
		});
		addDataModel(KEY_ADD_PATH, addPortID);
	}
}
