package lanvivan.sn2.controller.wizard.cvs.com.column;

import lanvivan.sn2.controller.com.column.SJctrDriveTypeFromLdevDetailColumn;

/**
 * LDEV のドライブの種類と回転数のカラム（パリティグループのドライブ。HDP の LDEV は「-」）
 */
public class SJctrDriveTypeRpmColumnFromLdevDetaill extends SJctrDriveTypeFromLdevDetailColumn {

	/**
	 * コンストラクタ
	 * @param key キー
	 */
	public SJctrDriveTypeRpmColumnFromLdevDetaill(String key) {
		super(key);
	}
}
