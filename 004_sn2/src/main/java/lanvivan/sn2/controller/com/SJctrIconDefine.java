package lanvivan.sn2.controller.com;

/**
 * アイコンID定義（表示側がアイコンに対応付ける）
 */
public class SJctrIconDefine {

	/** 状態：取得不可 */
	public static final int ICON_ST_NOT_AVAILABLE = 0;

	/** 状態：正常 */
	public static final int ICON_ST_NORMAL = 1;

	/** 状態：警告 */
	public static final int ICON_ST_WARNING = 2;
}
