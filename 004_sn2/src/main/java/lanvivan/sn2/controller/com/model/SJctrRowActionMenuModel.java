package lanvivan.sn2.controller.com.model;

import lanvivan.sn2.controller.com.model.node.SJctrMenuNodeData;
import lanvivan.sn2.controller.com.model.node.SJctrNodeData;

/**
 * 項目の行（初版のメニューと同じ形、14 または 15 スロット）を渡して作るアクションメニュー
 */
public class SJctrRowActionMenuModel extends SJctrActionMenuModel {

	/** 項目の行 */
	private final Object[][] menuData;

	/**
	 * コンストラクタ
	 * @param menuData 項目の行
	 */
	public SJctrRowActionMenuModel(Object[][] menuData) {
		this.menuData = menuData;
	}

	@Override
	protected void initLogicalNode() {
		super.initLogicalNode();
		for (Object[] data : menuData) {
			addNodeData(SJctrMenuNodeData.createMenuNodeData(data));
		}
	}

	@Override
	public void initNode() {
		super.initNode();
		for (SJctrNodeData node : getLogicalPathToNodeDataMap().values()) {
			addItem(node);
		}
	}
}
