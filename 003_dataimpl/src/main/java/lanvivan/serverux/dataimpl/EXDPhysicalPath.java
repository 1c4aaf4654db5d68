/*
 * Physical path record linking an initiator port to a target port; its ID matches
 * EXDLogicalPath.referPhysicalPathID.
 */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * 外部ストレージへの物理パス（イニシエータポートからターゲットポートへ）情報クラスです。
 */
public class EXDPhysicalPath implements Serializable
{
	/** 物理パスID */
	public int iPhysicalPathID;
	/** イニシエータポートID（ポート番号） */
	public int iInitiatorPortID;
	/** ターゲットポートID */
	public int iTargetPortID;

	public int getId(){
		return this.iPhysicalPathID;
	}

	public int referInitiatorPortId(){
		return this.iInitiatorPortID;
	}

	public int referTargetPortId(){
		return this.iTargetPortID;
	}
}
