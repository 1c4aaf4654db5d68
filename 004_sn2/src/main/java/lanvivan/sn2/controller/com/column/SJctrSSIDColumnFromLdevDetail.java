package lanvivan.sn2.controller.com.column;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * LDEV の SSID のカラム（16進4桁、SSID の無い LDEV は "-"。サポートしない構成では表示しない）
 */
public class SJctrSSIDColumnFromLdevDetail extends SJctrLdevDetailColumn {

	/**
	 * コンストラクタ
	 * @param key キー
	 */
	public SJctrSSIDColumnFromLdevDetail(String key) {
		super(key);
	}

	@Override
	protected String toDispString(SJmoLdevDetail ldev) {
		return ldev.getISsid() < 0 ? "-" : SJctrComUtility.toHexString(ldev.getISsid(), 4, true);
	}

	/**
	 * カラムをサポートするかを設定する（サポートしない場合は表示しない）
	 * @param support サポートする場合 true
	 */
	public void setSupportColumn(boolean support) {
		setShowColumn(support);
	}
}
