/*
 * Reuses the common uvm external WWN column for rows of SJctrExdPathGrpExdVolumeInfoTableKey by
 * handing the parent each row's physical path.
 */
package lanvivan.sn2.controller.wizard.uvm.com.column;

import lanvivan.sn2.controller.wizard.uvm.com.SJctrExdPathGrpExdVolumeInfoTableKey;
import lanvivan.sn2.model.data.exdevice.SJmoExdPhysicalPathInfo;

/**
 * 論理パスの物理パスの外部 WWN のカラム（行は SJctrExdPathGrpExdVolumeInfoTableKey）
 */
public class SJctrExternalWWNColumnFromExdPathGrpExdVolumeInfoTableKey
		extends lanvivan.sn2.controller.com.column.uvm.SJctrExternalWWNColumnFromExdPhysicalPathInfo {

	/**
	 * コンストラクタ
	 * @param key キー
	 */
	public SJctrExternalWWNColumnFromExdPathGrpExdVolumeInfoTableKey(String key) {
		super(key);
	}

	@Override
	protected SJmoExdPhysicalPathInfo getPhysicalPath(Object index) {
		// The cast throws ClassCastException if the table's rows are of another type.
		return ((SJctrExdPathGrpExdVolumeInfoTableKey) index).getPhysicalPath();
	}
}
