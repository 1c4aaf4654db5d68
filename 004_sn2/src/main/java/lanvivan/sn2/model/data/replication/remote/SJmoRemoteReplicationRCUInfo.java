/*
 * Holds the settings of one remote connection as mutable fields, with the paths and options kept
 * as separate objects. The ordering uses only five of the fields, so entries that differ only in
 * LDKC, local CU, SSIDs, paths or options compare as equal.
 */
package lanvivan.sn2.model.data.replication.remote;

import java.util.ArrayList;

import lanvivan.sn2.model.data.SJmoModelData_Base;

/**
 * リモート接続の接続先（RCU）情報<br>
 * 接続の同一性（compareTo）は接続種別、接続先のモデルIDと製番、接続先CU、パスグループIDで決まる。
 * 複製（clone）はパスとオプションも含めた深い複製とする。
 */
public class SJmoRemoteReplicationRCUInfo extends SJmoModelData_Base implements Comparable<SJmoRemoteReplicationRCUInfo> {

	private static final long serialVersionUID = 1L;

	/** 接続種別（1: システム単位、0: CU単位） */
	private int iCUFree;

	/** LDKC番号 */
	private short sLdkc;

	/** 接続元（ローカル）CU */
	private short sCUNo;

	/** 接続先CU */
	private short sCu;

	/** 接続先のモデルID */
	private int iControllerID;

	/** 接続先の製番 */
	private String strSN;

	/** パスグループID */
	private int iRCUID;

	/** SSIDの数 */
	private int iNumofSSID;

	/** SSID */
	private int[] iSSID = new int[0];

	/** パス */
	private ArrayList<SJmoRemoteReplicationRCUPathInfo> pathInfoList = new ArrayList<SJmoRemoteReplicationRCUPathInfo>();

	/** オプション */
	private SJmoRemoteReplicationRCUOptionInfo rCUOption = new SJmoRemoteReplicationRCUOptionInfo();

	public int getICUFree() {
		return iCUFree;
	}

	public void setICUFree(int iCUFree) {
		this.iCUFree = iCUFree;
	}

	public void setSLdkc(short sLdkc) {
		this.sLdkc = sLdkc;
	}

	public short getSCUNo() {
		return sCUNo;
	}

	public short getSCu() {
		return sCu;
	}

	public int getINumofSSID() {
		return iNumofSSID;
	}

	public int[] getISSID() {
		return iSSID;
	}

	public void setSCUNo(short sCUNo) {
		this.sCUNo = sCUNo;
	}

	public void setSCu(short sCu) {
		this.sCu = sCu;
	}

	public int getIControllerID() {
		return iControllerID;
	}

	public void setIControllerID(int iControllerID) {
		this.iControllerID = iControllerID;
	}

	public String getStrSN() {
		return strSN;
	}

	public void setStrSN(String strSN) {
		this.strSN = strSN;
	}

	public int getIRCUID() {
		return iRCUID;
	}

	public void setIRCUID(int iRCUID) {
		this.iRCUID = iRCUID;
	}

	/**
	 * The SSID count is stored apart from the SSID array, and neither setter updates the other, so
	 * the two can disagree unless the caller sets both.
	 */
	public void setINumofSSID(int iNumofSSID) {
		this.iNumofSSID = iNumofSSID;
	}

	/**
	 * Replaces the array reference rather than copying its contents, so later edits to the passed
	 * array show through getISSID.
	 */
	public void setISSID(int[] iSSID) {
		this.iSSID = iSSID;
	}

	public ArrayList<SJmoRemoteReplicationRCUPathInfo> getPathInfoList() {
		return pathInfoList;
	}

	/**
	 * Replaces the whole list, so a list obtained earlier from getPathInfoList no longer belongs
	 * to this connection.
	 */
	public void setPathInfoList(ArrayList<SJmoRemoteReplicationRCUPathInfo> pathInfoList) {
		this.pathInfoList = pathInfoList;
	}

	public SJmoRemoteReplicationRCUOptionInfo getRCUOption() {
		return rCUOption;
	}

	public void setRCUOption(SJmoRemoteReplicationRCUOptionInfo rCUOption) {
		this.rCUOption = rCUOption;
	}

	@Override
	public int compareTo(SJmoRemoteReplicationRCUInfo other) {
		// Connection type is compared first, so system-wide connections (1) sort after per-CU
		// connections (0) whatever their other fields are.
		int ret = Integer.compare(iCUFree, other.iCUFree);
		if (ret == 0) {
			ret = Integer.compare(iControllerID, other.iControllerID);
		}
		if (ret == 0) {
			// String.valueOf turns a null serial into the text "null", so a null serial compares
			// as that text instead of throwing.
			ret = String.valueOf(strSN).compareTo(String.valueOf(other.strSN));
		}
		if (ret == 0) {
			// The short target CUs are widened to int for the comparison. The local CU (sCUNo)
			// takes no part in the order.
			ret = Integer.compare(sCu, other.sCu);
		}
		if (ret == 0) {
			// Path group ID is the last tie-breaker; a result of 0 here means the two entries
			// count as the same connection.
			ret = Integer.compare(iRCUID, other.iRCUID);
		}
		return ret;
	}
}
