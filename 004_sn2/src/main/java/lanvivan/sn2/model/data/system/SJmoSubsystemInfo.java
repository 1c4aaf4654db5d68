/*
 * Reads a storage system's serial number, model and microcode version from a configuration object,
 * with -1 as the fallback serial. There are no setters, so all three values are fixed after
 * construction.
 */
package lanvivan.sn2.model.data.system;

import static lanvivan.sn2.model.data.util.SJmoKeyValueUtility.getInt;
import static lanvivan.sn2.model.data.util.SJmoKeyValueUtility.getString;

import com.elbelio.lanvivan.data.SanObject;

import lanvivan.sn2.model.data.SJmoModelData_Base;

/**
 * ストレージシステム（製番、モデル、マイクロコードのバージョン）
 */
public class SJmoSubsystemInfo extends SJmoModelData_Base {

	static final long serialVersionUID = 1L;

	private int iDKCSN;
	private String strModel;
	private String strMicroVersion;

	/**
	 * 構成のストレージシステム（serial、model、microcode）から作成する
	 * @param system 構成のストレージシステム
	 */
	public SJmoSubsystemInfo(SanObject system) {
		iDKCSN = getInt(system, "serial", -1);
		strModel = getString(system, "model");
		strMicroVersion = getString(system, "microcode");
	}

	public int getIDKCSN() {
		return iDKCSN;
	}

	/**
	 * 製番を文字列で返す
	 * @return 製番
	 */
	public String getDKCSNString() {
		// Converts the int serial to decimal text, so serial 12345 gives "12345" and a serial of
		// -1 gives "-1".
		return String.valueOf(iDKCSN);
	}

	public String getStrModel() {
		return strModel;
	}
	public String getStrMicroVersion() {
		return strMicroVersion;
	}
}
