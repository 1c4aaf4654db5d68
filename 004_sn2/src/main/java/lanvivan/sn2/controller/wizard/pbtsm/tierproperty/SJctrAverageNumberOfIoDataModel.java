/*
 * Shows a tier's total I/O divided by its total pages using integer division: 10 I/O over 4 pages
 * gives "2", and zero pages, or no monitor, gives "-".
 */
package lanvivan.sn2.controller.wizard.pbtsm.tierproperty;

import lanvivan.serverux.dataimpl.TierInfoPerPbTSMMonitor;
import lanvivan.sn2.model.data.group.SJmoPoolTierInfo;

/**
 * 階層プロパティのサマリの階層ごとのページあたりの平均 I/O 数（監視結果の無い場合「-」）
 */
public class SJctrAverageNumberOfIoDataModel extends SJctrTierValueDataModel {

	@Override
	protected String toDispString(SJmoPoolTierInfo tier, TierInfoPerPbTSMMonitor monitor) {
		long[] sum = sum(monitor);
		return sum[0] == 0 ? "-" : String.valueOf(sum[1] / sum[0]);
	}
}
