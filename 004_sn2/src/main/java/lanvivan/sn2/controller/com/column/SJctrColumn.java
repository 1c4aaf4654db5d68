/*
 * Base for table columns, arranged as a tree in which children point to their parent. The column
 * key and the table both come from the root: getColumnKey joins keys along the path, and getTable
 * returns the root's table. Display goes through getNeedModelKind, which names the data to fetch,
 * getNeedModelData, which picks this row's items, and toDispString. getRowComparator chooses a
 * comparison once from getSortType.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * 表のカラムの基底クラス<br>
 * 行のデータ（表の主クラスのデータ）から getNeedModelData で表示に要るデータを集め、
 * toDispString で表示文字列にする。子カラムを持つカラムはグループカラムで、子のキーは
 * グループごとに別（getColumnKey は「親のキー/自分のキー」）。
 * 並べ替えは getSortType で決まる（0：表示文字列、1：getNumber の数値、その他：getObject と
 * createObjectComparator）。
 */
public abstract class SJctrColumn {

	/** キー */
	private final String key;

	/** 親カラム */
	private SJctrColumn parent;

	/** 子カラム */
	private final List<SJctrColumn> columns = new ArrayList<SJctrColumn>();

	/** 表 */
	private SJctrTableDataModel table;

	/** 部品ID（見出しのガイダンスキー） */
	private String partsId;

	/** 見出し */
	private String label;

	/** セルの表示種別 */
	private int itemInfo;

	/** リンク動作 */
	private Object linkAction;

	/** セルの表示部品 */
	private Object cellObj;

	/** 表示するか */
	private boolean showColumn = true;

	/** 常に表示するか（非表示にできない） */
	private boolean showColumnAlways;

	/** 初期表示するか */
	private boolean showColumnDefault = true;

	/**
	 * コンストラクタ
	 * @param key キー
	 */
	public SJctrColumn(String key) {
		this.key = key;
	}

	public String getKey() {
		return key;
	}

	/**
	 * 表の中で一意なキー（グループの子は「親のキー/自分のキー」）を取得する
	 * @return キー
	 */
	public String getColumnKey() {
		// With parent "a", whose parent is "top", the key "b" becomes "top/a/b".
		return parent == null ? key : parent.getColumnKey() + "/" + key;
	}

	/**
	 * 子カラムを追加する（このカラムはグループカラムになる）
	 * @param column 子カラム
	 */
	public void addColumn(SJctrColumn column) {
		// The child's previous parent, if any, is overwritten but the child is not removed from
		// that parent's list.
		column.parent = this;
		columns.add(column);
	}

	public List<SJctrColumn> getColumns() {
		return columns;
	}

	/**
	 * 表を取得する（子カラムは親の表）
	 * @return 表
	 */
	public SJctrTableDataModel getTable() {
		// A table set on a child is ignored while it has a parent, so only the root's table
		// counts.
		return parent != null ? parent.getTable() : table;
	}

	public void setTable(SJctrTableDataModel table) {
		this.table = table;
	}

	/**
	 * 見出しを設定する（未設定の場合、部品IDまたはキーのガイダンス文字列）
	 * @param util 共通ユーティリティ
	 */
	public void initGuidance(SJctrComUtility util) {
		// A label set beforehand is kept; otherwise the parts ID is preferred over the key as the
		// guidance key, and the call then recurses into every child.
		if (label == null) {
			label = util.getGuidance(partsId != null ? partsId : key);
		}
		for (SJctrColumn column : columns) {
			column.initGuidance(util);
		}
	}

