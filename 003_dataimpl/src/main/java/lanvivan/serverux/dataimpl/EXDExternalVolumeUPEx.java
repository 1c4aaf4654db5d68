/*
 * One external volume mapped to an FB4 parity group as decoded from the reply: FB4 and PG numbers,
 * path group ID, size, and a fixed array of logical paths.
 */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;

import lanvivan.common.Robj_interface_EXDExternalVolumeEx;

/**
 * FB4パリティグループにマッピングされた外部ボリュームの情報です。
 */
public class EXDExternalVolumeUPEx implements Serializable, Robj_interface_EXDExternalVolumeEx
{
	/** FB4番号 */
	public int iFB4;
	/** PG番号 */
	public int iPG;
	/** パスグループID */
	public int iPathGroupID;
	/** 外部デバイス情報 */
	public EXDExternalDeviceInfo ExternalDeviceInfo;
	/** 論理パス（使われない位置は null） */
	public EXDLogicalPath[] LogicalPathList;

	public int getIFB4(){
		return this.iFB4;
	}

	public int getIPG(){
		return this.iPG;
	}

	public EXDExternalDeviceInfo getExternalDeviceInfo(){
		return this.ExternalDeviceInfo;
	}

	/**
	 * Returns the array itself; positions without a path are null, so callers must skip them.
	 */
	public EXDLogicalPath[] getLogicalPathList(){
		return this.LogicalPathList;
	}
}
