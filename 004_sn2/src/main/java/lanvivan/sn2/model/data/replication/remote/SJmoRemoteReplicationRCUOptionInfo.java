/*
 * Holds the tuning values of one remote connection as int fields. They start at 0 and change only
 * through their setters, and the class is Serializable so it can be serialized with its holder.
 */
package lanvivan.sn2.model.data.replication.remote;

import java.io.Serializable;

/**
 * リモート接続のオプション情報
 */
public class SJmoRemoteReplicationRCUOptionInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 最小パス数 */
	private int iNumofMimPath;

	/** RIO MIH時間（秒） */
	private int iRIOMIHTime;

	/** 往復応答時間（ミリ秒） */
	private int iRtTime;

	/** フリーズオプション */
	private int iFreezeOption;

	public int getINumofMimPath() {
		return iNumofMimPath;
	}

	public void setINumofMimPath(int iNumofMimPath) {
		this.iNumofMimPath = iNumofMimPath;
	}

	public int getIRIOMIHTime() {
		return iRIOMIHTime;
	}

	public int getIRtTime() {
		return iRtTime;
	}

	public int getIFreezeOption() {
		return iFreezeOption;
	}

	/**
	 * The two time values use different units. RIO MIH time is in seconds and round-trip time is
	 * in milliseconds, so 5 here equals 5000 in setIRtTime.
	 */
	public void setIRIOMIHTime(int iRIOMIHTime) {
		this.iRIOMIHTime = iRIOMIHTime;
	}

	public void setIRtTime(int iRtTime) {
		this.iRtTime = iRtTime;
	}

	public void setIFreezeOption(int iFreezeOption) {
		this.iFreezeOption = iFreezeOption;
	}
}
