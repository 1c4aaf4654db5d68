/*
 * Column under the given key for a port's IPv6 link-local address; it adds nothing to the
 * port-detail value column it extends.
 */
package lanvivan.sn2.controller.wizard.lunm.editportsiscsi;

import lanvivan.sn2.controller.com.column.SJctrPortDetailValueColumn;

/**
 * iSCSI ポートのIPv6 のリンクローカルアドレスのカラム（構成のポートはこの設定を持たないため「-」）
 */
public class SJctrEditPortTCPIPv6LinkLocalAddrColumnFromPortDetail extends SJctrPortDetailValueColumn {

	/**
	 * コンストラクタ
	 * @param key キー
	 */
	public SJctrEditPortTCPIPv6LinkLocalAddrColumnFromPortDetail(String key) {
		super(key);
	}
}
