/*
 * Adds nothing to the inherited value column: found ports show "-", and ports that are not found
 * show "?".
 */
package lanvivan.sn2.controller.com.column.iscsi;

import lanvivan.sn2.controller.com.column.SJctrPortDetailValueColumn;

/**
 * iSCSI ポートの最大ウィンドウサイズのカラム（構成のポートはこの設定を持たないため「-」）
 */
public class SJctrTCPMaxWindowSizeColumnFromPortDetail extends SJctrPortDetailValueColumn {

	/**
	 * コンストラクタ
	 * @param key キー
	 */
	public SJctrTCPMaxWindowSizeColumnFromPortDetail(String key) {
		super(key);
	}
}
