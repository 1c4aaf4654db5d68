package lanvivan.sn2.controller.com.column.iscsi;

import lanvivan.sn2.controller.com.column.SJctrPortDetailValueColumn;

/**
 * iSCSI ポートの遅延 ACKのカラム（構成のポートはこの設定を持たないため「-」）
 */
public class SJctrTCPDelayedACKColumnFromPortDetail extends SJctrPortDetailValueColumn {

	/**
	 * コンストラクタ
	 * @param key キー
	 */
	public SJctrTCPDelayedACKColumnFromPortDetail(String key) {
		super(key);
	}
}
