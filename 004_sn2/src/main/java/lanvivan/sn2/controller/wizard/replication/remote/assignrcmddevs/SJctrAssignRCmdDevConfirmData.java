/*
 * Carries the remote command device assignment from the page to the confirm page and the apply
 * controller as a serializable bean: the mirrors, the journal, its type and the journal ID text.
 */
package lanvivan.sn2.controller.wizard.replication.remote.assignrcmddevs;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrp;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrpMirror;

/**
 * リモートコマンドデバイスの割り当ての確認データ（ジャーナル、その種別、割り当てるミラー）
 */
public class SJctrAssignRCmdDevConfirmData implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 割り当てるミラー（ミラーの順） */
	private List<SJmoUniversalReplicatorJnlGrpMirror> mirrorsInfo = new ArrayList<SJmoUniversalReplicatorJnlGrpMirror>();

	/** ジャーナル */
	private SJmoUniversalReplicatorJnlGrp jnlGrpInfo;

	/** ジャーナル種別 */
	private int jnlType = -1;

	/** 確認画面に示すジャーナルID（16進3桁） */
	private String jnlId;

	/**
	 * Returns the list itself, not a copy, so a caller that changes it changes the confirm data.
	 */
	public List<SJmoUniversalReplicatorJnlGrpMirror> getMirrorsInfo() {
		return mirrorsInfo;
	}

	/**
	 * Stores the given list by reference.
	 */
	public void setMirrorsInfo(List<SJmoUniversalReplicatorJnlGrpMirror> mirrorsInfo) {
		this.mirrorsInfo = mirrorsInfo;
	}

	public SJmoUniversalReplicatorJnlGrp getJnlGrpInfo() {
		return jnlGrpInfo;
	}

	public void setJnlGrpInfo(SJmoUniversalReplicatorJnlGrp jnlGrpInfo) {
		this.jnlGrpInfo = jnlGrpInfo;
	}

	/**
	 * Stays -1 until setJnlType is called.
	 */
	public int getJnlType() {
		return jnlType;
	}

	public void setJnlType(int jnlType) {
		this.jnlType = jnlType;
	}

	public String getJnlId() {
		return jnlId;
	}

	/**
	 * 確認画面に要るデータ（ジャーナルID）をページから取る
	 * @param dc ページの DC
	 */
	public void setNeedData(SJctrAssignRCmdDevDC dc) {
		// Reads COM_JNL_ID from the page's manage data, so the page has to store it there as a
		// String before this is called.
		jnlId = (String) dc.getManageData().getData("COM_JNL_ID");
	}
}
