/*
 * Adds the CDEV and RDEV of the drive the key is assigned to. They are read from the configuration
 * after the base constructor, with -1 as the fallback.
 */
package lanvivan.sn2.model.data.system;

import static lanvivan.sn2.model.data.util.SJmoKeyValueUtility.getInt;

import com.elbelio.lanvivan.data.SanObject;

/**
 * DEK（ドライブの暗号化鍵: 割り当てたドライブの CDEV、RDEV）
 */
public class SJmoEncryptionKeyInfoDEK extends SJmoEncryptionKeyInfo {

	static final long serialVersionUID = 1L;

	/**
	 * The constructor assigns both fields, so these -1 initialisers matter only before it runs.
	 */
	private int iKeyCDEV = -1;
	private int iKeyRDEV = -1;

	/**
	 * 構成の鍵（ほかに cdev、rdev）から作成する
	 * @param key 構成の鍵
	 */
	public SJmoEncryptionKeyInfoDEK(SanObject key) {
		super(key);
		iKeyCDEV = getInt(key, "cdev", -1);
		iKeyRDEV = getInt(key, "rdev", -1);
	}

	public int getIKeyCDEV() {
		return iKeyCDEV;
	}
	public int getIKeyRDEV() {
		return iKeyRDEV;
	}
}
