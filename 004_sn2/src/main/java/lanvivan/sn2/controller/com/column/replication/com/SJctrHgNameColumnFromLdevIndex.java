package lanvivan.sn2.controller.com.column.replication.com;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.com.column.SJctrLdevDetailColumn;
import lanvivan.sn2.controller.wizard.replication.com.SJctrGetLDEVLUPathInfo;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoPortHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * 行の LDEV の表示する LU パス（SJctrGetLDEVLUPathInfo の LDEV ごとの LU パス）のホストグループ名のカラムの基底クラス<br>
 * 行から LDEV を取り出すのはサブクラス（getTargetLdevIndex）。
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

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		list.add(SJmoGetPortHostGroupInfo.class);
		list.add(SJctrGetLDEVLUPathInfo.class);
		return list;
	}

	/**
	 * 表示する LU パスのホストグループを集める（無い場合は空）
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
		List<Object> list = new ArrayList<Object>();
		ldevLUPathInfoMap = (Map<Integer, List<SJmoPortLunDetail>>) modelData.get(SJctrGetLDEVLUPathInfo.class).get(0);
		SJmoPortLunDetail path = SJctrRemoteReplicationUtility.getDisplayLunDetailInfo((SJmoLdevIndex) getTargetLdevIndex(index), ldevLUPathInfoMap);
		SJmoPortHostGroupInfo portHgs = path == null ? null
				: (SJmoPortHostGroupInfo) SJctrLdevDetailColumn.find(modelData.get(SJmoGetPortHostGroupInfo.class), path);
		for (SJmoHostGroupInfo hg : portHgs == null ? new ArrayList<SJmoHostGroupInfo>() : portHgs.getAlPortHostGroup()) {
			if (hg.getSHostGroup() == path.getSHostGroup()) {
				list.add(hg);
			}
		}
		return list;
	}

	@Override
	public String toDispString(List<?> dataList) {
		return dataList.isEmpty() ? "-" : getTable().getComUtility().getPortUtility().toHostGroupNameDisplay((SJmoHostGroupInfo) dataList.get(0));
	}
}
