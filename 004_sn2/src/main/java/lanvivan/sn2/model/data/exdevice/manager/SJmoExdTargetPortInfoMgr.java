/*
 * Holds the external target ports and finds one by its target port ID.
 */
package lanvivan.sn2.model.data.exdevice.manager;

import java.util.List;

import lanvivan.sn2.model.data.exdevice.SJmoExdTargetPortInfo;

/**
 * 外部ターゲットポート情報マネージャ
 */
public class SJmoExdTargetPortInfoMgr {

	/** ターゲットポート */
	private final List<SJmoExdTargetPortInfo> alExdTargetPortInfo;

	/**
	 * コンストラクタ
	 * @param alExdTargetPortInfo ターゲットポート
	 */
	public SJmoExdTargetPortInfoMgr(List<SJmoExdTargetPortInfo> alExdTargetPortInfo) {
		this.alExdTargetPortInfo = alExdTargetPortInfo;
	}

	/**
	 * ターゲットポートをすべて取得する
	 * @return ターゲットポート
	 */
	public List<SJmoExdTargetPortInfo> getAlExdTargetPortInfo() {
		return alExdTargetPortInfo;
	}

	/**
	 * ターゲットポートを取得する
	 * @param id ターゲットポートID
	 * @return ターゲットポート（無い場合は null）
	 */
	public SJmoExdTargetPortInfo getExdTargetPortInfo(int id) {
		// Scans in list order and returns the first port whose RMI iTargetPortID matches. Returns
		// null when none matches, so a path whose target port is absent gets null here.
		for (SJmoExdTargetPortInfo port : alExdTargetPortInfo) {
			if (port.getRmiExdTargetPortInfo().iTargetPortID == id) {
				return port;
			}
		}
		return null;
	}
}
