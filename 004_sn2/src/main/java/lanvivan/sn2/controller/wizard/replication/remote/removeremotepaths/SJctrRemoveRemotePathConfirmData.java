/*
 * Extends the add remote connection confirm data with the list of paths to remove; the removal sub
 * wizard passes that list to the apply controller together with the first connection entry.
 */
package lanvivan.sn2.controller.wizard.replication.remote.removeremotepaths;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.wizard.replication.remote.addremoteconn.SJctrAddRemoteConnectionConfirmData;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationRCUPathInfo;

/**
 * リモートパスの削除の確認データ（パスを除いた接続と、除くパス）
 */
public class SJctrRemoveRemotePathConfirmData extends SJctrAddRemoteConnectionConfirmData {

	private static final long serialVersionUID = 1L;

	/** 除くパス */
	private List<SJmoRemoteReplicationRCUPathInfo> rmvRCUPathInfo = new ArrayList<SJmoRemoteReplicationRCUPathInfo>();

	public List<SJmoRemoteReplicationRCUPathInfo> getRmvRCUPathInfo() {
		return rmvRCUPathInfo;
	}

	public void setRmvRCUPathInfo(List<SJmoRemoteReplicationRCUPathInfo> rmvRCUPathInfo) {
		// Keeps the given list itself, with no copy, so a null argument replaces the empty default
		// list.
		this.rmvRCUPathInfo = rmvRCUPathInfo;
	}
}
