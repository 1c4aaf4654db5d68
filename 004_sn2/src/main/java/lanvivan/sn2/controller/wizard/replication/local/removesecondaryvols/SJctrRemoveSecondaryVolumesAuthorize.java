package lanvivan.sn2.controller.wizard.replication.local.removesecondaryvols;

import lanvivan.sn2.controller.com.SJctrDefaultAuthorize;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;

/**
 * 2次ボリュームを外す操作の権限（このマシンのブラウザ以外からは SN のライセンスが要る）
 */
public class SJctrRemoveSecondaryVolumesAuthorize extends SJctrDefaultAuthorize {

	@Override
	protected boolean isEnablePP() {
		return getContainer().getSystemParamContainer().isLocalHost()
				|| getContainer().getLisenceContainer().checkPP(SJctrLicenseContainer.PPID_SN);
	}
}
