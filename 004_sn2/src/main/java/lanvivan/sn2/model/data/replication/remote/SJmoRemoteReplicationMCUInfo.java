package lanvivan.sn2.model.data.replication.remote;

/**
 * リモート接続の接続元（MCU）情報
 */
public class SJmoRemoteReplicationMCUInfo {

	/** 接続元のモデルID */
	private final int iControllerID;

	/** 接続元の製番 */
	private final String strSN;

	/**
	 * コンストラクタ
	 * @param iControllerID	モデルID
	 * @param strSN			製番
	 */
	public SJmoRemoteReplicationMCUInfo(int iControllerID, String strSN) {
		this.iControllerID = iControllerID;
		this.strSN = strSN;
	}

	public int getIControllerID() {
		return iControllerID;
	}

	public String getStrSN() {
		return strSN;
	}
}
