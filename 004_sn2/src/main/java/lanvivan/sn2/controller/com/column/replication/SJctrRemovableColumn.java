/*
 * Shows YES or NO guidance for whether a row's journal volume may be removed, by asking the owning
 * assign-journal-volumes table for its removable LDEVs.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.com.column.SJctrLdevDetailColumn;
import lanvivan.sn2.controller.wizard.replication.remote.assignjournalvols.SJctrAssignJournalVolsSelTableDataModel;

/**
 * 選んだジャーナルボリュームを外せるかのカラム（表の外せる LDEV にあれば YES、無ければ NO のガイダンス）
 */
public class SJctrRemovableColumn extends SJctrColumn {

	public SJctrRemovableColumn(String key) {
		super(key);
	}

	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
		List<Object> list = new ArrayList<Object>();
		// With any other table type the instanceof check fails first and every row shows NO; with
		// that table, the row's LDEV index must be in the removable set.
		boolean removable = getTable() instanceof SJctrAssignJournalVolsSelTableDataModel
				&& ((SJctrAssignJournalVolsSelTableDataModel) getTable()).getRemovableLdev().contains(SJctrLdevDetailColumn.getLdevIndex(index));
		list.add(getTable().getComUtility().getGuidance(removable ? "YES" : "NO"));
		return list;
	}
}
