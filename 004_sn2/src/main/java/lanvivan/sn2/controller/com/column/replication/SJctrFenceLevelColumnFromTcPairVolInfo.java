/*
 * Pair column in which every row shows the same fence level. The value comes from the
 * edit-pair-options confirm table and is mapped to guidance text.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.wizard.replication.remote.edittcpairopts.SJctrEditTcPairOptionsConfirmTableModel;
import lanvivan.sn2.model.data.replication.SJmoReplicationPairVolInfo;

/**
 * リモートペアの正ボリュームのフェンスレベルのカラム（ペアのオプションの編集の確認表では設定する値。
 * 0 NEVER、1 DATA、2 STATUS のガイダンス）
 */
public class SJctrFenceLevelColumnFromTcPairVolInfo extends SJctrPairValueColumn {

	/** フェンスレベルのガイダンスキー */
	private static final String[] FENCE_LEVELS = { "NEVER", "DATA", "STATUS" };

	public SJctrFenceLevelColumnFromTcPairVolInfo(String key) {
		super(key);
	}

	@Override
	protected Object getValue(SJmoReplicationPairVolInfo pair, Map<Class<?>, List<?>> modelData) {
		// The pair is not read. Only that confirm table supplies a level, and 2 selects "STATUS".
		// Other tables pass -1, which is outside FENCE_LEVELS, so getGuidance decides the text.
		int level = getTable() instanceof SJctrEditTcPairOptionsConfirmTableModel
				? ((SJctrEditTcPairOptionsConfirmTableModel) getTable()).getFenceLevel() : -1;
		return getTable().getComUtility().getGuidance(FENCE_LEVELS, level, null);
	}
}
