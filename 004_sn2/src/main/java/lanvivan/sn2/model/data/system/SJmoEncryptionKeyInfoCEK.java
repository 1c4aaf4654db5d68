package lanvivan.sn2.model.data.system;

import static lanvivan.sn2.model.data.util.SJmoKeyValueUtility.getInt;

import com.elbelio.lanvivan.data.SanObject;

/**
 * CEK（DKA の暗号化鍵: 割り当てた DKA の ID と、DKA 内の鍵の番号）
 */
public class SJmoEncryptionKeyInfoCEK extends SJmoEncryptionKeyInfo {

	static final long serialVersionUID = 1L;

	private int iKeyDKAID = -1;
	private int iKeyCEKinDKA = -1;

	/**
	 * 構成の鍵（ほかに dka、cekInDka）から作成する
	 * @param key 構成の鍵
	 */
	public SJmoEncryptionKeyInfoCEK(SanObject key) {
		super(key);
		iKeyDKAID = getInt(key, "dka", -1);
		iKeyCEKinDKA = getInt(key, "cekInDka", -1);
	}

	public int getIKeyDKAID() {
		return iKeyDKAID;
	}
	public int getIKeyCEKinDKA() {
		return iKeyCEKinDKA;
	}
}
