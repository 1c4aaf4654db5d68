package lanvivan.sn2.model.data.system;

/**
 * KEK（鍵を暗号化する鍵）
 */
public class SJmoEncryptionKeyInfoKEK extends SJmoEncryptionKeyInfo {

	static final long serialVersionUID = 1L;
}
