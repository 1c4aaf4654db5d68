package lanvivan.sn2.controller.com;

import java.util.HashMap;
import java.util.Map;

import lanvivan.sn2.model.data.group.SJmoHDPRelation;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * LDEV 作成・表示の共通ユーティリティ（エミュレーションタイプ、階層の表示文字列）
 */
public class SJctrComCVSUtility {

	/** エミュレーションフラグ: オープン */
	public static final int FLG_EMU_OPEN = 3;

	/** エミュレーションフラグ: オープン以外 */
	public static final int FLG_EMU_OTHER = 0;

	/** 新規ページ割り当て階層（0: 高、1: 中、2: 低）のガイダンスキー */
	private static final String[] TIER_KEYS = {"HIGH", "MIDDLE", "LOW"};

	/** エミュレーションタイプのコードと名前 */
	private static final Map<Integer, String> EMULATION_NAMES = new HashMap<Integer, String>();
	static {
		EMULATION_NAMES.put(625, "OPEN-V");
		EMULATION_NAMES.put(0x0293, "OPEN-3");
		EMULATION_NAMES.put(0x0298, "OPEN-8");
		EMULATION_NAMES.put(0x0299, "OPEN-9");
		EMULATION_NAMES.put(0x0297, "OPEN-E");
		EMULATION_NAMES.put(0x0240, "OPEN-L");
		EMULATION_NAMES.put(0x0241, "OPEN-M");
		EMULATION_NAMES.put(140, "3380-3");
		EMULATION_NAMES.put(908, "3380-3A");
		EMULATION_NAMES.put(396, "3380-3B");
		EMULATION_NAMES.put(1164, "3380-3C");
	}

	/** 共通ユーティリティ */
	private final SJctrComUtility comUtil;

	/**
	 * コンストラクタ
	 * @param comUtil 共通ユーティリティ（ガイダンス文字列）
	 */
	public SJctrComCVSUtility(SJctrComUtility comUtil) {
		this.comUtil = comUtil;
	}

	/**
	 * エミュレーションタイプの名前を取得する
	 * @param emuType エミュレーションタイプ
	 * @return 名前（知らないコードは "-"）
	 */
	public String getEmulationTypeName(int emuType) {
		return emulationName(emuType);
	}

	/**
	 * エミュレーションタイプの名前からフラグを取得する
	 * @param name 名前
	 * @return OPEN で始まる場合 FLG_EMU_OPEN、他は FLG_EMU_OTHER
	 */
	public int getEmuFlg(String name) {
		return name != null && name.startsWith("OPEN") ? FLG_EMU_OPEN : FLG_EMU_OTHER;
	}

	/**
	 * HDP ボリュームの新規ページ割り当て階層を表示文字列にする
	 * @param ldev	LDEV 詳細
	 * @param rel	HDP の関係
	 * @return "HIGH"、"MIDDLE"、"LOW" のガイダンス（HDP ボリュームでない場合 "-"）
	 */
	public String getNewPageAssignmentDisplay(SJmoLdevDetail ldev, SJmoHDPRelation rel) {
		if (!isHdpVolume(ldev, rel)) {
			return "-";
		}
		return comUtil.getGuidance(TIER_KEYS, rel.getINewPageAssignmentTier(), "?");
	}

	/**
	 * HDP ボリュームの再配置優先度を表示文字列にする
	 * @param ldev	LDEV 詳細
	 * @param rel	HDP の関係
	 * @return "PRIORITIZED" または "DEFAULT" のガイダンス（HDP ボリュームでない場合 "-"）
	 */
	public String getRelocationPriorityDisplay(SJmoLdevDetail ldev, SJmoHDPRelation rel) {
		if (!isHdpVolume(ldev, rel)) {
			return "-";
		}
		return comUtil.getGuidance(rel.getIRelocationPriority() == 1 ? "PRIORITIZED" : "DEFAULT");
	}

	/**
	 * HDP の仮想ボリュームか
	 */
	private static boolean isHdpVolume(SJmoLdevDetail ldev, SJmoHDPRelation rel) {
		return ldev != null && rel != null && ldev.getByVolumeType() == 3;
	}

	/**
	 * エミュレーションタイプの名前（知らないコードは "-"）
	 */
	static String emulationName(int emuType) {
		String name = EMULATION_NAMES.get(emuType);
		return name == null ? "-" : name;
	}
}
