/*
 * Pairs a physical path ID with a nested status object, whose code is read as
 * getPhysicalPathStatus().getStatus().
 */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * 外部物理パスのステータス情報クラスです。
 */
public class EXDPathStatus implements Serializable
{
	/** 物理パスID */
	public int iPhysicalPathID;
	/** 物理パスのステータス */
	public PhysicalPathStatus PhysicalPathStatus;

	/**
	 * Null until the status object is assigned, since the field has no initializer.
	 */
	public PhysicalPathStatus getPhysicalPathStatus(){
		return this.PhysicalPathStatus;
	}

	/**
	 * 物理パスのステータスです。
	 */
	public static class PhysicalPathStatus implements Serializable
	{
		/** ステータス */
		public int iStatus;

		public int getStatus(){
			return this.iStatus;
		}
	}
}
