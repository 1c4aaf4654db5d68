/*
 * Table column that shows how many TI pairs each row's P-VOL already has. The count is taken from
 * the TI P-VOL status model data, which this column requests.
 */
package lanvivan.sn2.controller.wizard.replication.local.createtipairs.column;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetTiPvolStatus;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolInfo;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolStatus;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * P-VOL のスナップショットデータ数（TI ペアの数）のカラム（行は SJctrCreateTIPairInfo、数の順に並ぶ）
 */
public class SJctrSSDataNumColumnFromCreateSnapshotDataInfo extends SJctrColumn {

	/**
	 * コンストラクタ
	 * @param key キー
	 */
	public SJctrSSDataNumColumnFromCreateSnapshotDataInfo(String key) {
		super(key);
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		// Declares the status kind whose data arrives in modelData under the same class key.
		List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		list.add(SJmoGetTiPvolStatus.class);
		return list;
	}

	/**
	 * P-VOL の TI ペアの数を集める（TI の P-VOL でなければ 0）
	 */
	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
		int num = 0;
		List<?> status = modelData.get(SJmoGetTiPvolStatus.class);
		// When the status data is missing or empty, every row shows 0.
		if (status != null && !status.isEmpty()) {
			SJmoTiPvolInfo[] pvols = ((SJmoTiPvolStatus) status.get(0)).getTiPvolInfo();
			// Arrays.binarySearch needs the P-VOL array sorted in SJmoLdevIndex order. A negative
			// position means the LDEV is not a TI P-VOL and gives 0, while an entry holding three
			// pair volumes gives 3.
			int pos = Arrays.binarySearch(pvols, (SJmoLdevIndex) index);
			num = pos < 0 ? 0 : pvols[pos].getTiPairVolInfo().size();
		}
		return Collections.singletonList(Integer.valueOf(num));
	}

	@Override
	public int getSortType() {
		return 1;
	}
}
