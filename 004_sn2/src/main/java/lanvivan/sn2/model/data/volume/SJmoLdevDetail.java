/*
 * Carries one LDEV's detail as read from a key-value configuration object. The constructor passes
 * the id to SJmoLdevIndex for LDKC, CU and LDEV, and reads each other member through
 * SJmoKeyValueUtility, substituting a default when the member is absent or of another type. Drive
 * type and rotation speed are never read here; screens set them afterwards through their setters,
 * so until then they stay -1 and 0.
 */
package lanvivan.sn2.model.data.volume;

import static lanvivan.sn2.model.data.util.SJmoKeyValueUtility.getInt;
import static lanvivan.sn2.model.data.util.SJmoKeyValueUtility.getIntArray;
import static lanvivan.sn2.model.data.util.SJmoKeyValueUtility.getLong;

import com.elbelio.lanvivan.data.SanObject;

/**
 * LDEV 詳細（ボリューム種別、エミュレーション、所属するパリティグループ、容量、LUSE 構成数、RAID レベル、
 * CLPR、SSID、プール）
 */
public class SJmoLdevDetail extends SJmoLdevIndex {

	static final long serialVersionUID = 1L;

	/** ボリューム種別（0: 基本、1: 外部、2: スナップショット（QS）の仮想ボリューム、3: HDP の仮想ボリューム） */
	private byte byVolumeType = -1;
	private int iEmulationType = -1;
	/** 担当の MP ブレード（無い場合は -1） */
	private int iMpBladeId = -1;
	private int iFB4 = -1;
	private int iPG = -1;
	/** 容量（ブロック数） */
	private long lLDEVLBASize = -1L;
	private int sLUSEEmlCount = -1;
	private int iRaidLevel = -1;
	private int iClpr = -1;
	private int iSsid = -1;
	/** 所属するプール（無い場合は -1） */
	private int iPoolId = -1;
	/** パリティグループのドライブ種別（0: HDD、1: SSD、5: FMD。構成からは読まず、使う画面が設定する。-1 は不明） */
	private int iDriveType = -1;
	/** パリティグループのドライブの回転数（使う画面が設定する） */
	private int iHddRpm;

	/**
	 * Leaves every field at its declared default: -1 for all but the rotation speed, which is 0,
	 * and the inherited LDKC, CU and LDEV also at -1.
	 */
	public SJmoLdevDetail() {
	}

	/**
	 * 構成の LDEV（id、pg [FB4, PG]、type、emulation、mpBlade、size、luse、raidLevel、clpr、ssid、pool）から作成する
	 * @param ldev 構成の LDEV
	 */
	public SJmoLdevDetail(SanObject ldev) {
		// A missing id reads as -1, which the parent masks into every byte, giving FF:FF:FF.
		super(getInt(ldev, "id", -1));
		int[] pg = getIntArray(ldev, "pg");
		// An absent type reads as 0, a basic volume, not the -1 of the no-arg constructor; size
		// below likewise falls back to 0.
		byVolumeType = (byte) getInt(ldev, "type", 0);
		iEmulationType = getInt(ldev, "emulation", -1);
		iMpBladeId = getInt(ldev, "mpBlade", -1);
		// Only a two-element pg is split, so [1, 3] gives FB4 1 and PG 3, while an absent or
		// other-length array leaves both at -1.
		iFB4 = pg.length == 2 ? pg[0] : -1;
		iPG = pg.length == 2 ? pg[1] : -1;
		lLDEVLBASize = getLong(ldev, "size", 0);
		// An absent luse reads as 1, a single LDEV rather than a LUSE.
		sLUSEEmlCount = getInt(ldev, "luse", 1);
		iRaidLevel = getInt(ldev, "raidLevel", -1);
		iClpr = getInt(ldev, "clpr", 0);
		iSsid = getInt(ldev, "ssid", -1);
		iPoolId = getInt(ldev, "pool", -1);
	}

	public byte getByVolumeType() {
		return byVolumeType;
	}
	public void setByVolumeType(byte volumeType) {
		byVolumeType = volumeType;
	}
	public int getIEmulationType() {
		return iEmulationType;
	}
	public int getIMpBladeId() {
		return iMpBladeId;
	}
	public int getIFB4() {
		return iFB4;
	}
	public int getIPG() {
		return iPG;
	}
	public long getLLDEVLBASize() {
		return lLDEVLBASize;
	}
	public int getSLUSEEmlCount() {
		return sLUSEEmlCount;
	}
	public int getIRaidLevel() {
		return iRaidLevel;
	}
	public void setIRaidLevel(int raidLevel) {
		iRaidLevel = raidLevel;
	}
	public int getIClpr() {
		return iClpr;
	}
	public int getISsid() {
		return iSsid;
	}
	public int getIPoolId() {
		return iPoolId;
	}
	public int getIDriveType() {
		return iDriveType;
	}
	public void setIDriveType(int driveType) {
		iDriveType = driveType;
	}
	public int getIHddRpm() {
		return iHddRpm;
	}
	public void setIHddRpm(int hddRpm) {
		iHddRpm = hddRpm;
	}
}
