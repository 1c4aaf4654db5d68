package lanvivan.sn2.controller.com;

import java.math.BigDecimal;

import lanvivan.sn2.model.data.device.SJmoPdevDetail;

/**
 * ドライブの表示ユーティリティ<br>
 * ドライブ種別コードは「種類-回転数-容量」（例: SAS-10K-900G、SSD-480G。回転数の無いものは「-」）。
 * 表示のドライブ種別は「種類/回転数/容量」（例: SAS/10krpm/900GB、SSD/-/480GB）。
 */
public class SJctrPdevUtility {

	/**
	 * ドライブ種別コードを表示のドライブ種別にする
	 * @param code ドライブ種別コード
	 * @return ドライブ種別（形式の違うコードはそのまま）
	 */
	public String getStrDriveKind(String code) {
		String[] part = code.trim().split("-");
		if (part.length < 2 || part.length > 3) {
			return code;
		}
		String rpm = part.length == 3 ? part[1].toLowerCase() + "rpm" : "-";
		return part[0] + "/" + rpm + "/" + part[part.length - 1] + "B";
	}

	/**
	 * ドライブのドライブ種別を取得する
	 * @param pdev ドライブ
	 * @return ドライブ種別
	 */
	public String getStrDriveKind(SJmoPdevDetail pdev) {
		return getStrDriveKind(pdev.getHDDKind());
	}

	/**
	 * ドライブの種類と回転数を取得する
	 * @param pdev ドライブ
	 * @return 種類/回転数（例: SAS/10krpm、回転数 0 は SSD/-）
	 */
	public String getStrDriveTypeRPM(SJmoPdevDetail pdev) {
		int rpm = pdev.getHDDrpm() == null ? 0 : pdev.getHDDrpm().intValue();
		return toTypeRpm(pdev.getHDDKind().trim().split("-")[0], rpm);
	}

	/**
	 * ドライブの種類と回転数を表示文字列にする
	 * @param type	種類
	 * @param rpm	回転数（0 は回転数の無いもの）
	 * @return 種類/回転数（例: SAS/10krpm、SSD/-）
	 */
	static String toTypeRpm(String type, int rpm) {
		return type + "/" + (rpm == 0 ? "-" : BigDecimal.valueOf(rpm).movePointLeft(3).stripTrailingZeros().toPlainString() + "krpm");
	}
}
