/*
 * Represents a key-encrypting key, which carries only the shared key fields read by the base
 * constructor and adds nothing of its own.
 */
package lanvivan.sn2.model.data.system;

import static lanvivan.sn2.model.data.util.SJmoKeyValueUtility.getInt;

import com.elbelio.lanvivan.data.SanObject;

/**
 * KEK（鍵を暗号化する鍵）
 */
public class SJmoEncryptionKeyInfoKEK extends SJmoEncryptionKeyInfo {

	static final long serialVersionUID = 1L;

	/**
	 * 構成の鍵から作成する
	 * @param key 構成の鍵
	 */
	public SJmoEncryptionKeyInfoKEK(SanObject key) {
		super(key);
	}
}
