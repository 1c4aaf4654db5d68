package lanvivan.sn2.model.data.util;

import java.util.Arrays;

import lanvivan.common.Robj_interface_RJiPGIndex;

/**
 * FB4パリティグループのユーティリティ
 */
public class SJmoFbPgVdevUtility {

	/** 外部ボリュームの FB4 番号の最小値 */
	public static final int MIN_EXTERNAL_FB4 = 101;

	/** 外部ボリュームの FB4 番号の最大値 */
	public static final int MAX_EXTERNAL_FB4 = 16484;

	/**
	 * 外部ボリュームのパリティグループ（FB4 番号が MIN_EXTERNAL_FB4 から MAX_EXTERNAL_FB4）を取り出す
	 * @param eqPGIndex パリティグループ
	 * @return 外部ボリュームのパリティグループ
	 */
	public static Robj_interface_RJiPGIndex[] getExdPgIndex(Robj_interface_RJiPGIndex[] eqPGIndex) {
		return Arrays.stream(eqPGIndex)
				.filter(pg -> pg.getFB4() >= MIN_EXTERNAL_FB4 && pg.getFB4() <= MAX_EXTERNAL_FB4)
				.toArray(Robj_interface_RJiPGIndex[]::new);
	}
}
