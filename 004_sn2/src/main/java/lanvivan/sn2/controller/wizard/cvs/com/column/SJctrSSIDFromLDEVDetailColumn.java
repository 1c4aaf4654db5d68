package lanvivan.sn2.controller.wizard.cvs.com.column;

import lanvivan.sn2.controller.com.column.SJctrSSIDColumnFromLdevDetail;

/**
 * LDEV の SSID のカラム（LDEV 作成の表。共通の SSID のカラムと同じ。16 進 4 桁、無い場合「-」）
 */
public class SJctrSSIDFromLDEVDetailColumn extends SJctrSSIDColumnFromLdevDetail {

	/**
	 * コンストラクタ
	 * @param key キー
	 */
	public SJctrSSIDFromLDEVDetailColumn(String key) {
		super(key);
	}
}
