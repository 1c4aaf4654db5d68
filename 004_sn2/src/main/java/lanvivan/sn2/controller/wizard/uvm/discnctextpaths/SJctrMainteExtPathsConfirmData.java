/*
 * Holds the paths that a disconnect or reconnect acts on, together with the subsystem, profile,
 * target port and port data the confirm screen needs. Every field starts null and is filled
 * through its setter, and no list is copied.
 */
package lanvivan.sn2.controller.wizard.uvm.discnctextpaths;

import java.util.List;

import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.exdevice.SJmoExdPhysicalPathInfo;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdProfileInfoMgr;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdSubsystemInfoMgr;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdTargetPortInfoMgr;

/**
 * 外部パスの切断・再結線の確認データ（対象の物理パスと、確認画面の表示に要るモデルデータ）<br>
 * 取得したリストをそのまま保持する（確認画面の表は物理パスのリストをその場で並べ替える）。
 */
public class SJctrMainteExtPathsConfirmData {

	/** 対象の物理パス */
	private List<SJmoExdPhysicalPathInfo> exdPhysicalPathInfo;

	/** 外部サブシステム情報マネージャ */
	private List<SJmoExdSubsystemInfoMgr> exdSubsystemInfoMgr;

	/** 外部プロファイル情報マネージャ */
	private List<SJmoExdProfileInfoMgr> exdProfileInfoMgr;

	/** 外部ターゲットポート情報マネージャ */
	private List<SJmoExdTargetPortInfoMgr> exdTargetPortInfoMgr;

	/** ポート詳細 */
	private List<SJmoPortDetail> portDetail;

	/**
	 * SJctrDiscnctExtPathsSubWizard.addConfirmData passes this exact list to
	 * SJctrMainteExtPathsAC. Any reordering before execution therefore changes the Id order in the
	 * request.
	 */
	public List<SJmoExdPhysicalPathInfo> getExdPhysicalPathInfo() {
		return exdPhysicalPathInfo;
	}

	/**
	 * The reference is kept as given, so a caller that later sorts or edits its list changes what
	 * this object holds.
	 */
	public void setExdPhysicalPathInfo(List<SJmoExdPhysicalPathInfo> exdPhysicalPathInfo) {
		this.exdPhysicalPathInfo = exdPhysicalPathInfo;
	}

	public List<SJmoExdSubsystemInfoMgr> getExdSubsystemInfoMgr() {
		return exdSubsystemInfoMgr;
	}

	public void setExdSubsystemInfoMgr(List<SJmoExdSubsystemInfoMgr> exdSubsystemInfoMgr) {
		this.exdSubsystemInfoMgr = exdSubsystemInfoMgr;
	}

	public List<SJmoExdProfileInfoMgr> getExdProfileInfoMgr() {
		return exdProfileInfoMgr;
	}

	public void setExdProfileInfoMgr(List<SJmoExdProfileInfoMgr> exdProfileInfoMgr) {
		this.exdProfileInfoMgr = exdProfileInfoMgr;
	}

	public List<SJmoExdTargetPortInfoMgr> getExdTargetPortInfoMgr() {
		return exdTargetPortInfoMgr;
	}

	public void setExdTargetPortInfoMgr(List<SJmoExdTargetPortInfoMgr> exdTargetPortInfoMgr) {
		this.exdTargetPortInfoMgr = exdTargetPortInfoMgr;
	}

	public List<SJmoPortDetail> getPortDetail() {
		return portDetail;
	}

	public void setPortDetail(List<SJmoPortDetail> portDetail) {
		this.portDetail = portDetail;
	}
}
