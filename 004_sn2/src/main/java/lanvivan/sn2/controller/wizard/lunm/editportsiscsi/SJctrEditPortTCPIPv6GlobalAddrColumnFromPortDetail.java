/*
 * Column under the given key for a port's IPv6 global address; it adds nothing to the port-detail
 * value column it extends.
 */
package lanvivan.sn2.controller.wizard.lunm.editportsiscsi;

import lanvivan.sn2.controller.com.column.SJctrPortDetailValueColumn;

/**
 * iSCSI ポートのIPv6 のグローバルアドレスのカラム（構成のポートはこの設定を持たないため「-」）
 */
public class SJctrEditPortTCPIPv6GlobalAddrColumnFromPortDetail extends SJctrPortDetailValueColumn {

	/**
	 * コンストラクタ
	 * @param key キー
	 */
	public SJctrEditPortTCPIPv6GlobalAddrColumnFromPortDetail(String key) {
		super(key);
	}
}
