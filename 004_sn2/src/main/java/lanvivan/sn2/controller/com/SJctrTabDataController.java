package lanvivan.sn2.controller.com;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;

/**
 * タブを並べる DC の基底クラス<br>
 * サブクラスは initGuidance で addTab する。表示側は getTabList で並べ、openTab でタブの画面を開く。
 */
public class SJctrTabDataController extends SJctrDataController {

	/** タブ（KEY、LABEL、CLASS） */
	private final List<SJctrDataObject> tabs = new ArrayList<SJctrDataObject>();

	/**
	 * コンストラクタ
	 * @param dispId 画面ID
	 */
	public SJctrTabDataController(int dispId) {
		super(dispId);
	}

	/**
	 * タブを追加する
	 * @param key		キー
	 * @param label		表示名
	 * @param dcClass	タブの DC のクラス
	 */
	public void addTab(String key, String label, Class<?> dcClass) {
		SJctrDataObject tab = new SJctrDataObject();
		tab.setData("KEY", key);
		tab.setData("LABEL", label);
		tab.setData("CLASS", dcClass);
		tabs.add(tab);
	}

	public List<SJctrDataObject> getTabList() {
		return tabs;
	}

	/**
	 * タブの画面を開く
	 * @param key キー
	 * @return タブの画面の表示データ（無い場合 null）
	 */
	public SJctrRelatedDispDataObject openTab(String key) {
		for (SJctrDataObject tab : tabs) {
			if (tab.getData("KEY").equals(key)) {
				SJctrRelatedDispDataObject related = getOwner().getRelatedDispData((Class<?>) tab.getData("CLASS"));
				getOwner().getDataController(related);
				return related;
			}
		}
		return null;
	}
}
