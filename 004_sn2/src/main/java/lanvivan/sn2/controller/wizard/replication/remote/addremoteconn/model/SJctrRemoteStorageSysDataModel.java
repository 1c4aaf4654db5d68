package lanvivan.sn2.controller.wizard.replication.remote.addremoteconn.model;

import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.event.SJctrTextBoxEvent;
import lanvivan.sn2.controller.com.model.event.SJctrTextChangeListener;

/**
 * Data model for the remote storage system: remote model, serial number, CU, four remote SSID
 * slots and an add-SSID button.
 */
public class SJctrRemoteStorageSysDataModel extends SJctrSimpleDataModel{
	/** combination box for remote model of storage(spec name) */
	public static final String KEY_REMOTE_MODEL = "COM_REMOTE_MODEL";
	/** the minimum and maximum value of this combination box */
	public static final String KEY_REMOTE_MODEL_MIN_MAX = "COM_REMOTE_MODEL_MIN_MAX";
	/** the list of remote model (spec name) */
	public static final String KEY_REMOTE_MODEL_STR = "COM_REMOTE_MODEL_STR";
	/** combo box value (remote model) */
	public static final String KEY_REMOTE_MODEL_VALU = "COM_REMOTE_MODEL_VALU";
	/** serial number of remote model */
	public static final String KEY_REMOTE_SERIAL_NO = "COM_REMOTE_SERIAL_NO";
	/** the minimum and maximum value of this text box */
	public static final String KEY_REMOTE_SERIAL_NO_MIN_MAX = "COM_REMOTE_SERIAL_NO_MIN_MAX";
	/** combination box for CU(most significant 1 byte of SSID) */
	public static final String KEY_REMOTE_CU = "COM_REMOTE_CU";
	/** the minimum and maximum value of this combination box */
	public static final String KEY_REMOTE_CU_MIN_MAX = "COM_REMOTE_CU_MIN_MAX";
	/** the list of CU */
	public static final String KEY_REMOTE_CU_STR = "COM_REMOTE_CU_STR";
	/** combo box value(CU) */
	public static final String KEY_REMOTE_CU_VALU = "COM_REMOTE_CU_VALU";
	/** Head of key of remote SSID DataModel  */
	public static final String KEY_REMOTE_SSID_INFO = "COM_REMOTE_SSID_INFO_";
	/** button value to add remote SSID */
	public static final String KEY_REMOTE_ADD_SSID = "COM_REMOTE_ADD_SSID";
	/** number of remote SSID displays */
	public static final String KEY_DISP_SSID_COUNT = "COM_DISP_SSID_COUNT";
	/** number of remote SSIDs already added */
	public static final String KEY_ADDED_SSID_COUNT = "COM_ADDED_SSID_COUNT";
	
	/**
	 * Fired only by the add-SSID button listener below.
	 */
	public static enum REMOTE_SYS_MSG implements SJctrNotifyState{
		PUSH_ADD_SSID,
	};
	
	public SJctrRemoteStorageSysDataModel(){
		initDataModel();
	}
	
	private void initDataModel(){
		// The remote model combo box and its text box get no listeners. Changing the remote model
		// therefore does not call setFinishChangeCheck, unlike the serial number and CU fields.
		SJctrComboBoxDataModel modelCombo = new SJctrComboBoxDataModel();
		addDataModel(KEY_REMOTE_MODEL,modelCombo);
		
		SJctrTextBoxDataModel modelConboText = new SJctrTextBoxDataModel();
		addDataModel(KEY_REMOTE_MODEL_VALU, modelConboText);
		
		SJctrTextBoxDataModel serialText = new SJctrTextBoxDataModel();
		// Every text change calls setFinishChangeCheck, with no selection filter.
		serialText.addTextChangeListener(new SJctrTextChangeListener() {
			@Override
			public void textChanged(SJctrTextBoxEvent event) {
				SJctrRemoteReplicationUtility.setFinishChangeCheck(event.getSource().getDataController(), true);
			}
		});
		addDataModel(KEY_REMOTE_SERIAL_NO,serialText);

		SJctrComboBoxDataModel cuCombo = new SJctrComboBoxDataModel();
		cuCombo.addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				// Only events where isSelect() is true call setFinishChangeCheck.
				if(event.isSelect()){
					SJctrRemoteReplicationUtility.setFinishChangeCheck(event.getSource().getDataController(), true);
				}
			}
		});
		addDataModel(KEY_REMOTE_CU, cuCombo);
		
		SJctrTextBoxDataModel cuComboText = new SJctrTextBoxDataModel();
		// The CU text box calls setFinishChangeCheck on every change, in addition to the CU combo
		// box selection.
		cuComboText.addTextChangeListener(new SJctrTextChangeListener() {
			@Override
			public void textChanged(SJctrTextBoxEvent event) {
				SJctrRemoteReplicationUtility.setFinishChangeCheck(event.getSource().getDataController(), true);
			}
		});
		addDataModel(KEY_REMOTE_CU_VALU, cuComboText);
		
		// one remote SSID DataModel per slot, 4 slots
		for(int ssid = 0; ssid < 4; ssid++){
			SJctrRemoteSSIDDataModel ssidPanel = new SJctrRemoteSSIDDataModel();
			// Registers keys "COM_REMOTE_SSID_INFO_0" to "COM_REMOTE_SSID_INFO_3". No model is
			// registered for index 4 or above.
			addDataModel(KEY_REMOTE_SSID_INFO + ssid, ssidPanel);
		}
		
		SJctrButtonDataModel addSSID = new SJctrButtonDataModel();
		addDataModel(KEY_REMOTE_ADD_SSID, addSSID);
		
		addSSID.addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				// Every button event fires PUSH_ADD_SSID first, then calls setFinishChangeCheck.
				// There is no isSelect() filter.
				fireMessageEvent(REMOTE_SYS_MSG.PUSH_ADD_SSID);
				SJctrRemoteReplicationUtility.setFinishChangeCheck(event.getSource().getDataController(), true);
			}
		});
		
	}
}
