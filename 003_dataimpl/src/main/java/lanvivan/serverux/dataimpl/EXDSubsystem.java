package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * 外部サブシステム（外部ストレージシステム）情報クラスです。
 */
public class EXDSubsystem implements Serializable
{
	/** サブシステムID */
	public int iSubsystemID;
	/** プロファイルID */
	public int iProfileID;
	/** 製番 */
	public String strSerialNumber;
}
