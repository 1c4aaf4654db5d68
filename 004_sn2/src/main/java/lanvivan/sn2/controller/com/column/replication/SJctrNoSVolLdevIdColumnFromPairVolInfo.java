/*
 * Shows the LDEV ID of a pair's secondary volume through the LDEV-detail LDEV ID column, with "-"
 * for pairs whose secondary index is null.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.column.SJctrLdevIdFromLdevDetailColumn;
import lanvivan.sn2.model.data.replication.SJmoReplicationPairVolInfo;

/**
 * ペアの副ボリュームのLDEV IDのカラム（副ボリュームの無いペアは "-"）
 */
public class SJctrNoSVolLdevIdColumnFromPairVolInfo extends SJctrLdevIdFromLdevDetailColumn {

	/**
	 * コンストラクタ
	 * @param key キー
	 */
	public SJctrNoSVolLdevIdColumnFromPairVolInfo(String key) {
		super(key);
	}

	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
		// Both overrides depend on this step: a null index returns an empty list before the
		// superclass lookup, and toDispString maps empty to "-".
		return toLdevRow(index) == null ? Collections.emptyList() : super.getNeedModelData(index, modelData);
	}

	@Override
	public String toDispString(List<?> dataList) {
		return dataList.isEmpty() ? "-" : super.toDispString(dataList);
	}

	/**
	 * ペアの副ボリューム
	 */
	@Override
	protected Object toLdevRow(Object row) {
		return ((SJmoReplicationPairVolInfo) row).getSVolIndex();
	}
}
