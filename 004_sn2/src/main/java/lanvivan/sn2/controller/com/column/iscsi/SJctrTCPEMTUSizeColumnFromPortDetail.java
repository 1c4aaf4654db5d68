package lanvivan.sn2.controller.com.column.iscsi;

import lanvivan.sn2.controller.com.column.SJctrPortDetailValueColumn;

/**
 * iSCSI ポートのイーサネットの MTU サイズのカラム（構成のポートはこの設定を持たないため「-」）
 */
public class SJctrTCPEMTUSizeColumnFromPortDetail extends SJctrPortDetailValueColumn {

	/**
	 * コンストラクタ
	 * @param key キー
	 */
	public SJctrTCPEMTUSizeColumnFromPortDetail(String key) {
		super(key);
	}
}
