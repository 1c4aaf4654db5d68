/*
 * Keeps a table's columns, its rows and which rows are selected. Columns are registered lazily
 * through initTableOnce on first access. makeModelDirect turns the primary class and each leaf
 * column's needed kinds into fetch requests, and makeDataObject rebuilds the rows from the fetched
 * basic data, clears the selection and reapplies the stored sort. Each row is a LinkedHashMap
 * holding the primary object under KEY_PRIMARY_OBJ and one display string per leaf column key.
 * Selection is tracked by row identity, and the sorting, paging, CSV and removal methods all read
 * the same rows list.
 */
package lanvivan.sn2.controller.com.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;

/**
 * 表のデータモデル<br>
 * initTable でカラムと主カラム、主クラスを登録する。行は主クラスの基準データ
 * （getBasicDataList(主クラス)、主クラスの無い表は null、サブクラスが作り直すことがある）の1件ごとに作り、
 * 行の Map は主データ（KEY_PRIMARY_OBJ）とカラムごとの表示文字列（getColumnKey）を持つ。
 * 表示側は setSelectedRows で行を選択し、sort で並べ替え、getDataObject でページを取得する。
 */
public class SJctrTableDataModel extends SJctrDataObjectModel<SJctrDataObject> {

	/** 行の Map のキー：主データ */
	public static final String KEY_PRIMARY_OBJ = "PRIMARY_OBJ";

	/** 1ページの行数 */
	public static final int ROWS_PER_PAGE = 50;

	/** 管理データのキー：ページ表示するか */
	public static final String KEY_PAGING = "PAGING";

	/** カラム */
	private final List<SJctrColumn> columns = new ArrayList<SJctrColumn>();

	/** 主カラムのキー */
	private String primaryColumn;

	/** 主クラス */
	private Class<?> primaryClass;

	/** 行 */
	private final List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();

	/** 選択された行（選択順） */
	private final List<Map<String, Object>> selectedRows = new ArrayList<Map<String, Object>>();

	/** 表示しないカラムのキー */
	private final Set<String> hideColumns = new HashSet<String>();

	/** initTable を呼んだか */
	private boolean tableInitialized;

	/**
	 * コンストラクタ（ページ表示する）
	 */
	public SJctrTableDataModel() {
		// Paging is on by default; the flag lives in manage data under KEY_PAGING so the view can
		// read it.
		this(true);
	}

	/**
	 * コンストラクタ
	 * @param paging ページ表示する場合 true
	 */
	public SJctrTableDataModel(boolean paging) {
		// This can write to manage data because the base constructor has already created it and
		// set ENABLE.
		setPaging(paging);
	}

	/**
	 * カラムを登録する
	 */
	protected void initTable() {
	}

	/**
	 * 最初の1回だけ initTable を呼ぶ
	 */
	private void initTableOnce() {
		// The flag is set before initTable runs so that a subclass initTable that calls getColumns
		// does not call back into initTable.
		if (!tableInitialized) {
			tableInitialized = true;
			initTable();
		}
	}

	/**
	 * カラムを追加する
	 * @param column カラム
	 */
	public void addColumn(SJctrColumn column) {
		// The column gets a reference to this table before it is listed.
		column.setTable(this);
		columns.add(column);
	}

	public List<SJctrColumn> getColumns() {
		// Every read of the columns first runs the one-time initTable, so columns are registered
		// before any caller sees them.
		initTableOnce();
		return columns;
	}

	/**
	 * 値を持つカラム（子を持たないカラム）を並び順で取得する
	 * @return カラム
	 */
	public List<SJctrColumn> getLeafColumns() {
		List<SJctrColumn> list = new ArrayList<SJctrColumn>();
		addLeafColumns(getColumns(), list);
		return list;
	}

	/**
	 * Walks depth first and replaces a column that has children with its descendants, in order;
	 * for example, A(B, C), D yields B, C, D.
	 */
	private static void addLeafColumns(List<SJctrColumn> src, List<SJctrColumn> dest) {
		for (SJctrColumn column : src) {
			if (column.getColumns().isEmpty()) {
				dest.add(column);
			} else {
				addLeafColumns(column.getColumns(), dest);
			}
		}
	}

