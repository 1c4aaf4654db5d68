package lanvivan.sn2.controller.com.column.iscsi;

import lanvivan.sn2.controller.com.column.SJctrPortDetailValueColumn;

/**
 * iSCSI ポートのiSNS サーバのモードのカラム（構成のポートはこの設定を持たないため「-」）
 */
public class SJctrISNSModeColumnFromPortDetail extends SJctrPortDetailValueColumn {

	/**
	 * コンストラクタ
	 * @param key キー
	 */
	public SJctrISNSModeColumnFromPortDetail(String key) {
		super(key);
	}
}
