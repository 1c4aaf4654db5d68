/*
 * Shows the resource group holding a row's LDEV as name(ID): getNeedModelData finds the group
 * whose LDEV list contains the row's LDEV, and the list-based toDispString formats that group.
 */
package lanvivan.sn2.controller.com.column.rsg;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.column.SJctrLdevDetailColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.data.rsg.SJmoRSGInfo;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetRsg;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * LDEV の属するリソースグループ（名前(ID)）のカラム（どのグループにも無い LDEV は "-"）
 */
public class SJctrRsgColumnFromLdevDetail extends SJctrLdevDetailColumn {

	/**
	 * コンストラクタ
	 * @param key キー
	 */
	public SJctrRsgColumnFromLdevDetail(String key) {
		super(key);
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		list.add(SJmoGetRSGgetAllRsgs.class);
		return list;
	}

	/**
	 * 行の LDEV を持つリソースグループの情報を集める
	 */
	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
		List<Object> list = new ArrayList<Object>();
		SJmoLdevIndex ldev = getLdevIndex(toLdevRow(index));
		List<?> all = modelData.get(SJmoGetRSGgetAllRsgs.class);
		// Only the first element of the fetched list is read, as one object that holds every
		// resource group; a null LDEV or missing data yields an empty list.
		if (ldev != null && all != null && !all.isEmpty()) {
			for (SJmoRSGgetRsg rsg : ((SJmoRSGgetAllRsgs) all.get(0)).getRsgs()) {
				if (rsg.getAlLdev().contains(ldev)) {
					list.add(rsg.getRsgInfo());
					// Stops at the first match, so an LDEV listed in several groups shows only the
					// earliest one.
					break;
				}
			}
		}
		return list;
	}

	@Override
	public String toDispString(List<?> dataList) {
		// An empty list or null info shows "-"; otherwise name "RG1" with ID 3 becomes "RG1(3)".
		if (dataList.isEmpty() || dataList.get(0) == null) {
			return "-";
		}
		SJmoRSGInfo info = (SJmoRSGInfo) dataList.get(0);
		return info.getStrRsgName() + "(" + info.getRsgId() + ")";
	}

	@Override
	protected String toDispString(SJmoLdevDetail ldev) {
		// The LDEV-detail formatter has no resource group data, so it returns "-".
		return "-";
	}

	@Override
	public int getSortType() {
		return 0;
	}
}
