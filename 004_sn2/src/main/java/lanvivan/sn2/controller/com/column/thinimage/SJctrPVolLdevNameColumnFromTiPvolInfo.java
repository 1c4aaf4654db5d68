package lanvivan.sn2.controller.com.column.thinimage;

import lanvivan.sn2.controller.com.column.replication.SJctrPVolLdevNameColumnFromPairVolInfo;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolInfo;

/**
 * TIペア（SJmoLocalReplicationTiPairVolInfo）、または TI の P-VOL（SJmoTiPvolInfo）のP-VOL の LDEV 名のカラム
 */
public class SJctrPVolLdevNameColumnFromTiPvolInfo extends SJctrPVolLdevNameColumnFromPairVolInfo {

	/**
	 * コンストラクタ
	 * @param key キー
	 */
	public SJctrPVolLdevNameColumnFromTiPvolInfo(String key) {
		super(key);
	}

	/**
	 * TI の P-VOL の行（SJmoTiPvolInfo）はその行、ペアの行はその正ボリューム
	 */
	@Override
	protected Object toLdevRow(Object row) {
		return row instanceof SJmoTiPvolInfo ? row : super.toLdevRow(row);
	}
}
