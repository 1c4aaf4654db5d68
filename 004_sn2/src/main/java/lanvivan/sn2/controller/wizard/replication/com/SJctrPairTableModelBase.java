/*
 * Base table model for local replication pairs whose columns can be shown or hidden. Nested column
 * keys are flattened to parent and child joined by a tab. getAllColumnKeySet produces these keys,
 * and getColumnInfo accepts them by turning the tabs into slashes for the parent lookup. Rows are
 * loaded through setPairList.
 */
package lanvivan.sn2.controller.wizard.replication.com;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;

/**
 * ローカルレプリケーションのペアの表の基底クラス<br>
 * 表示するカラムを切り替える表のため、グループの子カラムのキーを「親のキー\t子のキー」で扱う
 * （getAllColumnKeySet、getColumnInfo）。行は setPairList で設定する。
 */
public abstract class SJctrPairTableModelBase extends SJctrTableDataModel {

	/** 子カラムのキーの区切り */
	private static final String KEY_SEPARATOR = "\t";

	/**
	 * コンストラクタ（ページ表示しない。行の主クラスはローカルペアの情報）
	 */
	public SJctrPairTableModelBase() {
		super(false);
		setPrimaryClass(SJmoLocalReplicationPairVolInfo.class);
	}

	/**
	 * すべてのカラムのキー（子カラムは「親のキー\t子のキー」）を並び順で取得する
	 * @param withGroup グループカラム自身のキーも含める場合 true
	 * @return キー
	 */
	public Set<String> getAllColumnKeySet(boolean withGroup) {
		// A LinkedHashSet keeps the depth-first order of the column tree and drops repeated keys.
		Set<String> keys = new LinkedHashSet<String>();
		addKeys(getColumns(), null, withGroup, keys);
		return keys;
	}

	private static void addKeys(List<SJctrColumn> columns, String parentKey, boolean withGroup, Set<String> keys) {
		for (SJctrColumn column : columns) {
			String key = parentKey == null ? column.getKey() : parentKey + KEY_SEPARATOR + column.getKey();
			// Leaf columns are always added, but a group column's own key is added only when
			// withGroup is true. For a group A with children B and C, false gives A\tB and A\tC,
			// while true gives A, A\tB and A\tC.
			if (withGroup || column.getColumns().isEmpty()) {
				keys.add(key);
			}
			// Recursion runs for every column; a leaf's empty child list simply ends it.
			addKeys(column.getColumns(), key, withGroup, keys);
		}
	}

	/**
	 * カラムを取得する（子カラムは「親のキー\t子のキー」でも指定できる）
	 */
	@Override
	public SJctrColumn getColumnInfo(String key) {
		// Every tab is replaced, so a three-level key A\tB\tC is looked up as A/B/C.
		return super.getColumnInfo(key.replace(KEY_SEPARATOR, "/"));
	}

	/**
	 * 表の行（主クラスのデータ）を設定する（表示は makeDataObject で作り直す）
	 * @param pairList ペア
	 */
	public void setPairList(List<?> pairList) {
		// getColumns is called before setBasicData is given the pairs; its return value is not
		// used.
		getColumns();
		setBasicData(getPrimaryClass(), pairList);
	}
}
