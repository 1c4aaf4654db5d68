package lanvivan.serverux.dataimpl;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * リモートコマンドデバイス設定情報クラスです。
 */
public class HURsetUCPaths implements Serializable
{
	/** ミラーごとの設定情報 */
	public ArrayList<HURset1UCPath> ucPathInfo;
	/** ジャーナル種別 */
	public int flag;
}
