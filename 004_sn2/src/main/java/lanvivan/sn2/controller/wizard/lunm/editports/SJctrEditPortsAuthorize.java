package lanvivan.sn2.controller.wizard.lunm.editports;

import lanvivan.sn2.controller.com.SJctrDefaultAuthorize;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;

/**
 * ポートの編集の権限（メニューの項目が名前で読み込む）<br>
 * ブラウザがこのマシン上でない場合、SN のライセンスが要る。
 */
public class SJctrEditPortsAuthorize extends SJctrDefaultAuthorize {

	@Override
	protected boolean isEnablePP() {
		return getContainer().getSystemParamContainer().isLocalHost()
				|| getContainer().getLisenceContainer().checkPP(SJctrLicenseContainer.PPID_SN);
	}
}
