/*
 * Shows the pool a pair uses as name(ID), fetching pool name data and matching it to the pair by
 * pool ID.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.column.SJctrLdevDetailColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolNameInfo;
import lanvivan.sn2.model.data.group.SJmoPoolIndex;
import lanvivan.sn2.model.data.group.SJmoPoolNameInfo;
import lanvivan.sn2.model.data.replication.SJmoReplicationPairVolInfo;

/**
 * ペアのプールの名前（名前(ID)）のカラム（プールの無いペアは "-"）
 */
public class SJctrPoolNameColumnFromPairVolInfo extends SJctrPairValueColumn {

	/**
	 * コンストラクタ
	 * @param key キー
	 */
	public SJctrPoolNameColumnFromPairVolInfo(String key) {
		super(key);
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		list.add(SJmoGetPoolNameInfo.class);
		return list;
	}

	@Override
	protected Object getValue(SJmoReplicationPairVolInfo pair, Map<Class<?>, List<?>> modelData) {
		// A negative pool ID marks a pair without a pool; returning null leaves the cell empty.
		if (pair.getSPoolId() < 0) {
			return null;
		}
		// A probe SJmoPoolIndex that holds only the pool ID is built as the search key for find.
		SJmoPoolIndex key = new SJmoPoolIndex();
		key.setPoolId(pair.getSPoolId());
		SJmoPoolNameInfo name = (SJmoPoolNameInfo) SJctrLdevDetailColumn.find(modelData.get(SJmoGetPoolNameInfo.class), key);
		// If the ID is not among the fetched names, the name part is blank: pool 5 named "P1"
		// gives "P1(5)", and an unknown pool 5 gives "(5)".
		return (name == null ? "" : name.getStrPoolName()) + "(" + pair.getSPoolId() + ")";
	}
}
