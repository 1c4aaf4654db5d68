package lanvivan.sn2.controller.com.model;

import java.util.LinkedHashMap;
import java.util.Map;

import lanvivan.sn2.controller.com.data.SJctrDataObject;

/**
 * ラジオボタングループのデータモデル<br>
 * ボタンのキーと有効かは管理データ ITEMS に、選択中のキーは SELECTION に置く。
 */
public class SJctrRadioButtonGroupDataModel extends SJctrDataObjectModel<SJctrDataObject> {

	/** 管理データのキー：ボタン（キーと有効か） */
	public static final String KEY_ITEMS = "ITEMS";

	/** ボタン（キーと有効か） */
	private final Map<String, Boolean> items = new LinkedHashMap<String, Boolean>();

	/**
	 * コンストラクタ
	 */
	public SJctrRadioButtonGroupDataModel() {
		getManageData().setData(KEY_ITEMS, items);
	}

	/**
	 * ボタンを追加する
	 * @param key キー
	 */
	public void add(String key) {
		items.put(key, Boolean.TRUE);
		setDirty();
	}

	/**
	 * 選択中のキーを取得する
	 * @return キー（未選択の場合 null）
	 */
	public String getSelect() {
		return (String) getManageData().getData(KEY_SELECTION);
	}

	/**
	 * 選択する（変わった場合、前のボタンの選択解除と新しいボタンの選択を通知する）
	 * @param key キー
	 */
	public void setSelect(String key) {
		changeSelection(key);
	}

	public boolean isSelect(String key) {
		return key.equals(getSelect());
	}

	/**
	 * ボタンが有効かを設定する
	 * @param key		キー
	 * @param enable	有効な場合 true
	 */
	public void setEnable(String key, boolean enable) {
		items.put(key, Boolean.valueOf(enable));
		setDirty();
	}

	/**
	 * ボタンが有効か（グループが無効の場合は無効）
	 * @param key キー
	 * @return 有効な場合 true
	 */
	public boolean isEnable(String key) {
		return isEnable() && Boolean.TRUE.equals(items.get(key));
	}
}
