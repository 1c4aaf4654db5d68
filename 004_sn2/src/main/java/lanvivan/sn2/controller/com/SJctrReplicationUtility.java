package lanvivan.sn2.controller.com;

import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * レプリケーションのユーティリティ
 */
public class SJctrReplicationUtility {

	/**
	 * LDEV ごとの Map のキー（ボリューム ID）を取得する
	 * @param obj LDEV インデックス、または LUN パス（その LDEV）
	 * @return ボリューム ID（LDKC&lt;&lt;16 | CU&lt;&lt;8 | LDEV）
	 */
	public static int getLdevIndexKey(Comparable<?> obj) {
		SJmoLdevIndex ldev = obj instanceof SJmoPortLunDetail ? ((SJmoPortLunDetail) obj).getLdevIndex() : (SJmoLdevIndex) obj;
		return ldev.getIndex();
	}
}
