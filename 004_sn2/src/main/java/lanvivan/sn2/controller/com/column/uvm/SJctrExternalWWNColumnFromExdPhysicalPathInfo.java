/*
 * Shows the WWN of the target port at the far end of each external physical path row.
 * getNeedModelKind asks the loader for the target-port manager. getNeedModelData then finds the
 * row's target port in that manager through getTargetPort, and the port's WWN string becomes the
 * cell's single value. getTargetPort is static and package-visible, and
 * SJctrSubSystemNameColumnFromExdPhysicalPathInfo calls it as well.
 */
package lanvivan.sn2.controller.com.column.uvm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetExdTargetPortInfoMgr;
import lanvivan.sn2.model.data.exdevice.SJmoExdPhysicalPathInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdTargetPortInfo;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdTargetPortInfoMgr;

/**
 * 外部物理パスのターゲットポートの WWN（外部 WWN）のカラム（行は SJmoExdPhysicalPathInfo）
 */
public class SJctrExternalWWNColumnFromExdPhysicalPathInfo extends SJctrColumn {

	/**
	 * コンストラクタ
	 * @param key キー
	 */
	public SJctrExternalWWNColumnFromExdPhysicalPathInfo(String key) {
		super(key);
	}

	/**
	 * 行の外部物理パスを取得する
	 * @param index 行のデータ
	 * @return 外部物理パス
	 */
	protected SJmoExdPhysicalPathInfo getPhysicalPath(Object index) {
		// Rows must be SJmoExdPhysicalPathInfo; any other type fails here with ClassCastException.
		return (SJmoExdPhysicalPathInfo) index;
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		list.add(SJmoGetExdTargetPortInfoMgr.class);
		return list;
	}

	/**
	 * 外部 WWN（ターゲットポートの無いパスは無し）
	 */
	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
		SJmoExdTargetPortInfo port = getTargetPort(modelData, getPhysicalPath(index));
		// A path whose target port is not found yields an empty list, not a list holding null.
		return port == null ? Collections.emptyList() : Collections.singletonList(port.getRmiExdTargetPortInfo().strWWN);
	}

	/**
	 * 外部物理パスのターゲットポートを取得する
	 * @param modelData	取得種別のクラスごとのモデルデータ（外部ターゲットポート情報マネージャ）
	 * @param path		外部物理パス
	 * @return ターゲットポート（無い場合 null）
	 */
	static SJmoExdTargetPortInfo getTargetPort(Map<Class<?>, List<?>> modelData, SJmoExdPhysicalPathInfo path) {
		List<?> mgrs = modelData.get(SJmoGetExdTargetPortInfoMgr.class);
		// Only the first manager in the list is consulted. A missing or empty list means no port,
		// and so does a lookup miss in the manager.
		return mgrs == null || mgrs.isEmpty() ? null : ((SJmoExdTargetPortInfoMgr) mgrs.get(0))
				.getExdTargetPortInfo(path.getRmiExdPhysicalPathInfo().referTargetPortId());
	}
}
