/*
 * Builds a table with one row per error. For each error it finds the first source row that the
 * comparator matches with the error's key and remembers that pairing in matched. It then copies
 * each leaf column of the source as a SourceColumn and adds the error column. Rows are keyed by
 * the SJctrErrorColumnData objects themselves. Each SourceColumn reads its cell by looking up that
 * key in matched and formatting the matched row with the source column.
 */
package lanvivan.sn2.controller.com;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;

/**
 * エラー表のデータモデル<br>
 * エラー1件を1行とし、元の表のカラム（エラーの対象キーと比較して一致した行の値）と
 * エラーのカラム（KEY_COL_ERROR）を表示する。
 */
public class SJctrErrorTableModel extends SJctrTableDataModel {

	/** エラーのカラムのキー */
	public static final String KEY_COL_ERROR = "COM_COL_ERROR";

	/** エラーごとの元の表の行のデータ */
	private final Map<SJctrErrorColumnData, Object> matched = new HashMap<SJctrErrorColumnData, Object>();

	/**
	 * コンストラクタ
	 */
	public SJctrErrorTableModel() {
		super(false);
	}

	/**
	 * 元の表とエラーから表を作る
	 * @param table			元の表（無い場合 null）
	 * @param errorList		エラー
	 * @param comparator	元の表の行のデータとエラーの対象キーの比較（0 で一致）
	 */
	public void initialize(SJctrTableDataModel table, List<SJctrErrorColumnData> errorList, Comparator<Object> comparator) {
		if (table != null) {
			List<Object> rows = table.getAllRowData();
			for (SJctrErrorColumnData error : errorList) {
				for (Object row : rows) {
					// Only the first matching row is kept. An error with no match gets no entry in
					// matched and later shows as "-".
					if (comparator.compare(row, error.getKeyObj()) == 0) {
						matched.put(error, row);
						break;
					}
				}
			}
			for (SJctrColumn column : table.getLeafColumns()) {
				addColumn(new SourceColumn(column, table));
			}
		}
		addColumn(new SJctrColumn(KEY_COL_ERROR) {
			@Override
			public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
				return Collections.singletonList(((SJctrErrorColumnData) index).getError());
			}
		});
		// Both column kinds treat the row index as an SJctrErrorColumnData, so the basic data set
		// here has to be the error list.
		setPrimaryClass(SJctrErrorColumnData.class);
		// The list is copied, so later changes to the caller's list do not alter the rows.
		setBasicData(SJctrErrorColumnData.class, new ArrayList<SJctrErrorColumnData>(errorList));
		if (getDataController() != null) {
			initGuidance(getComUtility());
		}
		makeDataObject();
	}

	/**
	 * 元の表のカラムの値を表示するカラム（一致した行が無い場合 "-"）
	 */
	private class SourceColumn extends SJctrColumn {

		/** 元のカラム */
		private final SJctrColumn src;

		/** 元の表 */
		private final SJctrTableDataModel srcTable;

		SourceColumn(SJctrColumn src, SJctrTableDataModel srcTable) {
			super(src.getColumnKey());
			setLabel(src.getLabel());
			this.src = src;
			this.srcTable = srcTable;
		}

		@Override
		public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
			Object row = matched.get(index);
			// Formatting uses the source table's basic data map rather than modelData, because the
			// matched row belongs to that table.
			String disp = row == null ? "-" : src.toDispString(src.getNeedModelData(row, srcTable.getBasicDataMap()));
			return Collections.singletonList(disp);
		}
	}
}
