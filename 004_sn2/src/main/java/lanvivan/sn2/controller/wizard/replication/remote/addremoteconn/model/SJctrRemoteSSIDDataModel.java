package lanvivan.sn2.controller.wizard.replication.remote.addremoteconn.model;

import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrTextBoxEvent;
import lanvivan.sn2.controller.com.model.event.SJctrTextChangeListener;

/**
 * Data model for one remote SSID slot: the SSID text box (hexadecimal) and its range label (manage
 * data COM_REMOTE_TEXT_SSID_MIN_MAX).
 */
public class SJctrRemoteSSIDDataModel extends SJctrSimpleDataModel {
	/** text box of the SSID */
	public static final String KEY_REMOTE_TEXT_SSID = "COM_REMOTE_TEXT_SSID";

	public SJctrRemoteSSIDDataModel() {
		SJctrTextBoxDataModel ssidText = new SJctrTextBoxDataModel();
		ssidText.addTextChangeListener(new SJctrTextChangeListener() {
			@Override
			public void textChanged(SJctrTextBoxEvent event) {
				SJctrRemoteReplicationUtility.setFinishChangeCheck(event.getSource().getDataController(), true);
			}
		});
		addDataModel(KEY_REMOTE_TEXT_SSID, ssidText);
	}
}
