/*
 * Shows a tier's drive type by passing 1 to the pool utility when the drive attribute is 1 and 0
 * for any other value; the other two arguments are fixed at 0.
 */
package lanvivan.sn2.controller.wizard.pbtsm.tierproperty;

import lanvivan.serverux.dataimpl.TierInfoPerPbTSMMonitor;
import lanvivan.sn2.model.data.group.SJmoPoolTierInfo;

/**
 * 階層プロパティのサマリの階層ごとのドライブ種別（ドライブ属性 1 は SSD、他は HDD）
 */
public class SJctrDriveTypeRpmDataModel extends SJctrTierValueDataModel {

	@Override
	protected String toDispString(SJmoPoolTierInfo tier, TierInfoPerPbTSMMonitor monitor) {
		return getComUtility().getPoolUtility().toDriveTypeRpmDisplay(0, tier.getIDriveAttribute() == 1 ? 1 : 0, 0);
	}
}
