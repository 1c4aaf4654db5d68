/*
 * Shows an LDEV's volume type as text, by passing its numeric type and the TYPE_KEYS table to the
 * guidance lookup.
 */
package lanvivan.sn2.controller.com.column;

import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * ボリュームの種類（基本、外部、スナップショット、HDP）のカラム
 */
public class SJctrVolumeTypeFromLdevDetailColumn extends SJctrLdevDetailColumn {

	/**
	 * コンストラクタ
	 * @param key キー
	 */
	public SJctrVolumeTypeFromLdevDetailColumn(String key) {
		super(key);
	}

	/** ボリューム種別ごとのガイダンスのキー */
	private static final String[] TYPE_KEYS = {"BASIC", "EXTERNAL", "DYNAMIC_SNAPSHOT", "THP"};

	@Override
	protected String toDispString(SJmoLdevDetail ldev) {
		int type = ldev.getByVolumeType();
		// TYPE_KEYS is passed together with the type value, so reordering the table changes which
		// text each type gets.
		return getTable().getComUtility().getGuidance(TYPE_KEYS, type, "-");
	}
}
