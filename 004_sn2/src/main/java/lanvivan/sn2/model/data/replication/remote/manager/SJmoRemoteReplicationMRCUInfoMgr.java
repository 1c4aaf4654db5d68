/*
 * Holds a storage system's remote connections: one entry per local CU, placed at the CU number's
 * position, plus one system-wide entry. It also keeps a map of system options keyed by copy type.
 * getAllRCUInfoList flattens the target connections of all these entries into a new list, and the
 * other getters return the stored references, so callers share that state.
 */
package lanvivan.sn2.model.data.replication.remote.manager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationMRCUInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationRCUInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoTrueCopyCUOptionSystemInfo;

/**
 * リモート接続情報マネージャ（ローカルCUごとの接続とシステム単位の接続、コピー種別ごとのシステムオプション）
 */
public class SJmoRemoteReplicationMRCUInfoMgr {

	/** ローカルCUごとの接続（CU番号の位置） */
	private final SJmoRemoteReplicationMRCUInfo[] mrcuInfoList;

	/** システム単位の接続 */
	private final SJmoRemoteReplicationMRCUInfo mrcuFreeInfo;

	/** システムオプション（コピー種別 0 TC、1 UR ごと） */
	private final Map<Integer, SJmoTrueCopyCUOptionSystemInfo> systemOptInfo = new HashMap<Integer, SJmoTrueCopyCUOptionSystemInfo>();

	/**
	 * コンストラクタ
	 * @param mrcuInfoList	ローカルCUごとの接続
	 * @param mrcuFreeInfo	システム単位の接続
	 */
	public SJmoRemoteReplicationMRCUInfoMgr(SJmoRemoteReplicationMRCUInfo[] mrcuInfoList, SJmoRemoteReplicationMRCUInfo mrcuFreeInfo) {
		this.mrcuInfoList = mrcuInfoList;
		this.mrcuFreeInfo = mrcuFreeInfo;
	}

	public SJmoRemoteReplicationMRCUInfo[] getMRCUInfoList() {
		return mrcuInfoList;
	}

	public SJmoRemoteReplicationMRCUInfo getMRCUFreeInfo() {
		return mrcuFreeInfo;
	}

	/**
	 * すべての接続（システム単位の接続、次にローカルCUごとの接続）を取得する
	 * @return 接続
	 */
	public List<SJmoRemoteReplicationRCUInfo> getAllRCUInfoList() {
		List<SJmoRemoteReplicationRCUInfo> rcus = new ArrayList<SJmoRemoteReplicationRCUInfo>();
		// A null system-wide entry is skipped, so a manager built without one still yields its
		// per-CU connections.
		if (mrcuFreeInfo != null) {
			rcus.addAll(mrcuFreeInfo.getTrueCopyRCUInfoList());
		}
		// A null array is treated as empty, and null slots for CUs without connections are
		// skipped. For example, slots [a, null, b] add a's targets and then b's.
		for (SJmoRemoteReplicationMRCUInfo mrcu : mrcuInfoList == null ? new SJmoRemoteReplicationMRCUInfo[0] : mrcuInfoList) {
			if (mrcu != null) {
				rcus.addAll(mrcu.getTrueCopyRCUInfoList());
			}
		}
		return rcus;
	}

	/**
	 * Returns the live map; callers put one option object under each copy type, 0 for TC or 1 for
	 * UR.
	 */
	public Map<Integer, SJmoTrueCopyCUOptionSystemInfo> getSystemOptInfo() {
		return systemOptInfo;
	}
}