	/**
	 * 表示に要るモデルデータの取得種別を取得する
	 * @return 取得種別のクラス
	 */
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		// A new list is returned each time, so subclasses can add their own kinds to super's
		// result.
		return new ArrayList<Class<? extends SJmoGetKind_IF>>();
	}

	/**
	 * 行のデータから表示に要るデータを集める（既定は行のデータそのもの）
	 * @param index		行のデータ
	 * @param modelData	取得種別のクラスごとのモデルデータ
	 * @return 表示に要るデータ
	 */
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
		List<Object> list = new ArrayList<Object>();
		list.add(index);
		return list;
	}

	/**
	 * 表示文字列にする（データが無い場合 "-"、null の場合 "?"）
	 * @param dataList getNeedModelData のデータ
	 * @return 表示文字列
	 */
	public String toDispString(List<?> dataList) {
		// An empty list means no data ("-"), while a null element means the data was looked up and
		// not found ("?").
		if (dataList.isEmpty()) {
			return "-";
		}
		Object data = dataList.get(0);
		return data == null ? "?" : data.toString();
	}

	public int getSortType() {
		return 0;
	}

	public int getFilterType() {
		return 0;
	}

	/**
	 * 絞り込みの入力形式（正規表現）を取得する
	 * @return 正規表現（制限が無い場合 null）
	 */
	public String getInputFormat() {
		return null;
	}

	/**
	 * 並べ替えの数値を取得する（既定は表示文字列の数値、数値でなければ 0）
	 * @param dat 行
	 * @return 数値
	 */
	protected long getNumber(Map<String, Object> dat) {
		try {
			// A missing cell becomes the text "null", which fails to parse and yields 0, as does
			// any non-numeric text; "12" yields 12.
			return Long.parseLong(String.valueOf(dat.get(getColumnKey())));
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/**
	 * 並べ替えのオブジェクトを取得する（既定は表示文字列）
	 * @param dat 行
	 * @return オブジェクト
	 */
	protected Object getObject(Map<String, Object> dat) {
		return dat.get(getColumnKey());
	}

	/**
	 * getObject のオブジェクトの比較を作る（既定は Comparable の順序）
	 * @return 比較
	 */
	@SuppressWarnings("unchecked")
	protected Comparator<Object> createObjectComparator() {
		return new Comparator<Object>() {
			public int compare(Object o1, Object o2) {
				// Values must be non-null and Comparable with each other.
				return ((Comparable<Object>) o1).compareTo(o2);
			}
		};
	}

	/**
	 * 行の主データ（表の主クラスのデータ）を取得する
	 * @param dat 行
	 * @return 主データ
	 */
	public Object getPrimaryKeyObject(Map<String, Object> dat) {
		return dat.get(SJctrTableDataModel.KEY_PRIMARY_OBJ);
	}

	/**
	 * このカラムでの行の比較を作る
	 * @return 比較
	 */
	public Comparator<Map<String, Object>> getRowComparator() {
		// The sort type is read once, when the comparator is built, and the object comparator is
		// created only for types other than 0 and 1.
		final int sortType = getSortType();
		final Comparator<Object> objComparator = (sortType == 0 || sortType == 1) ? null : createObjectComparator();
		return new Comparator<Map<String, Object>>() {
			public int compare(Map<String, Object> r1, Map<String, Object> r2) {
				if (sortType == 0) {
					// Text comparison, so "10" sorts before "9" and a missing cell compares as
					// "null".
					return String.valueOf(r1.get(getColumnKey())).compareTo(String.valueOf(r2.get(getColumnKey())));
				} else if (sortType == 1) {
					return Long.compare(getNumber(r1), getNumber(r2));
				}
				return objComparator.compare(getObject(r1), getObject(r2));
			}
		};
	}

	public String getPartsId() {
		return partsId;
	}

	public void setPartsId(String partsId) {
		this.partsId = partsId;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public int getItemInfo() {
		return itemInfo;
	}

	public void setItemInfo(int itemInfo) {
		this.itemInfo = itemInfo;
	}

	public Object getLinkAction() {
		return linkAction;
	}

	public void setLinkAction(Object linkAction) {
		this.linkAction = linkAction;
	}

	public Object getCellObj() {
		return cellObj;
	}

	public void setCellObj(Object cellObj) {
		this.cellObj = cellObj;
	}

	public boolean isShowColumn() {
		return showColumn;
	}

	public void setShowColumn(boolean showColumn) {
		this.showColumn = showColumn;
	}

	public boolean isShowColumnAlways() {
		return showColumnAlways;
	}

	public void setShowColumnAlways(boolean showColumnAlways) {
		this.showColumnAlways = showColumnAlways;
	}

	public boolean isShowColumnDefault() {
		return showColumnDefault;
	}

	public void setShowColumnDefault(boolean showColumnDefault) {
		this.showColumnDefault = showColumnDefault;
	}
}
