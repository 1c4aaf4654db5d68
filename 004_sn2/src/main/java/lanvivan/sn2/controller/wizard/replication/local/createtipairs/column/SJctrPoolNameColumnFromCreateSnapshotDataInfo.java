/*
 * Table column that shows a pool name for a TI pair row, using the row's own pool ID.
 */
package lanvivan.sn2.controller.wizard.replication.local.createtipairs.column;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.column.SJctrPoolNameColumnFromLdevDetail;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateTIPairInfo;

/**
 * ペアのプール（スナップショットデータのプール）の名前（名前(ID)）のカラム（行は SJctrCreateTIPairInfo、
 * プールの未定の行は "-"）
 */
public class SJctrPoolNameColumnFromCreateSnapshotDataInfo extends SJctrPoolNameColumnFromLdevDetail {

	/**
	 * コンストラクタ
	 * @param key キー
	 */
	public SJctrPoolNameColumnFromCreateSnapshotDataInfo(String key) {
		super(key);
	}

	/**
	 * ペアのプール ID（未定の場合は負）
	 */
	@Override
	protected int getPoolId(Object index, Map<Class<?>, List<?>> modelData) {
		// Takes the ID from the row, not from the model data. A row whose pool was never set gives
		// -1.
		return ((SJctrCreateTIPairInfo) index).getPoolId();
	}
}
