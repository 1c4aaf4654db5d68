/*
 * Shows a tier's allocation percentage and relocation percentage, each followed by the PERCENT
 * guidance text and joined by the SLASH guidance text; the monitor result is not used.
 */
package lanvivan.sn2.controller.wizard.pbtsm.tierproperty;

import lanvivan.serverux.dataimpl.TierInfoPerPbTSMMonitor;
import lanvivan.sn2.controller.wizard.pbtsm.com.SJctrPbTsmGuidance;
import lanvivan.sn2.model.data.group.SJmoPoolTierInfo;

/**
 * 階層プロパティのサマリの階層ごとのバッファ領域（新規割り当て用 / 再配置用の百分率）
 */
public class SJctrBufferSpaceDataModel extends SJctrTierValueDataModel {

	@Override
	protected String toDispString(SJmoPoolTierInfo tier, TierInfoPerPbTSMMonitor monitor) {
		return percent(tier.getSTierAlocateCapa()) + SJctrPbTsmGuidance.getPbTsmGuidanceStr(getComUtility(), SJctrPbTsmGuidance.SLASH)
				+ percent(tier.getSTierRelocateCapa());
	}
}
