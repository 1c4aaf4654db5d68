package lanvivan.sn2.controller.wizard.cvs.createldevs.base.com;

import lanvivan.sn2.controller.com.SJctrDefaultAuthorize;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;

/**
 * HDP の LDEV 作成の権限（プールの画面のメニューの項目が名前で読み込む）<br>
 * ブラウザがこのマシン上でない場合、SN のライセンスが要る。
 */
public class SJctrCreateLDEVsAuthorizeHDP extends SJctrDefaultAuthorize {

	@Override
	protected boolean isEnablePP() {
		return getContainer().getSystemParamContainer().isLocalHost()
				|| getContainer().getLisenceContainer().checkPP(SJctrLicenseContainer.PPID_SN);
	}
}
