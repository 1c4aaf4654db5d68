/*
 * Extends the P-VOL error table with an MU column, placed after the inherited LDEV ID and name
 * columns.
 */
package lanvivan.sn2.controller.wizard.replication.local.assignsecondaryvolumes;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolMu;

/**
 * 2次ボリューム割当てウィザードのエラー表の元の表（S-VOL を割り当てられるペアの無い P-VOL と MU の組）
 */
public class SJctrPVolMuErrorTableModel extends SJctrPVolErrorTableModel {

	@Override
	protected void initTable() {
		super.initTable();
		addColumn(new SJctrColumn("COM_COL_MU") {
			@Override
			public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
				// Each row must be an SJmoTiPvolMu, since the column casts it to read the MU.
				return Collections.singletonList(Short.valueOf(((SJmoTiPvolMu) index).getMu()));
			}
		});
	}
}
