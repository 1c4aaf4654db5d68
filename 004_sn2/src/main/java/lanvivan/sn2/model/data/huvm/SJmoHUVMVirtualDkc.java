/*
 * Reads a virtual storage machine's serial, model and resource group ID from a configuration
 * object into plain fields. There are no setters, so the values stay as read at construction, and
 * any caller that needs another machine builds a new object.
 */
package lanvivan.sn2.model.data.huvm;

import static lanvivan.sn2.model.data.util.SJmoKeyValueUtility.getInt;
import static lanvivan.sn2.model.data.util.SJmoKeyValueUtility.getString;

import com.elbelio.lanvivan.data.SanObject;

import lanvivan.sn2.model.data.SJmoModelData_Base;

/**
 * 仮想ストレージマシン（仮想製番、仮想モデル、リソースグループ）
 */
public class SJmoHUVMVirtualDkc extends SJmoModelData_Base {

	static final long serialVersionUID = 1L;

	private int iVirtualSerial;
	private String strVirtualModel;
	private int iRsgId;

	/**
	 * 構成の仮想ストレージマシン（serial、model、rsg）から作成する
	 * @param vdkc 構成の仮想ストレージマシン
	 */
	public SJmoHUVMVirtualDkc(SanObject vdkc) {
		iVirtualSerial = getInt(vdkc, "serial", -1);
		strVirtualModel = getString(vdkc, "model");
		iRsgId = getInt(vdkc, "rsg", -1);
	}

	public int getIVirtualSerial() {
		return iVirtualSerial;
	}
	public String getStrVirtualModel() {
		return strVirtualModel;
	}
	public int getIRsgId() {
		return iRsgId;
	}
}
