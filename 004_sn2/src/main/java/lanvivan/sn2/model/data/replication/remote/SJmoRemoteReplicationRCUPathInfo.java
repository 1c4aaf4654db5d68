/*
 * Describes one remote path as a local port index plus a target port number. Paths are ordered by
 * the inherited local port first and then by the target port.
 */
package lanvivan.sn2.model.data.replication.remote;

import lanvivan.sn2.model.data.device.SJmoPortIndex;

/**
 * リモート接続のパス（ローカルポートと接続先ポート）情報<br>
 * ポートインデックス（ローカルポート）として比較でき、パスどうしはローカルポート、接続先ポートの順に比較する。
 */
public class SJmoRemoteReplicationRCUPathInfo extends SJmoPortIndex {

	private static final long serialVersionUID = 1L;

	/** 接続先ポート */
	private int iRCUPortNo;

	public int getIRCUPortNo() {
		return iRCUPortNo;
	}

	/**
	 * Takes a short but stores it widened to int, so a negative value such as -1 stays -1.
	 */
	public void setIRCUPortNo(short iRCUPortNo) {
		this.iRCUPortNo = iRCUPortNo;
	}

	@Override
	public int compareTo(Object other) {
		int ret = super.compareTo(other);
		// The target port breaks ties only when both sides are paths; against a plain port index,
		// only the local port counts.
		if (ret == 0 && other instanceof SJmoRemoteReplicationRCUPathInfo) {
			ret = Integer.compare(iRCUPortNo, ((SJmoRemoteReplicationRCUPathInfo) other).iRCUPortNo);
		}
		return ret;
	}
}
