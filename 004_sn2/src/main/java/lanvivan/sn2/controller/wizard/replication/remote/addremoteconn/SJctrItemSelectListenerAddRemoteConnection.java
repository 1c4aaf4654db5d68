/*
 * Opens the add-remote-connection wizard from a menu item. It relies on the base listener for
 * everything except the subwizard class.
 */
package lanvivan.sn2.controller.wizard.replication.remote.addremoteconn;

import lanvivan.sn2.controller.wizard.replication.com.SJctrItemSelectListenerRcWizard;

/**
 * リモート接続の追加のウィザードを開く（メニュー項目のリスナ）
 */
public class SJctrItemSelectListenerAddRemoteConnection extends SJctrItemSelectListenerRcWizard {

	@Override
	protected Class<?> getSubWizardClass() {
		return SJctrAddRemoteConnectionSubWizard.class;
	}
}
