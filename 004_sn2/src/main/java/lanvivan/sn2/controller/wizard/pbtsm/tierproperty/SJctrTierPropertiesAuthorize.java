package lanvivan.sn2.controller.wizard.pbtsm.tierproperty;

import lanvivan.sn2.controller.com.SJctrDefaultAuthorize;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;

/**
 * 階層プロパティの権限（プールの画面のメニューの項目が名前で読み込む）<br>
 * ブラウザがこのマシン上でない場合、SN のライセンスが要る。
 */
public class SJctrTierPropertiesAuthorize extends SJctrDefaultAuthorize {

	@Override
	protected boolean isEnablePP() {
		return getContainer().getSystemParamContainer().isLocalHost()
				|| getContainer().getLisenceContainer().checkPP(SJctrLicenseContainer.PPID_SN);
	}
}
