/*
 * Extends the add-connection confirm data with the list of paths to add. The add-path subwizard
 * sends only this list, while the inherited connection list supplies the connection fields.
 */
package lanvivan.sn2.controller.wizard.replication.remote.addremotepaths;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.wizard.replication.remote.addremoteconn.SJctrAddRemoteConnectionConfirmData;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationRCUPathInfo;

/**
 * リモートパスの追加の確認データ（パスを加えた接続と、加えるパス）
 */
public class SJctrAddRemotePathConfirmData extends SJctrAddRemoteConnectionConfirmData {

	private static final long serialVersionUID = 1L;

	/** 加えるパス */
	private List<SJmoRemoteReplicationRCUPathInfo> addRCUPathInfo = new ArrayList<SJmoRemoteReplicationRCUPathInfo>();

	public List<SJmoRemoteReplicationRCUPathInfo> getAddRCUPathInfo() {
		return addRCUPathInfo;
	}

	/**
	 * Replaces the list reference rather than copying the list.
	 */
	public void setAddRCUPathInfo(List<SJmoRemoteReplicationRCUPathInfo> addRCUPathInfo) {
		this.addRCUPathInfo = addRCUPathInfo;
	}
}
