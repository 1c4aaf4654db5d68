package lanvivan.sn2.controller.com.column.thinimage;

import lanvivan.sn2.controller.com.column.replication.SJctrPVolLdevIdColumnFromPairVolInfo;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolInfo;

/**
 * TIペア（SJmoLocalReplicationTiPairVolInfo）、または TI の P-VOL（SJmoTiPvolInfo）のP-VOL の LDEV IDのカラム
 */
public class SJctrPVolLdevIdColumnFromTiPvolInfo extends SJctrPVolLdevIdColumnFromPairVolInfo {

	/**
	 * コンストラクタ
	 * @param key キー
	 */
	public SJctrPVolLdevIdColumnFromTiPvolInfo(String key) {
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
