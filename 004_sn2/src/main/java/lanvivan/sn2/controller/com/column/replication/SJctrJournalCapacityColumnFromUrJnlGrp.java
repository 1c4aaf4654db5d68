/*
 * Journal column that sums the capacity of the journal's journal volumes. It requests LDEV details
 * as an extra model kind and gathers them next to the journal row. It then passes both to the
 * remote replication utility together with the capacity utility.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrp;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * ジャーナルのジャーナルボリュームの容量の合計のカラム
 */
public class SJctrJournalCapacityColumnFromUrJnlGrp extends SJctrJnlGrpColumn {

	/**
	 * コンストラクタ
	 * @param key キー
	 */
	public SJctrJournalCapacityColumnFromUrJnlGrp(String key) {
		super(key);
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		// Requests the LDEV detail kind, which getNeedModelData then looks up in modelData under
		// the same class key.
		List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		list.add(SJmoGetLdevDetail.class);
		return list;
	}

	/**
	 * 行のジャーナルと LDEV 詳細を集める
	 */
	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
		List<Object> list = new ArrayList<Object>();
		list.add(index);
		// A null map or a missing LDEV entry puts null in element 1, and toDispString then shows
		// "?" instead of computing a total.
		list.add(modelData == null ? null : modelData.get(SJmoGetLdevDetail.class));
		return list;
	}

	@SuppressWarnings("unchecked")
	@Override
	protected String toDispString(SJmoUniversalReplicatorJnlGrp jnl, List<?> dataList) {
		// The cast is unchecked and relies on the map storing SJmoLdevDetail objects under
		// SJmoGetLdevDetail.class.
		List<SJmoLdevDetail> ldevs = (List<SJmoLdevDetail>) dataList.get(1);
		return ldevs == null ? "?" : getUtility().getJournalCapacityString(jnl, ldevs, getTable().getComUtility().getCapacityUtility());
	}
}
