/*
 * Shows an LDEV's parity group as "FB4-PG", or "-" when there is none.
 */
package lanvivan.sn2.controller.com.column;

import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * パリティグループ ID（FB4-PG）のカラム（パリティグループの無い仮想ボリュームは "-"）
 */
public class SJctrArrayGroupFromLdevDetailColumn extends SJctrLdevDetailColumn {

	/**
	 * コンストラクタ
	 * @param key キー
	 */
	public SJctrArrayGroupFromLdevDetailColumn(String key) {
		super(key);
	}

	@Override
	protected String toDispString(SJmoLdevDetail ldev) {
		// Volume types 2 and 3 and a negative FB4 all give "-"; otherwise FB4 1 and PG 3 give
		// "1-3".
		if (ldev.getByVolumeType() == 2 || ldev.getByVolumeType() == 3 || ldev.getIFB4() < 0) {
			return "-";
		}
		return ldev.getIFB4() + "-" + ldev.getIPG();
	}
}
