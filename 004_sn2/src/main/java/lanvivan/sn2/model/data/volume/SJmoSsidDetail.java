/*
 * Holds one SSID with the LDKC, CU and first LDEV number of its range, read from a configuration
 * object; unlike the LDEV classes it has no index base class.
 */
package lanvivan.sn2.model.data.volume;

import static lanvivan.sn2.model.data.util.SJmoKeyValueUtility.getInt;

import com.elbelio.lanvivan.data.SanObject;

import lanvivan.sn2.model.data.SJmoModelData_Base;

/**
 * SSID（割り当てている LDKC、CU と、境界内の先頭 LDEV 番号）
 */
public class SJmoSsidDetail extends SJmoModelData_Base {

	static final long serialVersionUID = 1L;

	private int iSsid;
	private short sLdkc;
	private short sCu;
	private short sStartLdev;

	/**
	 * 構成の SSID（ssid、ldkc、cu、ldev）から作成する
	 * @param ssid 構成の SSID
	 */
	public SJmoSsidDetail(SanObject ssid) {
		// An absent ssid reads as -1, absent ldkc, cu and ldev as 0; the last three are narrowed
		// to short.
		iSsid = getInt(ssid, "ssid", -1);
		sLdkc = (short) getInt(ssid, "ldkc", 0);
		sCu = (short) getInt(ssid, "cu", 0);
		sStartLdev = (short) getInt(ssid, "ldev", 0);
	}

	public int getISsid() {
		return iSsid;
	}
	public short getSLdkc() {
		return sLdkc;
	}
	public short getSCu() {
		return sCu;
	}
	public short getSStartLdev() {
		return sStartLdev;
	}
}
