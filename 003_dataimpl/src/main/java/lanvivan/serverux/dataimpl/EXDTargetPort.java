/*
 * Target port record whose subsystem ID links it to the EXDSubsystem carrying the same ID.
 */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * 外部ストレージのターゲットポート（外部WWN）情報クラスです。
 */
public class EXDTargetPort implements Serializable
{
	/** ターゲットポートID */
	public int iTargetPortID;
	/** サブシステムID */
	public int iSubsystemID;
	/** WWN */
	public String strWWN;

	public int referSubsystemId(){
		return this.iSubsystemID;
	}
}
