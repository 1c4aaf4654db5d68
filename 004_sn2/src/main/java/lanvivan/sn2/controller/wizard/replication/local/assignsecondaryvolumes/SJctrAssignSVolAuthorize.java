package lanvivan.sn2.controller.wizard.replication.local.assignsecondaryvolumes;

import lanvivan.sn2.controller.com.SJctrDefaultAuthorize;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;

/**
 * 2次ボリューム割当ての権限（このマシンのブラウザ以外からは SN のライセンスが要る）
 */
public class SJctrAssignSVolAuthorize extends SJctrDefaultAuthorize {

	@Override
	protected boolean isEnablePP() {
		return getContainer().getSystemParamContainer().isLocalHost()
				|| getContainer().getLisenceContainer().checkPP(SJctrLicenseContainer.PPID_SN);
	}
}
