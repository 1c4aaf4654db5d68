/*
 * Base for the port-condition table columns. getNeedModelData pairs each port-detail row with its
 * status from the SJctrPortConditionMgr model data. toDispString answers "?" itself when no status
 * exists, so a subclass only formats a port and a status that is never null.
 */
package lanvivan.sn2.controller.com.column.portcondition;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.topwindow.portcondition.SJctrDKCKgetPortLEDStatusInfo;
import lanvivan.sn2.controller.topwindow.portcondition.SJctrPortConditionMgr;
import lanvivan.sn2.model.data.device.SJmoPortDetail;

/**
 * ポート状態の表のカラムの基底クラス（行はポート詳細。ポートの状態は表の基準データ
 * SJctrPortConditionMgr から引く）
 */
abstract class SJctrPortConditionBaseColumn extends SJctrColumn {

	SJctrPortConditionBaseColumn(String key) {
		super(key);
	}

	/**
	 * 行のポート詳細とその状態（状態が無い場合 null）を集める
	 */
	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
		List<Object> list = new ArrayList<Object>();
		list.add(index);
		List<?> mgr = modelData.get(SJctrPortConditionMgr.class);
		// Manager data that is missing or empty gives null instead of an exception. Only the first
		// manager in the list is asked.
		list.add(mgr == null || mgr.isEmpty() ? null : ((SJctrPortConditionMgr) mgr.get(0)).getPortConditionInfo((SJmoPortDetail) index));
		return list;
	}

	@Override
	public String toDispString(List<?> dataList) {
		// A null element 1 covers both cases: no manager data, or no status for this port.
		return dataList.get(1) == null ? "?" : toDispString((SJmoPortDetail) dataList.get(0), (SJctrDKCKgetPortLEDStatusInfo) dataList.get(1));
	}

	/**
	 * 表示文字列にする
	 * @param port	ポート詳細
	 * @param info	ポートの状態
	 * @return 表示文字列
	 */
	protected abstract String toDispString(SJmoPortDetail port, SJctrDKCKgetPortLEDStatusInfo info);
}
