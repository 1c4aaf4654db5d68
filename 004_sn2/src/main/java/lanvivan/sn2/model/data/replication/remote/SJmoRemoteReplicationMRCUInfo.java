/*
 * Gathers the remote connections of one local CU, or of the whole system when the CU is -1. It
 * keeps a source-side (MCU) list and a target-side (RCU) list, both of which start empty and are
 * filled in place through their getters.
 */
package lanvivan.sn2.model.data.replication.remote;

import java.util.ArrayList;

/**
 * ローカルCU（またはシステム）単位のリモート接続情報（接続元 MCU と接続先 RCU）
 */
public class SJmoRemoteReplicationMRCUInfo {

	/** ローカルCU（システム単位の接続は -1） */
	private final short sCu;

	/** 接続元 */
	private final ArrayList<SJmoRemoteReplicationMCUInfo> trueCopyMCUInfoList = new ArrayList<SJmoRemoteReplicationMCUInfo>();

	/** 接続先 */
	private final ArrayList<SJmoRemoteReplicationRCUInfo> trueCopyRCUInfoList = new ArrayList<SJmoRemoteReplicationRCUInfo>();

	/**
	 * コンストラクタ
	 * @param sCu ローカルCU（システム単位の接続は -1）
	 */
	public SJmoRemoteReplicationMRCUInfo(short sCu) {
		this.sCu = sCu;
	}

	public short getSCu() {
		return sCu;
	}

	public ArrayList<SJmoRemoteReplicationMCUInfo> getTrueCopyMCUInfoList() {
		return trueCopyMCUInfoList;
	}

	/**
	 * Returns the live list; the manager's getAllRCUInfoList reads it to collect the targets.
	 */
	public ArrayList<SJmoRemoteReplicationRCUInfo> getTrueCopyRCUInfoList() {
		return trueCopyRCUInfoList;
	}
}
