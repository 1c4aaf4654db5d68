/*
 * Holds one parity group's RAID level, emulation, capacity, copyback mode and CLPR read from a
 * configuration object; the [FB4, PG] id goes to SJmoPgIndex, and each absent member falls back to
 * a default.
 */
package lanvivan.sn2.model.data.volume;

import static lanvivan.sn2.model.data.util.SJmoKeyValueUtility.getInt;
import static lanvivan.sn2.model.data.util.SJmoKeyValueUtility.getIntArray;
import static lanvivan.sn2.model.data.util.SJmoKeyValueUtility.getLong;

import com.elbelio.lanvivan.data.SanObject;

/**
 * パリティグループ詳細（RAID レベル、エミュレーション、容量、コピーバックモード、CLPR）
 */
public class SJmoPgDetail extends SJmoPgIndex {

	static final long serialVersionUID = 1L;

	private int iRaidLevel;
	private int iEmulationType;
	/** 容量（ブロック数） */
	private long lCapacity;
	/** コピーバックモード（1: 有効、0: 無効） */
	private int iCopybackMode;
	private int iClpr;

	/**
	 * 構成のパリティグループ（id [FB4, PG]、raidLevel、emulation、capacity、copyback、clpr）から作成する
	 * @param pg 構成のパリティグループ
	 */
	public SJmoPgDetail(SanObject pg) {
		// An id that is not exactly two ints leaves FB4 and PG at -1.
		super(getIntArray(pg, "id"));
		iRaidLevel = getInt(pg, "raidLevel", -1);
		iEmulationType = getInt(pg, "emulation", -1);
		// Absent capacity, copyback and clpr read as 0, while absent raidLevel and emulation read
		// as -1.
		lCapacity = getLong(pg, "capacity", 0);
		iCopybackMode = getInt(pg, "copyback", 0);
		iClpr = getInt(pg, "clpr", 0);
	}

	public int getRaidLevel() {
		return iRaidLevel;
	}
	public int getIEmulationType() {
		return iEmulationType;
	}
	public long getLCapacity() {
		return lCapacity;
	}
	public int getCopybackMode() {
		return iCopybackMode;
	}
	public int getIClpr() {
		return iClpr;
	}
}
