package lanvivan.sn2.controller.com;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 容量ユーティリティ<br>
 * 容量はブロック数（1 ブロック = 512 バイト）で持ち、単位ごとの表示文字列にする。
 * シリンダの大きさはエミュレーションタイプによる（OPEN-V 1920、3390 1740、その他 1440 ブロック）。
 */
public class SJctrCapacityUtility {

	/** エミュレーションタイプ: OPEN-V */
	public static final int EMUTYPE_OPENV = 625;

	/**
	 * 容量の単位（ブロック数。CYL はエミュレーションタイプによる）
	 */
	public enum UNIT {
		BLOCK(1L), KB(2L), MB(2048L), GB(2048L * 1024), TB(2048L * 1024 * 1024), PB(2048L * 1024 * 1024 * 1024), CYL(0L);

		/** 1 単位のブロック数 */
		private final long blocks;

		UNIT(long blocks) {
			this.blocks = blocks;
		}
	}

	/** 共通ユーティリティ */
	private final SJctrComUtility comUtil;

	/**
	 * コンストラクタ
	 * @param comUtil 共通ユーティリティ（単位のガイダンス文字列）
	 */
	public SJctrCapacityUtility(SJctrComUtility comUtil) {
		this.comUtil = comUtil;
	}

	/**
	 * 単位付きの値をブロック数にする（CYL は OPEN-V のシリンダ）
	 * @param value	値
	 * @param unit	値の単位
	 * @return ブロック数
	 */
	public long valueOf(long value, UNIT unit) {
		return value * blocksOf(unit, EMUTYPE_OPENV);
	}

	/**
	 * 表示に合う単位（1 以上になる最大の MB、GB、TB、PB。1 MB 未満は MB）を取得する
	 * @param blocks ブロック数
	 * @return 単位
	 */
	public UNIT getUnit(long blocks) {
		UNIT ret = UNIT.MB;
		for (UNIT unit : new UNIT[] {UNIT.GB, UNIT.TB, UNIT.PB}) {
			if (blocks >= unit.blocks) {
				ret = unit;
			}
		}
		return ret;
	}

	/**
	 * 単位の表示文字列を取得する（BLOCK はガイダンス "BLOCK2"、他は単位名のガイダンス）
	 * @param unit 単位
	 * @return 表示文字列
	 */
	public String getUnitString(UNIT unit) {
		return comUtil.getGuidance(unit == UNIT.BLOCK ? "BLOCK2" : unit.name());
	}

	/**
	 * ブロック数を単位の数値文字列にする（MB 以上は小数 2 桁、切り捨て。単位の文字列は付けない）
	 * @param blocks	ブロック数
	 * @param unit		単位
	 * @param emuType	エミュレーションタイプ（CYL の大きさ）
	 * @return 数値文字列（例: 3072 ブロック、MB は "1.50"）
	 */
	public String toString(long blocks, UNIT unit, int emuType) {
		BigDecimal value = BigDecimal.valueOf(blocks).divide(BigDecimal.valueOf(blocksOf(unit, emuType)),
				unit.blocks >= UNIT.MB.blocks ? 2 : 0, RoundingMode.DOWN);
		return value.toPlainString();
	}

	/**
	 * ブロック数を表示に合う単位の文字列にする（例: 3072 ブロックは "1.50 MB"）
	 * @param blocks ブロック数
	 * @return 表示文字列
	 */
	public String toUnitString(long blocks) {
		UNIT unit = getUnit(blocks);
		return toString(blocks, unit, EMUTYPE_OPENV) + " " + getUnitString(unit);
	}

	/**
	 * 1 単位のブロック数を取得する
	 */
	private static long blocksOf(UNIT unit, int emuType) {
		if (unit != UNIT.CYL) {
			return unit.blocks;
		}
		String name = SJctrComCVSUtility.emulationName(emuType);
		return emuType == EMUTYPE_OPENV ? 1920L : name.startsWith("3390") ? 1740L : 1440L;
	}
}
