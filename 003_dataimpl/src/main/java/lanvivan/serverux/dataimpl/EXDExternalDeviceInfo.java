/*
 * Holds an external volume's size in blocks; when decoded from the mapped-volume reply it lies in
 * 0..4294967295.
 */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * 外部ボリュームのデバイス情報です。
 */
public class EXDExternalDeviceInfo implements Serializable
{
	/** 容量（ブロック数） */
	public long lVolumeSize;

	public long getVolumeSize(){
		return this.lVolumeSize;
	}
}
