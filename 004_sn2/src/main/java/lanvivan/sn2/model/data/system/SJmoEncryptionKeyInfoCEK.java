package lanvivan.sn2.model.data.system;

/**
 * CEK（DKA の暗号化鍵: 割り当てた DKA の ID と、DKA 内の鍵の番号）
 */
public class SJmoEncryptionKeyInfoCEK extends SJmoEncryptionKeyInfo {

	static final long serialVersionUID = 1L;

	private int iKeyDKAID = -1;
	private int iKeyCEKinDKA = -1;

	public int getIKeyDKAID() {
		return iKeyDKAID;
	}
	public int getIKeyCEKinDKA() {
		return iKeyCEKinDKA;
	}
}
