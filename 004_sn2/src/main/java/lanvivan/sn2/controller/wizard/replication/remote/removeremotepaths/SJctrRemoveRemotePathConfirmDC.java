/*
 * Reuses the add remote connection confirm page with its own screen id and with the removal
 * confirm data class as the data it shows.
 */
package lanvivan.sn2.controller.wizard.replication.remote.removeremotepaths;

import lanvivan.sn2.controller.wizard.replication.remote.addremoteconn.SJctrAddRemoteConnectionConfirmDC;

/**
 * リモートパスの削除の確認画面（パスを除いた接続のパスの表）
 */
public class SJctrRemoveRemotePathConfirmDC extends SJctrAddRemoteConnectionConfirmDC {

	public SJctrRemoveRemotePathConfirmDC() {
		super(17831314, SJctrRemoveRemotePathConfirmData.class);
	}
}
