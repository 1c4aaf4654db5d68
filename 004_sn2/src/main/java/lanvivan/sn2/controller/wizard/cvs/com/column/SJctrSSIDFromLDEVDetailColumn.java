package lanvivan.sn2.controller.wizard.cvs.com.column;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrLdevDetailColumn;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * LDEV の SSID のカラム（16 進 4 桁、無い場合「-」）
 */
public class SJctrSSIDFromLDEVDetailColumn extends SJctrLdevDetailColumn {

	/**
	 * コンストラクタ
	 * @param key キー
	 */
	public SJctrSSIDFromLDEVDetailColumn(String key) {
		super(key);
	}

	@Override
	protected String toDispString(SJmoLdevDetail ldev) {
		return ldev.getISsid() < 0 ? "-" : SJctrComUtility.toHexString(ldev.getISsid(), 4, true);
	}
}
