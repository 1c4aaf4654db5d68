package lanvivan.sn2.model.data.replication.remote.manager;

import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationMRCUInfo;

/**
 * リモート接続情報マネージャ（ローカルCUごとの接続とシステム単位の接続）
 */
public class SJmoRemoteReplicationMRCUInfoMgr {

	/** ローカルCUごとの接続（CU番号の位置） */
	private final SJmoRemoteReplicationMRCUInfo[] mrcuInfoList;

	/** システム単位の接続 */
	private final SJmoRemoteReplicationMRCUInfo mrcuFreeInfo;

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
}
