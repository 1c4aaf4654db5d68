/*
 * Turns one drive entry of a key-value configuration response into a detail ordered by parity
 * group, reading pg as [FB4, PG] along with the cdev, rdev, kind, location and rpm fields.
 */
package lanvivan.sn2.model.data.device;

import static lanvivan.sn2.model.data.util.SJmoKeyValueUtility.getInt;
import static lanvivan.sn2.model.data.util.SJmoKeyValueUtility.getIntArray;
import static lanvivan.sn2.model.data.util.SJmoKeyValueUtility.getString;

import com.elbelio.lanvivan.data.SanObject;

import lanvivan.sn2.model.data.volume.SJmoPgIndex;

/**
 * ドライブ（PDEV）詳細（所属するパリティグループ、CDEV、RDEV、ドライブ種別、位置、回転数）
 */
public class SJmoPdevDetail extends SJmoPgIndex {

	static final long serialVersionUID = 1L;

	private int iCDEV;
	private int iRDEV;
	private String strHDDKind;
	private String strHDDLocation;
	/** 回転数（SSD は 0） */
	private Integer iHDDrpm;

	/**
	 * 構成のドライブ（pg [FB4, PG]、cdev、rdev、kind、location、rpm）から作成する
	 * @param drive 構成のドライブ
	 */
	public SJmoPdevDetail(SanObject drive) {
		super(getIntArray(drive, "pg"));
		// -1 is the fallback passed to getInt for a missing cdev or rdev.
		iCDEV = getInt(drive, "cdev", -1);
		iRDEV = getInt(drive, "rdev", -1);
		strHDDKind = getString(drive, "kind");
		strHDDLocation = getString(drive, "location");
		// A missing rpm becomes 0, the same value SSDs carry, and autoboxing means the Integer is
		// never null after construction.
		iHDDrpm = getInt(drive, "rpm", 0);
	}

	public int getCDEV() {
		return iCDEV;
	}
	public int getRDEV() {
		return iRDEV;
	}
	public String getHDDKind() {
		return strHDDKind;
	}
	public String getHDDLocation() {
		return strHDDLocation;
	}
	public Integer getHDDrpm() {
		return iHDDrpm;
	}
}
