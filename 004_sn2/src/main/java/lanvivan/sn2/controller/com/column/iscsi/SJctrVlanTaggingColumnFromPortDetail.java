/*
 * Column over iSCSI port details that adds no behaviour of its own: its value and display both
 * come from SJctrPortDetailValueColumn.
 */
package lanvivan.sn2.controller.com.column.iscsi;

import lanvivan.sn2.controller.com.column.SJctrPortDetailValueColumn;

/**
 * iSCSI ポートのVLAN タグ付けモードのカラム（構成のポートはこの設定を持たないため「-」）
 */
public class SJctrVlanTaggingColumnFromPortDetail extends SJctrPortDetailValueColumn {

	/**
	 * コンストラクタ
	 * @param key キー
	 */
	public SJctrVlanTaggingColumnFromPortDetail(String key) {
		super(key);
	}
}
