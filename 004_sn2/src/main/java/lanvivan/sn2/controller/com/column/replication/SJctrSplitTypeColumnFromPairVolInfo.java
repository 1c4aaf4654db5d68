/*
 * Shows the split type chosen in the split-pairs confirmation table as guidance text, and gives
 * the same value for every row of that table.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.wizard.replication.local.splitpairs.SJctrSplitPairsConfirmTableModel;
import lanvivan.sn2.model.data.replication.SJmoReplicationPairVolInfo;

/**
 * 分割の種類のカラム（分割の確認の表で選んだ種類のガイダンス "SPLITTYPE_" + 種類。選んでいなければ "-"）
 */
public class SJctrSplitTypeColumnFromPairVolInfo extends SJctrPairValueColumn {

	/**
	 * コンストラクタ
	 * @param key キー
	 */
	public SJctrSplitTypeColumnFromPairVolInfo(String key) {
		super(key);
	}

	@Override
	protected Object getValue(SJmoReplicationPairVolInfo pair, Map<Class<?>, List<?>> modelData) {
		// Outside SJctrSplitPairsConfirmTableModel the type is -1; a negative type gives null and
		// so an empty cell, while type 2, for example, looks up "SPLITTYPE_2".
		short type = getTable() instanceof SJctrSplitPairsConfirmTableModel
				? ((SJctrSplitPairsConfirmTableModel) getTable()).getSplittype() : -1;
		return type < 0 ? null : getTable().getComUtility().getGuidance("SPLITTYPE_" + type);
	}
}
