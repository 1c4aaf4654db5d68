package lanvivan.sn2.controller.wizard.replication.local.deletepairs;

import lanvivan.sn2.controller.com.SJctrDefaultAuthorize;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;

/**
 * ペアの削除の権限（このマシンのブラウザ以外からは SN のライセンスが要る）
 */
public class SJctrDeletePairsAuthorize extends SJctrDefaultAuthorize {

	@Override
	protected boolean isEnablePP() {
		return getContainer().getSystemParamContainer().isLocalHost()
				|| getContainer().getLisenceContainer().checkPP(SJctrLicenseContainer.PPID_SN);
	}
}
