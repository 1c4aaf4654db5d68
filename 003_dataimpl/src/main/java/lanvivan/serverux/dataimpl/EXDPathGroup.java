/*
 * Path group record with its ID, owning subsystem ID and an array of physical path IDs.
 */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * 外部パスグループ情報クラスです。
 */
public class EXDPathGroup implements Serializable
{
	/** パスグループの物理パスの最大数 */
	public static final int MAX_PHYSICAL_PATH = 8;

	/** パスグループID */
	public int iPathGroupID;
	/** サブシステムID */
	public int iSubsystemID;
	/** 物理パスID（MAX_PHYSICAL_PATH 個、-1は空き） */
	public int[] iPhysicalPathList;

	public int getPathGroupID(){
		return this.iPathGroupID;
	}

	/**
	 * Returns the array itself; -1 entries mark empty slots.
	 */
	public int[] referAllPhysicalPathList(){
		return this.iPhysicalPathList;
	}
}
