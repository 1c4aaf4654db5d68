/*
 * Shows a tier's share of all monitored I/O as a whole percentage: the tier's total I/O times 100,
 * divided by the I/O summed over every tier in the cached frequency distribution.
 */
package lanvivan.sn2.controller.wizard.pbtsm.tierproperty;

import lanvivan.serverux.dataimpl.TierInfoPerPbTSMMonitor;
import lanvivan.sn2.controller.wizard.pbtsm.com.SJctrPbTsmUtility;
import lanvivan.sn2.model.data.group.SJmoPoolTierInfo;

/**
 * 階層プロパティのサマリの階層ごとの性能の使用率（監視した I/O のうちこの階層の割合。監視結果の無い場合「-」）
 */
public class SJctrPerformanceUtilizationDataModel extends SJctrTierValueDataModel {

	@Override
	protected String toDispString(SJmoPoolTierInfo tier, TierInfoPerPbTSMMonitor monitor) {
		long total = 0;
		TierInfoPerPbTSMMonitor[] monitors = SJctrPbTsmUtility.getPbtsmInfo(getDataController()).getTierInfoPerPbTSMMonitor();
		for (TierInfoPerPbTSMMonitor each : monitors == null ? new TierInfoPerPbTSMMonitor[0] : monitors) {
			total += sum(each)[1];
		}
		// Multiplying before dividing keeps the integer result meaningful: 30 of 120 I/O gives
		// 3000 / 120 = 25. With no I/O in any tier, the value is "-".
		return total == 0 ? "-" : percent(sum(monitor)[1] * 100 / total);
	}
}
