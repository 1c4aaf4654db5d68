package lanvivan.sn2.controller.wizard.replication.remote.addremoteconn.model;

import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;

/**
 * Data model for the local storage system: model and serial number (manage data COM_LOCAL_MODEL,
 * COM_LOCAL_SERIAL_NO) and the local CU pull-down.
 */
public class SJctrLocalStorageSysDataModel extends SJctrSimpleDataModel {
	/** pull-down of the local CU */
	public static final String KEY_LOCAL_CU = "COM_LOCAL_CU";

	public SJctrLocalStorageSysDataModel() {
		SJctrComboBoxDataModel localCU = new SJctrComboBoxDataModel();
		localCU.addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				if (event.isSelect()) {
					SJctrRemoteReplicationUtility.setFinishChangeCheck(event.getSource().getDataController(), true);
				}
			}
		});
		addDataModel(KEY_LOCAL_CU, localCU);
	}
}