	/**
	 * カラムを取得する（getColumnKey が一致するもの、無ければキーが一致する最初のもの）
	 * @param key キー
	 * @return カラム（無い場合 null）
	 */
	public SJctrColumn getColumnInfo(String key) {
		// Flattens the whole tree with each parent before its children, so both passes below
		// search every column, not only the leaves.
		List<SJctrColumn> all = new ArrayList<SJctrColumn>();
		addAllColumns(getColumns(), all);
		// A getColumnKey match anywhere in the tree wins; plain getKey is compared only when no
		// column key matches.
		for (SJctrColumn column : all) {
			if (column.getColumnKey().equals(key)) {
				return column;
			}
		}
		for (SJctrColumn column : all) {
			if (column.getKey().equals(key)) {
				return column;
			}
		}
		return null;
	}

	/**
	 * Pre-order: the parent is added before its children, unlike addLeafColumns, which leaves
	 * parents out.
	 */
	private static void addAllColumns(List<SJctrColumn> src, List<SJctrColumn> dest) {
		for (SJctrColumn column : src) {
			dest.add(column);
			addAllColumns(column.getColumns(), dest);
		}
	}

	public void setPrimaryColumn(String primaryColumn) {
		this.primaryColumn = primaryColumn;
	}

	public String getPrimaryColumn() {
		return primaryColumn;
	}

	public void setPrimaryClass(Class<?> primaryClass) {
		this.primaryClass = primaryClass;
	}

	public Class<?> getPrimaryClass() {
		return primaryClass;
	}

