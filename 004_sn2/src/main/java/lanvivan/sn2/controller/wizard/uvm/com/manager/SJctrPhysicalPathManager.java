/*
 * Manager that requests all external physical path manager data and looks up one physical path by
 * id in the first fetched manager object.
 */
package lanvivan.sn2.controller.wizard.uvm.com.manager;

import java.util.List;

import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetExdPhysicalPathInfoMgr;
import lanvivan.sn2.model.data.exdevice.SJmoExdPhysicalPathInfo;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdPhysicalPathInfoMgr;

/**
 * 外部物理パスのマネージャ（外部物理パス情報マネージャを読む）
 */
public class SJctrPhysicalPathManager extends SJctrUvmManager {

	@Override
	protected Class<? extends SJmoGetKind_IF> getKind() {
		return SJmoGetExdPhysicalPathInfoMgr.class;
	}

	/**
	 * 物理パスを取得する
	 * @param physicalPathId 物理パスID
	 * @return 物理パス（無い場合 null）
	 */
	public SJmoExdPhysicalPathInfo getPhysicalPathInfo(int physicalPathId) {
		List<?> list = getModelData();
		// When nothing is fetched, the base class gives an empty list, so this returns null
		// instead of throwing.
		return list.isEmpty() ? null : ((SJmoExdPhysicalPathInfoMgr) list.get(0)).getExdPhysicalPathInfo(physicalPathId);
	}
}
