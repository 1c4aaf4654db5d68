/*
 * Builds the action menu and controls which clicks take effect. makeDataModel registers all items
 * by logical path, then rebuilds the visible list, then runs the base model work. An item is
 * enabled only when the menu, the item and the selected-row count of the DC's COM_TABLE all allow
 * it, and select fires the item's listener only in that case.
 */
package lanvivan.sn2.controller.com.model;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.node.SJctrMenuNodeData;
import lanvivan.sn2.controller.com.model.node.SJctrNodeData;

/**
 * アクションメニューのデータモデル<br>
 * サブクラスは initLogicalNode で項目を登録し（addNodeData）、initNode で表示する項目を
 * 加える（addItem）。項目は権限が有効で、DC の表 "COM_TABLE" の選択行数が選択規則に合う時に
 * 有効。表示側は select でクリックを伝え、項目のリスナが呼ばれる。
 */
public class SJctrActionMenuModel extends SJctrDataObjectModel<SJctrDataObject> {

	/** 選択行数を数える表のキー */
	public static final String KEY_TABLE = "COM_TABLE";

	/** 論理パスごとの項目（登録順） */
	private final Map<Object, SJctrNodeData> logicalPathToNodeDataMap = new LinkedHashMap<Object, SJctrNodeData>();

	/** 表示する項目 */
	private final List<SJctrNodeData> items = new ArrayList<SJctrNodeData>();

	/**
	 * 項目を登録する（サブクラスは super の後に addNodeData する）
	 */
	protected void initLogicalNode() {
		logicalPathToNodeDataMap.clear();
	}

	/**
	 * 項目を登録する
	 * @param nodeData 項目
	 */
	public void addNodeData(SJctrMenuNodeData nodeData) {
		// A second item with the same logical path replaces the first but keeps the first item's
		// position in iteration order.
		logicalPathToNodeDataMap.put(nodeData.getLogicalPath(), nodeData);
	}

	public Map<Object, SJctrNodeData> getLogicalPathToNodeDataMap() {
		return logicalPathToNodeDataMap;
	}

	/**
	 * 表示する項目を加える（サブクラスは super の後に addItem する）
	 */
	public void initNode() {
		items.clear();
	}

	/**
	 * 表示する項目を加える（HM で隠す項目、権限が表示しない項目は加えない）
	 * @param nodeData 項目
	 */
	public void addItem(SJctrNodeData nodeData) {
		if (nodeData.hasFlag("HIDE_HM") && SJctrDataController.isHM()) {
			return;
		}
		// Authorization must be loaded before isVisible is checked, because visibility depends on
		// it; the label is looked up only for items that are kept.
		nodeData.load(getDataController().getOwner().getAuthorizeContainer());
		if (nodeData.isVisible()) {
			nodeData.setLabel(getComUtility().getGuidance(nodeData.getLabelKey()));
			items.add(nodeData);
		}
	}

	public List<SJctrNodeData> getItems() {
		return items;
	}

	/**
	 * 項目が有効か
	 * @param nodeData 項目
	 * @return 有効な場合 true
	 */
	public boolean isEnable(SJctrNodeData nodeData) {
		if (!isEnable() || !nodeData.isEnable()) {
			return false;
		}
		SJctrDataObjectModel<?> table = getDataController().getDataObjectModel(KEY_TABLE);
		// A missing table, or one that is not a table model, counts as zero selected rows.
		int count = table instanceof SJctrTableDataModel ? ((SJctrTableDataModel) table).getSelectedRowData().size() : 0;
		// Rule 1 needs at least one selected row, rule 2 exactly one, and any other rule accepts
		// any count. With 3 rows selected, rule 1 passes and rule 2 fails.
		switch (nodeData.getSelectRule()) {
		case 1:
			return count >= 1;
		case 2:
			return count == 1;
		default:
			return true;
		}
	}

	/**
	 * 項目がクリックされた（表示側から。有効な項目のリスナを呼ぶ）
	 * @param actionId アクションID
	 * @return リスナを呼んだ場合 true
	 */
	public boolean select(String actionId) {
		// Only visible items are searched, and the first item with a matching action ID is used;
		// an unknown ID returns false without logging.
		for (SJctrNodeData nodeData : items) {
			if (nodeData.getActionId().equals(actionId)) {
				if (!isEnable(nodeData)) {
					logUty.putlog("select", "disabled item: " + actionId);
					return false;
				}
				nodeData.getListener().selectChanged(new SJctrItemSelectEvent<SJctrNodeData>(this, true, nodeData));
				return true;
			}
		}
		return false;
	}

	@Override
	public void makeDataModel() {
		initLogicalNode();
		initNode();
		super.makeDataModel();
	}
}
