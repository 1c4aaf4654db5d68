/*
 * Base class for the Cha report, which is drawn graphically. It fixes the report name and turns
 * off table features. It returns no table headers or rows, and requires subclasses to supply
 * generateContentsBody. The nested Cha bean holds one adapter's package type and per-port flags
 * for the contents template.
 */
package lanvivan.sn2.rptdt.report.generator;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.rptdt.exception.SJdtRPTDTException;

/**
 * Cha(チャネルアダプター)のグラフィックレポートの基底クラス<br>
 * 表を持たず、装置ごとの生成クラスがコンテンツ本体を描く。
 */
public abstract class SJdtChaReportGenerator extends SJdtTableReportGenerator {

	/**
	 * The report name also labels this report in error logs written by the report manager.
	 */
	private static final String REPORT_NAME = "Cha";

	/**
	 * 1枚のCHAの情報(Velocityテンプレートが参照する)
	 */
	public static class Cha {

		/** パッケージタイプ */
		private String packageType;

		/** Port#00 〜 Port#03 の搭載フラグ */
		private Boolean[] portInstalledArray;

		public String getPackageType() {
			return packageType;
		}

		public void setPackageType(String packageType) {
			this.packageType = packageType;
		}

		/**
		 * Per the field comment, the array holds one flag for each of Port#00 to Port#03.
		 */
		public Boolean[] getPortInstalledArray() {
			return portInstalledArray;
		}

		public void setPortInstalledArray(Boolean[] portInstalledArray) {
			this.portInstalledArray = portInstalledArray;
		}
	}

	/**
	 * コンテンツ本体を生成する。
	 * @throws SJdtRPTDTException 生成できない場合
	 */
	@Override
	public abstract void generateContentsBody() throws SJdtRPTDTException;

	/**
	 * With the table disabled, the header keys and data returned below are empty, not null, so any
	 * caller can iterate them safely.
	 */
	@Override
	public String getReportName() {
		return REPORT_NAME;
	}

	@Override
	public boolean isGraphicReport() {
		return true;
	}

	@Override
	public boolean useTableSort() {
		return false;
	}

	@Override
	public boolean useContentsFooter() {
		return false;
	}

	@Override
	public boolean isEnableSortKey() {
		return false;
	}

	@Override
	public String[] getTableHeaderKeyArray() {
		return new String[0];
	}

	@Override
	public List<String[]> getTableDataList() {
		return new ArrayList<String[]>();
	}

}
