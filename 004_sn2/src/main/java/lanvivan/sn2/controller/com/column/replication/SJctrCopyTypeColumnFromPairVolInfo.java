/*
 * Pair column that turns the pair's copy type number into localized guidance text through a fixed
 * key array.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.model.data.replication.SJmoReplicationPairVolInfo;

/**
 * ペアのコピー種別のカラム（ローカルペアの種別 0 SIMF、1 SI、2 SS、3 TI のガイダンス）
 */
public class SJctrCopyTypeColumnFromPairVolInfo extends SJctrPairValueColumn {

	/** コピー種別ごとのガイダンスのキー */
	private static final String[] COPY_TYPE_KEYS = {"COPYTYPE_SIMF", "COPYTYPE_SI", "COPYTYPE_SS", "COPYTYPE_TI"};

	/**
	 * コンストラクタ
	 * @param key キー
	 */
	public SJctrCopyTypeColumnFromPairVolInfo(String key) {
		super(key);
	}

	@Override
	protected Object getValue(SJmoReplicationPairVolInfo pair, Map<Class<?>, List<?>> modelData) {
		// getSCopyType indexes COPY_TYPE_KEYS directly, so 2 selects "COPYTYPE_SS". getGuidance
		// handles any value outside 0 to 3.
		int type = pair.getSCopyType();
		return getTable().getComUtility().getGuidance(COPY_TYPE_KEYS, type, null);
	}
}
