package lanvivan.sn2.model.data.system;

/**
 * DEK（ドライブの暗号化鍵: 割り当てたドライブの CDEV、RDEV）
 */
public class SJmoEncryptionKeyInfoDEK extends SJmoEncryptionKeyInfo {

	static final long serialVersionUID = 1L;

	private int iKeyCDEV = -1;
	private int iKeyRDEV = -1;

	public int getIKeyCDEV() {
		return iKeyCDEV;
	}
	public int getIKeyRDEV() {
		return iKeyRDEV;
	}
}
