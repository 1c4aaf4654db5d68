package lanvivan.sn2.controller.com.column.iscsi;

import lanvivan.sn2.controller.com.column.SJctrPortDetailValueColumn;

/**
 * iSCSI ポートのVLAN IDのカラム（構成のポートはこの設定を持たないため「-」）
 */
public class SJctrVlanIdColumnFromPortDetail extends SJctrPortDetailValueColumn {

	/**
	 * コンストラクタ
	 * @param key キー
	 */
	public SJctrVlanIdColumnFromPortDetail(String key) {
		super(key);
	}
}
