package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * 外部ボリュームの論理パス情報クラスです。
 */
public class EXDLogicalPath implements Serializable
{
	/** 物理パスID */
	public int iPhysicalPathID;
	/** 外部ストレージのターゲットポートでの LUN */
	public int iLUN;

	/**
	 * この論理パスが使う物理パスのIDを返します。
	 * @return 物理パスID
	 */
	public int referPhysicalPathID(){
		return this.iPhysicalPathID;
	}

	/**
	 * 外部ストレージのターゲットポートでのこのボリュームの LUN を返します。
	 * @return LUN
	 */
	public int getLUN(){
		return this.iLUN;
	}
}
