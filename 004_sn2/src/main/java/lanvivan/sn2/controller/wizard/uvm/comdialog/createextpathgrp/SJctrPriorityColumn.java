/*
 * Shows the priority of a path in the selected-path table as its 1-based row position, read from
 * the row count while rows are being added.
 */
package lanvivan.sn2.controller.wizard.uvm.comdialog.createextpathgrp;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.column.SJctrColumn;

/**
 * 選択したパスの優先度のカラム（行の位置、1 から。表は行を先頭から順に作り直す）
 */
public class SJctrPriorityColumn extends SJctrColumn {

	/**
	 * コンストラクタ
	 * @param key キー
	 */
	public SJctrPriorityColumn(String key) {
		super(key);
	}

	/**
	 * 優先度（作る行の前にある行の数 + 1）
	 */
	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
		// Relies on rows being built one by one in list order: the first row sees a count of 0 and
		// shows 1, and the third sees 2 and shows 3.
		return Collections.singletonList(Integer.valueOf(getTable().getRowCount() + 1));
	}

	@Override
	public int getSortType() {
		return 1;
	}
}
