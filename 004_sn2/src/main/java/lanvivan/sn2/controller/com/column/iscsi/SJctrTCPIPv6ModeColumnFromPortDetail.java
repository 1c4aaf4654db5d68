package lanvivan.sn2.controller.com.column.iscsi;

import lanvivan.sn2.controller.com.column.SJctrPortDetailValueColumn;

/**
 * iSCSI ポートのIPv6 のモードのカラム（構成のポートはこの設定を持たないため「-」）
 */
public class SJctrTCPIPv6ModeColumnFromPortDetail extends SJctrPortDetailValueColumn {

	/**
	 * コンストラクタ
	 * @param key キー
	 */
	public SJctrTCPIPv6ModeColumnFromPortDetail(String key) {
		super(key);
	}
}
