/*
 * Holds whether one parity group is encrypted, read from a configuration object and keyed by its
 * [FB4, PG] id.
 */
package lanvivan.sn2.model.data.volume;

import static lanvivan.sn2.model.data.util.SJmoKeyValueUtility.getInt;
import static lanvivan.sn2.model.data.util.SJmoKeyValueUtility.getIntArray;

import com.elbelio.lanvivan.data.SanObject;

/**
 * パリティグループの暗号化（1: 有効、0: 無効）
 */
public class SJmoPgEncryptionInfo extends SJmoPgIndex {

	static final long serialVersionUID = 1L;

	private int iEncrypt;

	/**
	 * 構成のパリティグループ（id、encryption）から作成する
	 * @param pg 構成のパリティグループ
	 */
	public SJmoPgEncryptionInfo(SanObject pg) {
		super(getIntArray(pg, "id"));
		// An absent encryption member reads as 0, i.e. disabled.
		iEncrypt = getInt(pg, "encryption", 0);
	}

	public int getEncrypt() {
		return iEncrypt;
	}
}
