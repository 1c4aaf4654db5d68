/*
 * Table column that shows whether deletion is forcible, reading the option from the model data
 * keyed by SJctrGetDeleteOption.
 */
package lanvivan.sn2.controller.wizard.uvm.delextvols;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.column.SJctrColumn;

/**
 * 強制削除するかのカラム（基準データ SJctrGetDeleteOption の削除オプションが強制なら COM_YES、でなければ COM_NO）
 */
public class SJctrForcibleDeletionColumn extends SJctrColumn {

	/**
	 * 基準データのキー：削除オプション（Integer 1件）
	 */
	public static class SJctrGetDeleteOption {
	}

	/**
	 * コンストラクタ
	 * @param key キー
	 */
	public SJctrForcibleDeletionColumn(String key) {
		super(key);
	}

	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
		// The row index is ignored, so every row reads the same option list.
		return modelData.get(SJctrGetDeleteOption.class);
	}

	@Override
	public String toDispString(List<?> dataList) {
		if (dataList == null || dataList.isEmpty()) {
			return "-";
		}
		// Only the first element counts: Integer 1 gives COM_YES, and anything else, including 0,
		// gives COM_NO.
		return getTable().getComUtility().getGuidance(
				Integer.valueOf(SJctrDelExtVolsConfirmData.OPTION_FORCIBLE).equals(dataList.get(0)) ? "COM_YES" : "COM_NO");
	}
}
