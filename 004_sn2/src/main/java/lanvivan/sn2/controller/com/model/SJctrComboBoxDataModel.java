package lanvivan.sn2.controller.com.model;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.data.SJctrDataObject;

/**
 * コンボボックスのデータモデル<br>
 * 項目（キーと表示名）は管理データ ITEMS に、選択中のキーは SELECTION に置く。
 * 選択が変わると、前の項目の選択解除と新しい項目の選択を項目選択リスナへ通知する。
 */
public class SJctrComboBoxDataModel extends SJctrDataObjectModel<SJctrDataObject> {

	/** 管理データのキー：項目 */
	public static final String KEY_ITEMS = "ITEMS";

	/**
	 * 項目（キー KEY と表示名 LABEL の Map）
	 */
	public static class Item {

		/**
		 * 項目の表示名を取得する
		 * @param item 項目
		 * @return 表示名（項目が無い場合 null）
		 */
		public static String getLabel(Object item) {
			return item == null ? null : (String) ((Map<?, ?>) item).get("LABEL");
		}

		/**
		 * 項目のキーを取得する
		 * @param item 項目
		 * @return キー（項目が無い場合 null）
		 */
		public static String getKey(Object item) {
			return item == null ? null : (String) ((Map<?, ?>) item).get("KEY");
		}
	}

	/** 項目 */
	private final List<Object> items = new ArrayList<Object>();

	/**
	 * コンストラクタ
	 */
	public SJctrComboBoxDataModel() {
		getManageData().setData(KEY_ITEMS, items);
	}

	/**
	 * 表示名をキーとする項目を追加する
	 * @param label 表示名
	 */
	public void addItem(String label) {
		addItem(label, label);
	}

	/**
	 * 項目を追加する
	 * @param key	キー
	 * @param label	表示名
	 */
	public void addItem(String key, String label) {
		Map<String, String> item = new LinkedHashMap<String, String>();
		item.put("KEY", key);
		item.put("LABEL", label);
		items.add(item);
		setDirty();
	}

	/**
	 * 項目を削除する
	 * @param key キー
	 */
	public void removeItem(String key) {
		Object item = getItem(key);
		if (item != null) {
			if (key.equals(getSelection())) {
				clearSelection();
			}
			items.remove(item);
			setDirty();
		}
	}

	/**
	 * 全項目を削除する
	 */
	public void removeAllItems() {
		clearSelection();
		items.clear();
		setDirty();
	}

	/**
	 * 項目を取得する
	 * @param key キー
	 * @return 項目（無い場合 null）
	 */
	public Object getItem(String key) {
		for (Object item : items) {
			if (Item.getKey(item).equals(key)) {
				return item;
			}
		}
		return null;
	}

	public List<Object> getItemMap() {
		return items;
	}

	/**
	 * 選択中のキーを取得する
	 * @return キー（未選択の場合 null）
	 */
	public String getSelection() {
		return (String) getManageData().getData(KEY_SELECTION);
	}

	/**
	 * キーで選択する
	 * @param key キー
	 * @return 項目がある場合 true
	 */
	public boolean setSelection(String key) {
		if (getItem(key) == null) {
			return false;
		}
		changeSelection(key);
		return true;
	}

	/**
	 * 選択中の項目の位置を取得する
	 * @return 位置（未選択の場合 -1）
	 */
	public int getSelectedIndex() {
		return items.indexOf(getItem(getSelection()));
	}

	/**
	 * 位置で選択する
	 * @param index 位置（-1 と項目の無い位置は選択の解除。空のコンボの先頭の選択は未選択になる）
	 */
	public void setSelectedIndex(int index) {
		changeSelection(index < 0 || index >= items.size() ? null : Item.getKey(items.get(index)));
	}

	/**
	 * 選択を解除する
	 */
	public void clearSelection() {
		changeSelection(null);
	}
}
