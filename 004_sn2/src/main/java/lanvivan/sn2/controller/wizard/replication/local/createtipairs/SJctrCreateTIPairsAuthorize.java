package lanvivan.sn2.controller.wizard.replication.local.createtipairs;

import lanvivan.sn2.controller.com.SJctrDefaultAuthorize;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;

/**
 * TIペア作成の権限（このマシンのブラウザ以外からは SN のライセンスが要る）
 */
public class SJctrCreateTIPairsAuthorize extends SJctrDefaultAuthorize {

	@Override
	protected boolean isEnablePP() {
		return getContainer().getSystemParamContainer().isLocalHost()
				|| getContainer().getLisenceContainer().checkPP(SJctrLicenseContainer.PPID_SN);
	}
}
