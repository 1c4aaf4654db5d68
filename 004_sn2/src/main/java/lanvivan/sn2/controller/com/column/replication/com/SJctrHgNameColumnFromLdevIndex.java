package lanvivan.sn2.controller.com.column.replication.com;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;

/**
 * 行の LDEV の表示する LU パス（SJctrGetLDEVLUPathInfo の LDEV ごとの LU パス）のホストグループ名のカラムの基底クラス<br>
 * 行から LDEV を取り出すのはサブクラス（getTargetLdevIndex）、LU パスとそのホストグループを集めて表示するのも
 * サブクラス（SJctrHgNameIscsiTargetAliasColumnFromLdevIndex）。
 */
public abstract class SJctrHgNameColumnFromLdevIndex extends SJctrColumn {

	/** LDEV（SJctrReplicationUtility.getLdevIndexKey）ごとの LU パス */
	protected Map<Integer, List<SJmoPortLunDetail>> ldevLUPathInfoMap;

	/**
	 * コンストラクタ
	 * @param key キー
	 */
	public SJctrHgNameColumnFromLdevIndex(String key) {
		super(key);
	}

	/**
	 * 行の LDEV を取得する
	 * @param index 行のデータ
	 * @return LDEV（SJmoLdevIndex、無い場合 null）
	 */
	protected abstract Object getTargetLdevIndex(Object index);
}
