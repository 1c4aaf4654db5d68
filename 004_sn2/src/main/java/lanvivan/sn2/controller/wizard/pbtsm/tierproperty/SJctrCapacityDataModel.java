/*
 * Shows a tier's used capacity and total capacity, each formatted by the capacity utility and
 * joined by the SLASH guidance text. The monitor result is not used, so the value appears even
 * without monitoring data.
 */
package lanvivan.sn2.controller.wizard.pbtsm.tierproperty;

import lanvivan.serverux.dataimpl.TierInfoPerPbTSMMonitor;
import lanvivan.sn2.controller.wizard.pbtsm.com.SJctrPbTsmGuidance;
import lanvivan.sn2.model.data.group.SJmoPoolTierInfo;

/**
 * 階層プロパティのサマリの階層ごとの容量（使用量 / 全容量）
 */
public class SJctrCapacityDataModel extends SJctrTierValueDataModel {

	@Override
	protected String toDispString(SJmoPoolTierInfo tier, TierInfoPerPbTSMMonitor monitor) {
		return getComUtility().getCapacityUtility().toUnitString(tier.getLUseTier())
				+ SJctrPbTsmGuidance.getPbTsmGuidanceStr(getComUtility(), SJctrPbTsmGuidance.SLASH)
				+ getComUtility().getCapacityUtility().toUnitString(tier.getLTotalTier());
	}
}
