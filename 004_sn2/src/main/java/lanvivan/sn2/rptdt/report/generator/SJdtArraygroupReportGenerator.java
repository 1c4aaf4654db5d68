package lanvivan.sn2.rptdt.report.generator;

import org.apache.commons.lang.StringUtils;

import lanvivan.sn2.rptdt.csv.SJdtCSVWrapperManager;

/**
 * Arraygroup(パリティグループ)レポートの基底クラス<br>
 * 装置ごとの生成クラスが表のヘッダーキーとデータを定める。
 */
public abstract class SJdtArraygroupReportGenerator extends SJdtTableReportGenerator {

	private static final String REPORT_NAME = "Arraygroup";

	@Override
	public String getReportName() {
		return REPORT_NAME;
	}

	@Override
	public boolean isGraphicReport() {
		return false;
	}

	@Override
	public boolean useTableSort() {
		return true;
	}

	@Override
	public boolean useContentsFooter() {
		return false;
	}

	@Override
	public boolean isEnableSortKey() {
		return true;
	}

	/**
	 * 内部のECCグループ(PdevInfo.csv にドライブがある)かどうかを返却する。
	 * それ以外は外部ボリュームのグループ(ELunInfo.csv)。
	 * @param eccGroup ECCグループ
	 * @return 内部の場合true
	 */
	public boolean isInternalGroup(String eccGroup) {
		return SJdtCSVWrapperManager.getCsvWrapper("PdevInfo.csv").getMatchedOneRecord(eccGroup, "ECC Group") != null;
	}

	/**
	 * ドライブタイプと回転数を "タイプ/回転数" の形で返却する。例: "SAS", "10000" は "SAS/10000"。
	 * @param deviceType ドライブタイプ
	 * @param rpm        回転数
	 * @return 表示文字列
	 */
	public String getDriveTypeRpm(String deviceType, String rpm) {
		return deviceType + "/" + rpm;
	}

	/**
	 * 空の値を "-" に変換する。
	 * @param value 値
	 * @return 空の場合 "-"、それ以外は値
	 */
	public String changeHyphenDisplayStr(String value) {
		return StringUtils.isEmpty(value) ? "-" : value;
	}
}
