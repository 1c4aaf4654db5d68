/*
 * Base for the encryption key kinds. Its constructor reads the fields every key shares from a
 * configuration object, and each subclass then reads its own fields after calling it. The
 * fallbacks are -1 for the ID and kind and 0 for the counts and the generated flag. The creation
 * date is not read from the configuration and stays null until setDaKeyCreateDate is called.
 */
package lanvivan.sn2.model.data.system;

import static lanvivan.sn2.model.data.util.SJmoKeyValueUtility.getInt;

import java.util.Date;

import com.elbelio.lanvivan.data.SanObject;

import lanvivan.sn2.model.data.SJmoModelData_Base;

/**
 * 暗号化鍵の情報（鍵番号、作成日時、作成回数、バックアップ回数、生成済み、鍵の種類）の基底クラス<br>
 * 鍵の種類: 0 空きの DEK、1 ドライブの DEK、2 DKA の CEK、ほか KEK。
 */
public abstract class SJmoEncryptionKeyInfo extends SJmoModelData_Base {

	static final long serialVersionUID = 1L;

	private int iEncryptKey;
	private Date daKeyCreateDate;
	private int iKeyCreateCount;
	private int iKeyBackupCount;
	private int iKeyGenerated;
	private int iKeyKind;

	/**
	 * Leaves every field at its Java default, 0 for the numbers and null for the date, rather than
	 * the -1 fallbacks the other constructor uses.
	 */
	protected SJmoEncryptionKeyInfo() {
	}

	/**
	 * 構成の鍵（id、kind、createCount、backupCount、generated）から作成する
	 * @param key 構成の鍵
	 */
	protected SJmoEncryptionKeyInfo(SanObject key) {
		iEncryptKey = getInt(key, "id", -1);
		iKeyKind = getInt(key, "kind", -1);
		iKeyCreateCount = getInt(key, "createCount", 0);
		iKeyBackupCount = getInt(key, "backupCount", 0);
		iKeyGenerated = getInt(key, "generated", 0);
	}

	public int getIEncryptKey() {
		return iEncryptKey;
	}
	public void setIEncryptKey(int encryptKey) {
		iEncryptKey = encryptKey;
	}
	public Date getDaKeyCreateDate() {
		return daKeyCreateDate;
	}
	/**
	 * Stores the given Date reference as is, so later changes to that Date object show through
	 * getDaKeyCreateDate.
	 */
	public void setDaKeyCreateDate(Date keyCreateDate) {
		daKeyCreateDate = keyCreateDate;
	}
	public int getIKeyCreateCount() {
		return iKeyCreateCount;
	}
	public void setIKeyCreateCount(int keyCreateCount) {
		iKeyCreateCount = keyCreateCount;
	}
	public int getIKeyBackupCount() {
		return iKeyBackupCount;
	}
	public void setIKeyBackupCount(int keyBackupCount) {
		iKeyBackupCount = keyBackupCount;
	}
	public int getIKeyGenerated() {
		return iKeyGenerated;
	}
	public void setIKeyGenerated(int keyGenerated) {
		iKeyGenerated = keyGenerated;
	}
	public int getIKeyKind() {
		return iKeyKind;
	}
	/**
	 * Changing the kind value does not change the object's subclass, so the kind and the class can
	 * end up describing different key types.
	 */
	public void setIKeyKind(int keyKind) {
		iKeyKind = keyKind;
	}
}
