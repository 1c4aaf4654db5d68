/*
 * Shows an LDEV's size in a display unit but sorts by raw block count.
 */
package lanvivan.sn2.controller.com.column;

import java.util.Map;

import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * 容量のカラム（表示に合う単位、容量の順に並ぶ）
 */
public class SJctrCapacityColumnFromLdevDetail extends SJctrLdevDetailColumn {

	/**
	 * コンストラクタ
	 * @param key キー
	 */
	public SJctrCapacityColumnFromLdevDetail(String key) {
		super(key);
	}

	@Override
	protected String toDispString(SJmoLdevDetail ldev) {
		return getTable().getComUtility().getCapacityUtility().toUnitString(ldev.getLLDEVLBASize());
	}

	@Override
	public int getSortType() {
		// Type 1 makes the row comparator use getNumber, because comparing unit strings as text
		// would not follow size.
		return 1;
	}

	/**
	 * 並べ替えの数値（ブロック数）を取得する
	 */
	@Override
	protected long getNumber(Map<String, Object> dat) {
		SJmoLdevDetail ldev = getLdevDetail(toLdevRow(getPrimaryKeyObject(dat)), getTable().getBasicDataMap());
		// A row whose LDEV cannot be found gets -1, so it sorts before any non-negative size.
		return ldev == null ? -1L : ldev.getLLDEVLBASize();
	}
}
