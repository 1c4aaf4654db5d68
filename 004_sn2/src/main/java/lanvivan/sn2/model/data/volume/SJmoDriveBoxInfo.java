/*
 * Holds one drive box's type plus a list of its drives as [CDEV, RDEV] int pairs; the list starts
 * empty and callers fill it through getDriveIds, which hands out the field itself.
 */
package lanvivan.sn2.model.data.volume;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.model.data.SJmoModelData_Base;

/**
 * ドライブボックス（種別と、搭載するドライブの [CDEV, RDEV]）
 */
public class SJmoDriveBoxInfo extends SJmoModelData_Base {

	static final long serialVersionUID = 1L;

	private int iDriveBoxType;
	private List<int[]> driveIds = new ArrayList<int[]>();

	/**
	 * コンストラクタ
	 * @param iDriveBoxType ドライブボックスの種別
	 */
	public SJmoDriveBoxInfo(int iDriveBoxType) {
		this.iDriveBoxType = iDriveBoxType;
	}

	public int getDriveBoxType() {
		return iDriveBoxType;
	}
	public List<int[]> getDriveIds() {
		return driveIds;
	}
}
