package lanvivan.sn2.controller.wizard.replication.local.createtipairs.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.column.SJctrLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrPoolNameColumnFromLdevDetail;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateTIPairInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolNameInfo;
import lanvivan.sn2.model.data.group.SJmoPoolIndex;
import lanvivan.sn2.model.data.group.SJmoPoolNameInfo;

/**
 * ペアのプール（スナップショットデータのプール）の名前（名前(ID)）のカラム（行は SJctrCreateTIPairInfo、
 * プールの未定の行は "-"）
 */
public class SJctrPoolNameColumnFromCreateSnapshotDataInfo extends SJctrPoolNameColumnFromLdevDetail {

	/**
	 * コンストラクタ
	 * @param key キー
	 */
	public SJctrPoolNameColumnFromCreateSnapshotDataInfo(String key) {
		super(key);
	}

	/**
	 * ペアのプール ID と名前（名前の無い場合 null）を集める
	 */
	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
		List<Object> list = new ArrayList<Object>();
		int poolId = ((SJctrCreateTIPairInfo) index).getPoolId();
		if (poolId >= 0) {
			SJmoPoolIndex key = new SJmoPoolIndex();
			key.setPoolId(poolId);
			SJmoPoolNameInfo name = (SJmoPoolNameInfo) SJctrLdevDetailColumn.find(modelData.get(SJmoGetPoolNameInfo.class), key);
			list.add(Integer.valueOf(poolId));
			list.add(name == null ? null : name.getStrPoolName());
		}
		return list;
	}
}
