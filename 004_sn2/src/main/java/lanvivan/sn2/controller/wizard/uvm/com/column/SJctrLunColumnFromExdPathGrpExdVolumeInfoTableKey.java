/*
 * Shows the LUN of a row's logical path as one Integer value, without requesting any fetched model
 * data.
 */
package lanvivan.sn2.controller.wizard.uvm.com.column;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.uvm.com.SJctrExdPathGrpExdVolumeInfoTableKey;

/**
 * 論理パスの LUN（外部ストレージのターゲットポートでの LUN）のカラム（行は SJctrExdPathGrpExdVolumeInfoTableKey）
 */
public class SJctrLunColumnFromExdPathGrpExdVolumeInfoTableKey extends SJctrColumn {

	/**
	 * コンストラクタ
	 * @param key キー
	 */
	public SJctrLunColumnFromExdPathGrpExdVolumeInfoTableKey(String key) {
		super(key);
	}

	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
		// The row is cast to SJctrExdPathGrpExdVolumeInfoTableKey and modelData is ignored; the
		// LUN is boxed and wrapped as the single value of the cell.
		return Collections.singletonList(Integer.valueOf(((SJctrExdPathGrpExdVolumeInfoTableKey) index).getLogicalPath().getLUN()));
	}

	@Override
	public int getSortType() {
		return 1;
	}
}
