/*
 * Pair column in which every row shows the same CFW data setting. The value is read from the
 * edit-pair-options confirm table, not from the pair.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.wizard.replication.remote.edittcpairopts.SJctrEditTcPairOptionsConfirmTableModel;
import lanvivan.sn2.model.data.replication.SJmoReplicationPairVolInfo;

/**
 * リモートペアの CFW データのカラム（ペアのオプションの編集の確認表では設定する値。0 SVOL_COPY、
 * 1 PVOL_ONLY のガイダンス）
 */
public class SJctrCfwDataColumnFromReplicaPairVolInfo extends SJctrPairValueColumn {

	/** CFW データのガイダンスキー */
	private static final String[] CFW_DATA = { "SVOL_COPY", "PVOL_ONLY" };

	public SJctrCfwDataColumnFromReplicaPairVolInfo(String key) {
		super(key);
	}

	@Override
	protected Object getValue(SJmoReplicationPairVolInfo pair, Map<Class<?>, List<?>> modelData) {
		// Only that confirm table supplies a value, where getCFWData 1 selects "PVOL_ONLY". Any
		// other table passes -1, which is outside CFW_DATA, and getGuidance decides the text.
		int cfw = getTable() instanceof SJctrEditTcPairOptionsConfirmTableModel
				? ((SJctrEditTcPairOptionsConfirmTableModel) getTable()).getCFWData() : -1;
		return getTable().getComUtility().getGuidance(CFW_DATA, cfw, null);
	}
}
