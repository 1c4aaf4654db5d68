/*
 * Shows whether the physical path behind each logical-path row of an external volume is
 * disconnected or normal. getNeedModelKind requests the path-status manager. getNeedModelData
 * reads the raw status of the row's physical path from that manager. toDispString turns the raw
 * value into a guidance text.
 */
package lanvivan.sn2.controller.com.column.uvm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.uvm.com.SJctrExdPathGrpExdVolumeInfoTableKey;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetExdPathStatusInfoMgr;
import lanvivan.sn2.model.data.exdevice.SJmoExdPathStatusInfo;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdPathStatusInfoMgr;

/**
 * 外部ボリュームの論理パスの物理パスの状態のカラム（ガイダンス EXT_PATH_STATUS_0 は切断、0 以外は
 * EXT_PATH_STATUS_NORMAL。行は SJctrExdPathGrpExdVolumeInfoTableKey）
 */
public class SJctrPathDtlStatusColumnFromExdPathGrpExdVolumeInfoTableKey extends SJctrColumn {

	/**
	 * コンストラクタ
	 * @param key キー
	 */
	public SJctrPathDtlStatusColumnFromExdPathGrpExdVolumeInfoTableKey(String key) {
		super(key);
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		list.add(SJmoGetExdPathStatusInfoMgr.class);
		return list;
	}

	/**
	 * 物理パスのステータス（無い場合は無し）
	 */
	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
		List<?> mgrs = modelData.get(SJmoGetExdPathStatusInfoMgr.class);
		// The lookup key is the physical path's ID. Only the first manager is used, and a missing
		// or empty manager list leaves status null.
		SJmoExdPathStatusInfo status = mgrs == null || mgrs.isEmpty() ? null : ((SJmoExdPathStatusInfoMgr) mgrs.get(0))
				.getExdPathStatusInfo(((SJctrExdPathGrpExdVolumeInfoTableKey) index).getPhysicalPath()
						.getRmiExdPhysicalPathInfo().getId());
		return status == null ? Collections.emptyList()
				: Collections.singletonList(status.getRmiExdPathStatusInfo().getPhysicalPathStatus().getStatus());
	}

	@Override
	public String toDispString(List<?> dataList) {
		if (dataList.isEmpty()) {
			// With no status there is nothing to map, so the base column renders the empty list.
			return super.toDispString(dataList);
		}
		// The text is chosen by equality with Integer 0, so only an Integer zero maps to
		// EXT_PATH_STATUS_0; any other first value maps to EXT_PATH_STATUS_NORMAL.
		return getTable().getComUtility().getGuidance(
				Integer.valueOf(0).equals(dataList.get(0)) ? "EXT_PATH_STATUS_0" : "EXT_PATH_STATUS_NORMAL");
	}
}
