package lanvivan.sn2.controller.com.column.iscsi;

import lanvivan.sn2.controller.com.column.SJctrPortDetailValueColumn;

/**
 * iSCSI ポートのiSNS サーバの IP アドレスのカラム（構成のポートはこの設定を持たないため「-」）
 */
public class SJctrISNSTCPIPAddrColumnFromPortDetail extends SJctrPortDetailValueColumn {

	/**
	 * コンストラクタ
	 * @param key キー
	 */
	public SJctrISNSTCPIPAddrColumnFromPortDetail(String key) {
		super(key);
	}
}
