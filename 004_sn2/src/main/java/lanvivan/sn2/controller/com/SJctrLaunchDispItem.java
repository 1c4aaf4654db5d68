package lanvivan.sn2.controller.com;

import java.util.ArrayList;
import java.util.List;

/**
 * 外部起動へ渡す選択項目（画面ID、件数、項目名と値の組）
 */
public class SJctrLaunchDispItem {

	/** 画面ID（直接起動表の ID） */
	private final String dispId;

	/** 件数 */
	private final int count;

	/** 選択項目（{項目名, 値}） */
	private final List<String[]> selItems = new ArrayList<String[]>();

	/**
	 * コンストラクタ
	 * @param dispId	画面ID
	 * @param count		件数
	 */
	public SJctrLaunchDispItem(String dispId, int count) {
		this.dispId = dispId;
		this.count = count;
	}

	/**
	 * 選択項目を追加する
	 * @param name	項目名
	 * @param value	値
	 */
	public void addSelItem(String name, String value) {
		selItems.add(new String[] {name, value});
	}

	public String getDispId() {
		return dispId;
	}

	public int getCount() {
		return count;
	}

	public List<String[]> getSelItems() {
		return selItems;
	}
}
