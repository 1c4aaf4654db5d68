package lanvivan.sn2.controller.com.column.iscsi;

import lanvivan.sn2.controller.com.column.SJctrPortDetailValueColumn;

/**
 * iSCSI ポートのiSNS サーバの TCP ポート番号のカラム（構成のポートはこの設定を持たないため「-」）
 */
public class SJctrISNSTCPPortNumColumnFromPortDetail extends SJctrPortDetailValueColumn {

	/**
	 * コンストラクタ
	 * @param key キー
	 */
	public SJctrISNSTCPPortNumColumnFromPortDetail(String key) {
		super(key);
	}
}
