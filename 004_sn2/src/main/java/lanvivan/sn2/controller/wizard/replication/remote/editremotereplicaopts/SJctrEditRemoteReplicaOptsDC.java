/*
 * Entry page of the remote replica options wizard. The constructor builds a copy type combo box, a
 * max initial copy text box limited to 1 to 512, and a footer. checkConstructData fills the combo
 * with TC (0) and UR (1). Each select event refills the text box from the loaded MRCU info
 * manager. checkEndData validates the number, packs it with the CUs that have remote connections
 * into confirm data, and caches that data for the confirm page.
 */
package lanvivan.sn2.controller.wizard.replication.remote.editremotereplicaopts;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.kind.SJmoGetRemoteReplicationMRCUInfoMgr;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationMRCUInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoTrueCopyCUOptionSystemInfo;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoRemoteReplicationMRCUInfoMgr;

/**
 * リモートレプリカのオプションの編集のページ（コピー種別 COM_COPY_TYPE（0 TC、1 UR）、初期コピーの最大数
 * COM_MAX_INIT_COPY（1 から 512。選んだコピー種別のストレージシステムの値から始める。値が無い場合 64）。
 * 対象の CU はリモート接続を持つ CU。最大数が範囲外の数でない場合 107003）
 */
public class SJctrEditRemoteReplicaOptsDC extends SJctrWizardDataController {

	private static final int DISP_ID = 17831214;

	public SJctrEditRemoteReplicaOptsDC() {
		super(DISP_ID);
		SJctrComboBoxDataModel copyType = new SJctrComboBoxDataModel();
		// Only select events refresh the box, so switching the copy type replaces any typed value
		// with the stored value for that type.
		copyType.addItemSelectListener(new SJctrItemSelectListener() {
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				if (event.isSelect()) {
					showMaxInitCopy();
				}
			}
		});
		addDataObjectModel("COM_COPY_TYPE", copyType);
		SJctrTextBoxDataModel maxInitCopy = new SJctrTextBoxDataModel();
		// These limits match the 1 to 512 check in checkEndData.
		maxInitCopy.setMin("1");
		maxInitCopy.setMax("512");
		addDataObjectModel("COM_MAX_INIT_COPY", maxInitCopy);
		addDataObjectModel(KEY_FOOTER, new SJctrFooterDataModel());
	}

	@Override
	public String getDispName() {
		return getComUtility().getGuidance("EDIT_REMOTE_REPLICA_OPTS");
	}

	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect() {
		Set<SJctrGetDirectWrapper> set = super.getModelDirect();
		// Adds a fetch of the MRCU info manager to the parent's set. showMaxInitCopy and
		// checkEndData both read it back with getModelData(...).get(0), so it must be loaded
		// before they run.
		set.add(new SJctrGetDirectWrapper(new SJmoGetDirect(new SJmoGetRemoteReplicationMRCUInfoMgr(), null, new ArrayList<>())));
		return set;
	}

	@Override
	public boolean checkConstructData() {
		SJctrComboBoxDataModel copyType = (SJctrComboBoxDataModel) getDataObjectModel("COM_COPY_TYPE");
		copyType.addItem("0", getComUtility().getGuidance("TC"));
		copyType.addItem("1", getComUtility().getGuidance("UR"));
		copyType.setSelectedIndex(0);
		return true;
	}

	/**
	 * 選んだコピー種別の初期コピーの最大数を表示する
	 */
	private void showMaxInitCopy() {
		int copyType = Integer.parseInt(((SJctrComboBoxDataModel) getDataObjectModel("COM_COPY_TYPE")).getSelection());
		SJmoRemoteReplicationMRCUInfoMgr mgr = (SJmoRemoteReplicationMRCUInfoMgr) getModelData(SJmoGetRemoteReplicationMRCUInfoMgr.class).get(0);
		// Reads the stored option for the selected type; for example, selection "1" reads entry 1
		// (UR). When that entry is null, the box shows 64.
		SJmoTrueCopyCUOptionSystemInfo option = mgr.getSystemOptInfo().get(copyType);
		((SJctrTextBoxDataModel) getDataObjectModel("COM_MAX_INIT_COPY")).setValue(option == null ? "64" : Integer.toString(option.getICopyCountFlg()));
	}

	@Override
	public boolean checkEndData() {
		int maxInitCopy;
		try {
			// Non-numeric or empty input becomes 0, so it fails the range check. For example,
			// "abc" gives 0 and "600" both raise the error, while "512" passes.
			maxInitCopy = Integer.parseInt(((SJctrTextBoxDataModel) getDataObjectModel("COM_MAX_INIT_COPY")).getValue());
		} catch (NumberFormatException e) {
			maxInitCopy = 0;
		}
		if (maxInitCopy < 1 || maxInitCopy > 512) {
			logUty.putlog("checkEndData", "The maximum initial copy activities is out of range.");
			throw new SJctrError(210, 22, 107003).createException();
		}
		SJctrEditRemoteReplicaOptsConfirmData data = new SJctrEditRemoteReplicaOptsConfirmData();
		int copyType = Integer.parseInt(((SJctrComboBoxDataModel) getDataObjectModel("COM_COPY_TYPE")).getSelection());
		data.setCopyType(copyType);
		(copyType == 0 ? data.getSystemOptInfoTc() : data.getSystemOptInfoUr()).add(new SJmoTrueCopyCUOptionSystemInfo(maxInitCopy));
		SJmoRemoteReplicationMRCUInfoMgr mgr = (SJmoRemoteReplicationMRCUInfoMgr) getModelData(SJmoGetRemoteReplicationMRCUInfoMgr.class).get(0);
		for (SJmoRemoteReplicationMRCUInfo mrcu : mgr.getMRCUInfoList()) {
			// Skips null entries and CUs whose connection list is empty. A CU with two connections
			// is added; a CU with none is not.
			if (mrcu != null && !mrcu.getTrueCopyRCUInfoList().isEmpty()) {
				(copyType == 0 ? data.getCusOptInfoTc() : data.getCusOptInfoUr()).add(mrcu);
			}
		}
		List<SJctrEditRemoteReplicaOptsConfirmData> list = new ArrayList<SJctrEditRemoteReplicaOptsConfirmData>();
		list.add(data);
		// Cached as a one-element list under the confirm data class, which is the class the sub
		// wizard registers as its confirm data.
		putCache(SJctrEditRemoteReplicaOptsConfirmData.class, list);
		return true;
	}
}
