package lanvivan.sn2.controller.wizard.replication.com;

import lanvivan.sn2.controller.com.model.SJctrActionMenuModel;
import lanvivan.sn2.controller.com.model.node.SJctrMenuNodeData;
import lanvivan.sn2.controller.com.model.node.SJctrNodeData;

/**
 * リモートレプリケーションの画面のアクションメニュー（項目の行は初版のメニューと同じ形で、画面が渡す。
 * 項目のリスナは SJctrItemSelectListenerRcWizard で、ウィザードを開く）
 */
public class SJctrRcActionMenuModel extends SJctrActionMenuModel {

	/** 項目の行 */
	private final Object[][] menuData;

	/**
	 * コンストラクタ
	 * @param menuData 項目の行
	 */
	public SJctrRcActionMenuModel(Object[][] menuData) {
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
