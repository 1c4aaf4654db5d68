package lanvivan.sn2.controller.com;

import lanvivan.sn2.controller.wizard.arraygroup.com.SJctrParityGroupUtility;
import lanvivan.sn2.model.data.system.SJmoClprInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.data.volume.SJmoPgDetail;

/**
 * LDEV の表示ユーティリティ（LDEV ID、パリティグループ、CLPR、RAID レベル、ボリュームの種類）
 */
public class SJctrLdevUtility {

	/** ボリューム種別: 外部ボリューム */
	private static final byte VOLTYPE_EXTERNAL = 1;

	/**
	 * オープンボリューム（エミュレーションタイプが OPEN で始まる）か
	 * @param ldev LDEV 詳細
	 * @return オープンボリュームの場合 true
	 */
	public static boolean isOpenVolume(SJmoLdevDetail ldev) {
		return SJctrComCVSUtility.emulationName(ldev.getIEmulationType()).startsWith("OPEN");
	}

	/**
	 * メインフレームボリューム（エミュレーションタイプが 3380、3390）か
	 * @param ldev LDEV 詳細
	 * @return メインフレームボリュームの場合 true
	 */
	public static boolean isMFVolume(SJmoLdevDetail ldev) {
		return SJctrComCVSUtility.emulationName(ldev.getIEmulationType()).startsWith("33");
	}

	/**
	 * LDEV ID を表示文字列（LDKC:CU:LDEV、16 進 2 桁ずつ）にする
	 * @param ldev LDEV インデックス
	 * @return 表示文字列（例: "00:01:0A"）
	 */
	public String toLdevDisplay(SJmoLdevIndex ldev) {
		return SJctrComUtility.toHexString(ldev.getSLdkc(), 2, true) + ":"
				+ SJctrComUtility.toHexString(ldev.getSCu(), 2, true) + ":"
				+ SJctrComUtility.toHexString(ldev.getSLdev(), 2, true);
	}

	/**
	 * パリティグループ ID を表示文字列（FB4-PG）にする
	 * @param pg パリティグループ詳細
	 * @return 表示文字列（例: "1-2"）
	 */
	public String toArrayGroupDisplay(SJmoPgDetail pg) {
		return pg.getFB4() + "-" + pg.getPG();
	}

	/**
	 * CLPR を表示文字列（ID:名前）にする
	 * @param clpr CLPR（null 可）
	 * @return 表示文字列（例: "0:CLPR0"、null の場合 "-"）
	 */
	public String toClprDisplay(SJmoClprInfo clpr) {
		return clpr == null ? "-" : clpr.getIClprId() + ":" + clpr.getStrClprName();
	}

	/**
	 * LDEV の RAID レベルを表示文字列にする
	 * @param ldev LDEV 詳細
	 * @return 表示文字列（例: "5(3D+1P)"。外部ボリュームと RAID レベルの無いものは "-"、
	 *         知らないコードは 16 進のコード）
	 */
	public String toRaidLevelDisplay(SJmoLdevDetail ldev) {
		int raidLevel = ldev.getIRaidLevel();
		if (ldev.getByVolumeType() == VOLTYPE_EXTERNAL || raidLevel <= 0) {
			return "-";
		}
		SJctrParityGroupUtility.RaidLevel level = SJctrParityGroupUtility.RaidLevel.findByRmiValue(raidLevel);
		return level != null ? level.getDisplayName() : SJctrComUtility.toHexString(raidLevel, 4, true);
	}
}
