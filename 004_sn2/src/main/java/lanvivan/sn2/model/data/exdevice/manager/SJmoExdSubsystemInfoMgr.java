/*
 * Holds the external subsystem list passed in and returns the same list object. Changes made
 * through the getter, or by whoever owns the original list, are seen by every holder.
 */
package lanvivan.sn2.model.data.exdevice.manager;

import java.util.List;

import lanvivan.sn2.model.data.exdevice.SJmoExdSubsystemInfo;

/**
 * 外部サブシステム情報マネージャ
 */
public class SJmoExdSubsystemInfoMgr {

	/** サブシステム */
	private final List<SJmoExdSubsystemInfo> alExdSubsystemInfo;

	/**
	 * コンストラクタ
	 * @param alExdSubsystemInfo サブシステム
	 */
	public SJmoExdSubsystemInfoMgr(List<SJmoExdSubsystemInfo> alExdSubsystemInfo) {
		this.alExdSubsystemInfo = alExdSubsystemInfo;
	}

	/**
	 * サブシステムをすべて取得する
	 * @return サブシステム
	 */
	public List<SJmoExdSubsystemInfo> getAlExdSubsystemInfo() {
		return alExdSubsystemInfo;
	}
}