	/**
	 * 取得要求の検索条件を作る
	 * @param kindClass 取得種別のクラス
	 * @return 検索条件
	 */
	protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass) {
		return new ArrayList<SJmoSearchTerm_IF>();
	}

	/**
	 * 取得要求の取得範囲を作る
	 * @param kindClass 取得種別のクラス
	 * @return 取得範囲（null は全件）
	 */
	protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass) {
		return null;
	}

	/**
	 * 主クラス（取得種別の場合）とカラムが要る取得種別の取得要求を作る
	 */
	@SuppressWarnings("unchecked")
	@Override
	protected void makeModelDirect() {
		super.makeModelDirect();
		// The LinkedHashSet keeps a kind needed by the primary class and by several columns to one
		// request, in first-seen order.
		Set<Class<? extends SJmoGetKind_IF>> kinds = new LinkedHashSet<Class<? extends SJmoGetKind_IF>>();
		// The primary class becomes a request only when it is itself a fetch kind; otherwise its
		// rows come from whatever basic data is stored under it.
		if (primaryClass != null && SJmoGetKind_IF.class.isAssignableFrom(primaryClass)) {
			kinds.add((Class<? extends SJmoGetKind_IF>) primaryClass);
		}
		for (SJctrColumn column : getLeafColumns()) {
			kinds.addAll(column.getNeedModelKind());
		}
		for (Class<? extends SJmoGetKind_IF> kind : kinds) {
			try {
				// Each kind is created through its no-argument constructor; any reflective failure
				// is rethrown as IllegalStateException naming the kind, which aborts building the
				// requests.
				SJmoGetKind_IF kindObj = kind.getDeclaredConstructor().newInstance();
				// The range and filter hooks are called once per kind, so a subclass can narrow
				// one kind and fetch another in full.
				directList.add(new SJctrGetDirectWrapper(
						new SJmoGetDirect(kindObj, createModelRange(kind), createModelFilter(kind))));
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException(kind.getName(), e);
			}
		}
	}

	@Override
	public void initGuidance(SJctrComUtility util) {
		// Columns get their guidance before the child models do; getColumns also runs initTable if
		// it has not run yet.
		for (SJctrColumn column : getColumns()) {
			column.initGuidance(util);
		}
		super.initGuidance(util);
	}

	/**
	 * 行を作る前に、DC などが持つデータを基準データに設定する
	 */
	protected void setControllerData() {
	}

	/**
	 * 容量の単位の表示情報を設定する
	 */
	protected void makeCapacityUnitInfo() {
	}

	@Override
	public void makeDataModel() {
		// Unit info is prepared before the rows are built; the base call then rebuilds child
		// models and marks this model dirty.
		makeCapacityUnitInfo();
		makeDataObject();
		super.makeDataModel();
	}

	/**
	 * 主クラスの基準データ（getBasicDataList(主クラス)、主クラスが無い表も呼ぶ）から行を作り直す（選択は解除される）
	 */
	public void makeDataObject() {
		// Columns must exist before rows are built. setControllerData runs before the lookup so
		// that it can place data under the primary class.
		initTableOnce();
		setControllerData();
		rows.clear();
		// The selection is cleared because it points at row maps that are about to be discarded.
		selectedRows.clear();
		// With no primary class this looks up the null key, which a HashMap allows; a missing
		// entry leaves the table empty.
		List<?> list = getBasicDataList(primaryClass);
		if (list != null) {
			List<SJctrColumn> leaves = getLeafColumns();
			for (Object obj : list) {
				rows.add(createRow(obj, leaves));
			}
		}
		// The last order set through sort is reapplied, so a rebuild keeps the user's order.
		sortRows();
		setDirty();
	}

	/**
	 * 行を作り直す
	 */
	public void doRefresh() {
		makeDataObject();
	}

	/**
	 * 1件のデータから行を作る（leaves は getLeafColumns の結果）
	 */
	private Map<String, Object> createRow(Object obj, List<SJctrColumn> leaves) {
		Map<String, Object> row = new LinkedHashMap<String, Object>();
		row.put(KEY_PRIMARY_OBJ, obj);
		for (SJctrColumn column : leaves) {
			// Each cell holds the column's display string for the value that the column derives
			// from the object and the whole basic data map.
			row.put(column.getColumnKey(), column.toDispString(column.getNeedModelData(obj, getBasicDataMap())));
		}
		return row;
	}

	/**
	 * 並べ替える
	 * @param columnKey	カラムのキー
	 * @param ascending	昇順の場合 true
	 */
	public void sort(String columnKey, boolean ascending) {
		// Key and direction are kept in manage data so that sortRows can reapply them after every
		// rebuild.
		getManageData().setData("SORT_KEY", columnKey);
		getManageData().setData("SORT_ASCENDING", Boolean.valueOf(ascending));
		sortRows();
		setDirty();
	}

	private void sortRows() {
		String key = (String) getManageData().getData("SORT_KEY");
		// A missing or unknown key leaves the rows in their current order.
		SJctrColumn column = key == null ? null : getColumnInfo(key);
		if (column != null) {
			Comparator<Map<String, Object>> comparator = column.getRowComparator();
			// Any value other than TRUE, including a missing one, sorts in descending order.
			if (!Boolean.TRUE.equals(getManageData().getData("SORT_ASCENDING"))) {
				comparator = Collections.reverseOrder(comparator);
			}
			// Collections.sort is stable, so rows that compare equal keep their previous relative
			// order.
			Collections.sort(rows, comparator);
		}
	}

	/**
	 * 行を選択する（表示側から。前の選択は解除され、項目選択リスナへ通知する）
	 * @param indexes 行の位置（選択順）
	 */
	public void setSelectedRows(int... indexes) {
		// Indexes refer to the current sorted order. A repeated index adds the same row twice,
		// which getSelectedRowDataOrder then reports twice.
		selectedRows.clear();
		for (int index : indexes) {
			selectedRows.add(rows.get(index));
		}
		setDirty();
		// The event carries no item. Its select flag is true when at least one row is selected,
		// and it fires even when the selection is unchanged.
		fireItemSelect(!selectedRows.isEmpty(), null);
	}

	/**
	 * 主データが一覧にある（equals が等しい）行を選択する（前の選択は解除され、項目選択リスナへ通知する）
	 * @param list 主データ
	 */
	public void setSelectedRowData(List<?> list) {
		List<Integer> indexes = new ArrayList<Integer>();
		for (int i = 0; i < rows.size(); i++) {
			// Matching uses equals on the primary objects, so every equal row is selected, in
			// display order rather than in list order.
			if (list.contains(rows.get(i).get(KEY_PRIMARY_OBJ))) {
				indexes.add(Integer.valueOf(i));
			}
		}
		setSelectedRows(indexes.stream().mapToInt(Integer::intValue).toArray());
	}

	/**
	 * 行が選択されているか
	 * @param index 行の位置
	 * @return 選択されている場合 true
	 */
	public boolean isSelectedRow(int index) {
		return isSelected(rows.get(index));
	}

	/**
	 * 行が選択されているか（同じ内容の別の行と区別する）
	 */
	private boolean isSelected(Map<String, Object> row) {
		for (Map<String, Object> selected : selectedRows) {
			if (selected == row) {
				return true;
			}
		}
		return false;
	}

	/**
	 * 選択された行の主データを表示順で取得する
	 * @return 主データ
	 */
	public List<Object> getSelectedRowData() {
		// Walks rows rather than selectedRows, which is what gives display order.
		List<Object> list = new ArrayList<Object>();
		for (Map<String, Object> row : rows) {
			if (isSelected(row)) {
				list.add(row.get(KEY_PRIMARY_OBJ));
			}
		}
		return list;
	}

	/**
	 * 選択された行の主データを選択順で取得する
	 * @return 主データ
	 */
	public List<Object> getSelectedRowDataOrder() {
		List<Object> list = new ArrayList<Object>();
		for (Map<String, Object> row : selectedRows) {
			list.add(row.get(KEY_PRIMARY_OBJ));
		}
		return list;
	}

	/**
	 * 選択された行を削除する
	 * @return 削除した行の主データ（表示順）
	 */
	public List<Object> removeSelectedRowData() {
		// The removed data is collected before the rows are filtered, so the result is in display
		// order.
		List<Object> list = getSelectedRowData();
		List<Map<String, Object>> rest = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> row : rows) {
			if (!isSelected(row)) {
				rest.add(row);
			}
		}
		// rows is final and is handed out by getRows, so it is refilled rather than replaced.
		rows.clear();
		rows.addAll(rest);
		// No select event is fired here, even though the selection becomes empty.
		selectedRows.clear();
		setDirty();
		return list;
	}

	/**
	 * 行を先頭に追加する
	 * @param list 主データ
	 */
	public void addRowDataTop(List<?> list) {
		addRowData(list, 0);
	}

	/**
	 * 行を追加する
	 * @param list	主データ
	 * @param index	追加する位置
	 */
	public void addRowData(List<?> list, int index) {
		// Rows are inserted one after another from index; for example, with index 2 and objects a
		// and b, the new rows land at 2 and 3. Added rows are not re-sorted.
		int pos = index;
		List<SJctrColumn> leaves = getLeafColumns();
		for (Object obj : list) {
			rows.add(pos++, createRow(obj, leaves));
		}
		setDirty();
	}

	/**
	 * 全行を削除する
	 */
	public void clearRowData() {
		rows.clear();
		selectedRows.clear();
		setDirty();
	}

	public int getRowCount() {
		return rows.size();
	}

	/**
	 * 全行の主データを表示順で取得する
	 * @return 主データ
	 */
	public List<Object> getAllRowData() {
		List<Object> list = new ArrayList<Object>();
		for (Map<String, Object> row : rows) {
			list.add(row.get(KEY_PRIMARY_OBJ));
		}
		return list;
	}

	public List<Map<String, Object>> getRows() {
		return rows;
	}

	/**
	 * 表示する行を取得する（表示側から）
	 * @param inputObject 要求（PAGE：ページ番号、0 から）
	 * @return 結果（ROWS：行、ROW_COUNT：全行数）
	 */
	public Object getDataObject(SJctrDataObject inputObject) {
		// Without paging, or without an Integer PAGE, the whole row list is returned.
		List<Map<String, Object>> page = rows;
		Object pageNo = inputObject.getData("PAGE");
		if (Boolean.TRUE.equals(getManageData().getData(KEY_PAGING)) && pageNo instanceof Integer) {
			// With 120 rows, page 0 gives rows 0 to 49 and page 2 gives 100 to 119, while page 3
			// starts at min(150, 120) = 120 and yields an empty list.
			int from = Math.min(((Integer) pageNo).intValue() * ROWS_PER_PAGE, rows.size());
			page = rows.subList(from, Math.min(from + ROWS_PER_PAGE, rows.size()));
		}
		SJctrDataObject result = new SJctrDataObject();
		// The page is copied so that the result does not depend on a subList view of rows, which
		// later changes would invalidate.
		result.setData("ROWS", new ArrayList<Map<String, Object>>(page));
		// ROW_COUNT is the full row count, not the page size, so the view can work out the number
		// of pages.
		result.setData("ROW_COUNT", Integer.valueOf(rows.size()));
		return result;
	}

	/**
	 * 表示するカラムの全行を CSV にする（見出し行付き）
	 * @return CSV
	 */
	public String toCsv() {
		StringBuilder sb = new StringBuilder();
		List<SJctrColumn> leaves = new ArrayList<SJctrColumn>();
		for (SJctrColumn column : getLeafColumns()) {
			// Hidden columns are matched by getKey, while cells are read by getColumnKey.
			if (!hideColumns.contains(column.getKey())) {
				leaves.add(column);
			}
		}
		for (int i = 0; i < leaves.size(); i++) {
			appendCsv(sb, i, leaves.get(i).getLabel());
		}
		sb.append("\r\n");
		for (Map<String, Object> row : rows) {
			for (int i = 0; i < leaves.size(); i++) {
				appendCsv(sb, i, (String) row.get(leaves.get(i).getColumnKey()));
			}
			sb.append("\r\n");
		}
		return sb.toString();
	}

	private static void appendCsv(StringBuilder sb, int index, String value) {
		if (index > 0) {
			sb.append(',');
		}
		// Every field is quoted with inner quotes doubled, so a"b becomes "a""b"; a null cell
		// becomes an empty quoted field.
		sb.append('"').append(value == null ? "" : value.replace("\"", "\"\"")).append('"');
	}

	/**
	 * 表示しないカラムを設定する
	 * @param keys カラムのキー
	 */
	public void setHideColumnList(Set<String> keys) {
		// The new set replaces the old one instead of adding to it.
		hideColumns.clear();
		hideColumns.addAll(keys);
		setDirty();
	}

	public Set<String> getHideColumnList() {
		return hideColumns;
	}

	public void setPaging(boolean paging) {
		getManageData().setData(KEY_PAGING, Boolean.valueOf(paging));
	}

	/**
	 * This flag and the ones below are only stored in manage data for the view; nothing in this
	 * class reads them.
	 */
	public void setNotifyUnitSelect(boolean notify) {
		getManageData().setData("NOTIFY_UNIT_SELECT", Boolean.valueOf(notify));
	}

	public void setCapacityFlg(boolean flg) {
		getManageData().setData("CAPACITY_FLG", Boolean.valueOf(flg));
	}

	public void setDpVolumeFlg(boolean flg) {
		getManageData().setData("DP_VOLUME_FLG", Boolean.valueOf(flg));
	}

	public void setOpenVolumeFlg(boolean flg) {
		getManageData().setData("OPEN_VOLUME_FLG", Boolean.valueOf(flg));
	}

	public void setMainframeVolumeFlg(boolean flg) {
		getManageData().setData("MAINFRAME_VOLUME_FLG", Boolean.valueOf(flg));
	}
}
