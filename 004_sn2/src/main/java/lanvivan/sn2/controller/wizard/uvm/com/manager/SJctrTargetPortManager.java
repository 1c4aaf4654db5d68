/*
 * Manager that requests all external target port manager data and looks up one target port by id
 * in the first fetched manager object.
 */
package lanvivan.sn2.controller.wizard.uvm.com.manager;

import java.util.List;

import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetExdTargetPortInfoMgr;
import lanvivan.sn2.model.data.exdevice.SJmoExdTargetPortInfo;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdTargetPortInfoMgr;

/**
 * 外部ターゲットポートのマネージャ（外部ターゲットポート情報マネージャを読む）
 */
public class SJctrTargetPortManager extends SJctrUvmManager {

	@Override
	protected Class<? extends SJmoGetKind_IF> getKind() {
		return SJmoGetExdTargetPortInfoMgr.class;
	}

	/**
	 * ターゲットポートを取得する
	 * @param targetPortId ターゲットポートID
	 * @return ターゲットポート（無い場合 null）
	 */
	public SJmoExdTargetPortInfo getTargetPortInfo(int targetPortId) {
		List<?> list = getModelData();
		// When nothing is fetched, the base class gives an empty list, so this returns null
		// instead of throwing.
		return list.isEmpty() ? null : ((SJmoExdTargetPortInfoMgr) list.get(0)).getExdTargetPortInfo(targetPortId);
	}
}
