/*
 * Holds one remote copy system option, the maximum initial copy count, which is fixed at
 * construction. The manager keeps one such object per copy type.
 */
package lanvivan.sn2.model.data.replication.remote;

/**
 * リモートコピー（TC）のシステムオプション情報
 */
public class SJmoTrueCopyCUOptionSystemInfo {

	/** 最大イニシャルコピー数 */
	private final int iCopyCountFlg;

	/**
	 * コンストラクタ
	 * @param iCopyCountFlg 最大イニシャルコピー数
	 */
	public SJmoTrueCopyCUOptionSystemInfo(int iCopyCountFlg) {
		this.iCopyCountFlg = iCopyCountFlg;
	}

	public int getICopyCountFlg() {
		return iCopyCountFlg;
	}
}
