/*
 * Adds nothing to the inherited value column. A found port shows "-", and a port that is not found
 * shows "?".
 */
package lanvivan.sn2.controller.com.column.iscsi;

import lanvivan.sn2.controller.com.column.SJctrPortDetailValueColumn;

/**
 * iSCSI ポートのIPv6 の割り当てられたデフォルトゲートウェイのカラム（構成のポートはこの設定を持たないため「-」）
 */
public class SJctrTCPIPv6AssignedGatewayColumnFromPortDetail extends SJctrPortDetailValueColumn {

	/**
	 * コンストラクタ
	 * @param key キー
	 */
	public SJctrTCPIPv6AssignedGatewayColumnFromPortDetail(String key) {
		super(key);
	}
}
