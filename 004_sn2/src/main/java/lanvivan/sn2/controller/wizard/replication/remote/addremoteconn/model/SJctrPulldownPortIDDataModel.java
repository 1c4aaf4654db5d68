/*
 * Builds a composite data model for one local/remote port ID pair, made of two combo boxes, a text
 * box, a remove button and a checkbox, each registered under its key constant. Selecting an entry
 * in either combo box, or any change to the text box, sets the finish-change check through
 * SJctrRemoteReplicationUtility on the data controller of the child that fired the event.
 */
package lanvivan.sn2.controller.wizard.replication.remote.addremoteconn.model;

import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrCheckBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.event.SJctrTextBoxEvent;
import lanvivan.sn2.controller.com.model.event.SJctrTextChangeListener;

public class SJctrPulldownPortIDDataModel extends SJctrSimpleDataModel{
	
	/** local port ID */
	public static final String KEY_LOCAL_PORT_ID = "COM_LOCAL_PORT_ID";
	/** local port ID list */
	public static final String KEY_LOCAL_PORT_ID_STR = "COM_LOCAL_PORT_ID_STR";
	/** remote port ID */
	public static final String KEY_REMOTE_PORT_ID = "COM_REMOTE_PORT_ID";
	/** remote port ID list */
	public static final String KEY_REMOTE_PORT_ID_STR = "COM_REMOTE_PORT_ID_STR";
	/** remote port ID textfield */
	public static final String KEY_REMOTE_PORTID_VALU = "COM_PORT_ID_INFO_VALU";
	/** button for remove port ID */
	public static final String KEY_REMOVE_PORT_ID = "COM_REMOVE_PORT_ID";
	/** checkbox of port ID */
	public static final String KEY_CHECK_PORT_ID = "COM_CHECK_PORT_ID";
	
	public SJctrPulldownPortIDDataModel(){
		// All child models are created and added during construction, so each key below has its
		// child as soon as the object exists.
		initDataModel();
	}
	
	private void initDataModel(){
		SJctrComboBoxDataModel localPortPulldown = new SJctrComboBoxDataModel();
		localPortPulldown.addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				// Only events where isSelect() is true set the flag, so a deselection alone leaves
				// it unchanged.
				if(event.isSelect()){
					// The flag goes to the data controller of the combo box that fired the event,
					// taken from the event source rather than from this model.
					SJctrRemoteReplicationUtility.setFinishChangeCheck(event.getSource().getDataController(), true);
				}
			}
		});
		addDataModel(KEY_LOCAL_PORT_ID, localPortPulldown);
		
		SJctrComboBoxDataModel remotePortPulldown = new SJctrComboBoxDataModel();
		remotePortPulldown.addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				if(event.isSelect()){
					SJctrRemoteReplicationUtility.setFinishChangeCheck(event.getSource().getDataController(), true);
				}
			}
		});
		addDataModel(KEY_REMOTE_PORT_ID, remotePortPulldown);
		
		SJctrTextBoxDataModel portIDComboText = new SJctrTextBoxDataModel();
		portIDComboText.addTextChangeListener(new SJctrTextChangeListener() {
			@Override
			public void textChanged(SJctrTextBoxEvent event) {
				// Unlike the combo boxes, the text box has no event filter, so every text change
				// sets the flag.
				SJctrRemoteReplicationUtility.setFinishChangeCheck(event.getSource().getDataController(), true);			
			}
		});
		addDataModel(KEY_REMOTE_PORTID_VALU, portIDComboText);
		
		// The button and checkbox get no listeners here, so pressing or toggling them does not set
		// the flag from this model.
		SJctrButtonDataModel removePortID = new SJctrButtonDataModel();
		addDataModel(KEY_REMOVE_PORT_ID, removePortID);
		
		SJctrCheckBoxDataModel removePathCheck = new SJctrCheckBoxDataModel();
		addDataModel(KEY_CHECK_PORT_ID, removePathCheck);
	}
	
}
