package lanvivan.sn2.controller.com;

/**
 * プールのユーティリティ
 */
public class SJctrPoolUtility {

	/** 装置あたりのプール数の上限（サブシステムツリーのプールの行の項目数） */
	public static final int POOL_MAX_DKC = 128;
}
