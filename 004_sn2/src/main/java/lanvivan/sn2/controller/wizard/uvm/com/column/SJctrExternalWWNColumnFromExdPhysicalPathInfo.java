package lanvivan.sn2.controller.wizard.uvm.com.column;

/**
 * 外部物理パスの外部 WWN のカラム（com.column.uvm の同名のカラムと同じ。行は SJmoExdPhysicalPathInfo）
 */
public class SJctrExternalWWNColumnFromExdPhysicalPathInfo
		extends lanvivan.sn2.controller.com.column.uvm.SJctrExternalWWNColumnFromExdPhysicalPathInfo {

	/**
	 * コンストラクタ
	 * @param key キー
	 */
	public SJctrExternalWWNColumnFromExdPhysicalPathInfo(String key) {
		super(key);
	}
}
