/*
 * Base for columns whose cell holds one value computed from a replication pair row; subclasses
 * implement getValue, and this class wraps the result in a list.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.data.replication.SJmoReplicationPairVolInfo;

/**
 * ペアの行（SJmoReplicationPairVolInfo）の値を表示するカラムの基底クラス
 */
public abstract class SJctrPairValueColumn extends SJctrColumn {

	/**
	 * コンストラクタ
	 * @param key キー
	 */
	public SJctrPairValueColumn(String key) {
		super(key);
	}

	/**
	 * ペアの値を集める（値の無い場合は空、"-" になる）
	 */
	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
		List<Object> list = new ArrayList<Object>();
		Object value = getValue((SJmoReplicationPairVolInfo) index, modelData);
		// A null value leaves the list empty instead of holding null, so a subclass signals that
		// there is no value simply by returning null.
		if (value != null) {
			list.add(value);
		}
		return list;
	}

	/**
	 * ペアの値を取得する
	 * @param pair		ペア
	 * @param modelData	取得種別のクラスごとのモデルデータ
	 * @return 値（無い場合 null）
	 */
	protected abstract Object getValue(SJmoReplicationPairVolInfo pair, Map<Class<?>, List<?>> modelData);
}
