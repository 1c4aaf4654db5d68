/*
 * Lists the host group names, or iSCSI target aliases on iSCSI ports, of the LU paths of a pair's
 * primary volume; the inherited column does the lookup and this class only chooses the LDEV.
 */
package lanvivan.sn2.controller.com.column.replication;

import lanvivan.sn2.controller.com.column.thinimage.SJctrHgNameIscsiTargetAliasColumnFromLdevIndex;
import lanvivan.sn2.model.data.replication.SJmoReplicationPairVolInfo;

/**
 * ペアの正ボリュームの LU パスのホストグループ名（iSCSI ポートは iSCSI ターゲットのエイリアス）のカラム
 */
public class SJctrPVolHGNameColumnFromPairVolInfo extends SJctrHgNameIscsiTargetAliasColumnFromLdevIndex {

	/**
	 * コンストラクタ
	 * @param key キー
	 */
	public SJctrPVolHGNameColumnFromPairVolInfo(String key) {
		super(key);
	}

	@Override
	protected Object getTargetLdevIndex(Object index) {
		return ((SJmoReplicationPairVolInfo) index).getPVolIndex();
	}
}
