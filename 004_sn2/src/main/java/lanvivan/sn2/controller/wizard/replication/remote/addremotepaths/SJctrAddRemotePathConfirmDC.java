/*
 * Reuses the add-connection confirm screen for adding paths, with its own screen ID and the
 * add-path confirm data class.
 */
package lanvivan.sn2.controller.wizard.replication.remote.addremotepaths;

import lanvivan.sn2.controller.wizard.replication.remote.addremoteconn.SJctrAddRemoteConnectionConfirmDC;

/**
 * リモートパスの追加の確認画面（パスを加えた接続のパスの表）
 */
public class SJctrAddRemotePathConfirmDC extends SJctrAddRemoteConnectionConfirmDC {

	public SJctrAddRemotePathConfirmDC() {
		super(17831298, SJctrAddRemotePathConfirmData.class);
	}
}
