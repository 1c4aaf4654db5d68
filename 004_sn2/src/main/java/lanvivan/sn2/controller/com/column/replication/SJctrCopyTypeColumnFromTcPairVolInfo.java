/*
 * Remote-pair column that maps the pair's copy type number onto the TC and UR guidance keys.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.model.data.replication.SJmoReplicationPairVolInfo;

/**
 * リモートペアのコピー種別のカラム（0 TC、1 TC-MF、2 UR、3 UR-MF のガイダンス）
 */
public class SJctrCopyTypeColumnFromTcPairVolInfo extends SJctrPairValueColumn {

	public SJctrCopyTypeColumnFromTcPairVolInfo(String key) {
		super(key);
	}

	/** コピー種別のガイダンスキー */
	private static final String[] COPY_TYPES = { "TC", "TC_MF", "UR", "UR_MF" };

	@Override
	protected Object getValue(SJmoReplicationPairVolInfo pair, Map<Class<?>, List<?>> modelData) {
		// The number indexes COPY_TYPES directly, so 2 gives "UR". Any value outside 0 to 3 is
		// left to getGuidance.
		int type = pair.getSCopyType();
		return getTable().getComUtility().getGuidance(COPY_TYPES, type, null);
	}
}
