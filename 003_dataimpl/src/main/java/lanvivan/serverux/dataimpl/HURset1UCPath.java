package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * ミラー1件のリモートコマンドデバイス設定情報クラスです。
 */
public class HURset1UCPath implements Serializable
{
	/** 操作 */
	public int operation;
	/** LDKC番号 */
	public int ldkc;
	/** ジャーナルグループ番号 */
	public int jnlg;
	/** ジャーナルボリューム */
	public int culdev;
	/** ミラーID */
	public int mirrorID;
	/** リモートコマンドデバイス */
	public int rcmdDev;
}
