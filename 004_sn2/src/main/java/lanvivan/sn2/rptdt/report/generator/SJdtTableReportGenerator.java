/*
 * Base for reports whose content body is one HTML table. A subclass supplies the report name, the
 * header keys and the rows, and every HTML file name and guidance key is derived from
 * getReportName. The constructor indexes the header keys into headerMap. setOutputDir must run
 * before generateContentsBody, because the output path is built from OUTPUT_HTML_DIR.
 * generateContentsBody fetches the header labels, HTML-escapes each row's value cells, optionally
 * fills the sort-key half of each row, and renders the Velocity table template into
 * contentsBody_<name>.html.
 */
package lanvivan.sn2.rptdt.report.generator;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang.StringEscapeUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.velocity.VelocityContext;

import lanvivan.sn2.rptdt.exception.SJdtRPTDTException;
import lanvivan.sn2.rptdt.report.SJdtReportGeneratorManager;

/**
 * 表形式のレポートを構築する基底クラス<br>
 * レポートは6つのHTMLファイル(レポート、メニュー、コンテンツのフレームセット、メニュー本体、
 * コンテンツのタイトルと本体)からなる。フレームセット、メニュー、タイトルは
 * SJdtReportGeneratorManager が生成し、コンテンツ本体はこのクラス(generateContentsBody)が生成する。
 */
public abstract class SJdtTableReportGenerator {

	/** 表のVMファイルパス */
	private static final String CONTENTS_BODY_VM_FILE_PATH = "/lanvivan/sn2/rptdt/template/common/vm/contentsBody_table.vm";

	/** ソートキーで数字の並びをそろえる桁数 */
	private static final int SORT_KEY_DIGITS = 10;

	/** 数字の並び */
	private static final Pattern DIGITS = Pattern.compile("\\d+");

	/** 出力先フォルダ(末尾は区切り文字) */
	protected String OUTPUT_HTML_DIR;
	protected String OUTPUT_CSS_DIR;
	protected String OUTPUT_IMG_DIR;

	/** ヘッダーキーと列番号のマップ(getTableHeaderKeyArray の順) */
	protected Map<String, Integer> headerMap = new HashMap<String, Integer>();

	/**
	 * コンストラクタ
	 */
	public SJdtTableReportGenerator() {
		// getTableHeaderKeyArray runs from this base constructor, so a subclass override executes
		// before the subclass's own field initializers and must not rely on them. A duplicated key
		// keeps the index of its last occurrence; for keys {"Name", "Size"} the map is Name=0,
		// Size=1.
		String[] headerKeyArray = getTableHeaderKeyArray();
		for (int i = 0; i < headerKeyArray.length; i++) {
			headerMap.put(headerKeyArray[i], i);
		}
	}

	/**
	 * 出力先フォルダを設定する。CSSは css、画像は img サブフォルダへ出力する。
	 * @param outputDir 出力先フォルダ
	 */
	public void setOutputDir(String outputDir) {
		// For outputDir "/out" on a Unix-style system the three folders become "/out/",
		// "/out/css/" and "/out/img/", and callers append file names directly to them.
		OUTPUT_HTML_DIR = outputDir + File.separator;
		OUTPUT_CSS_DIR = OUTPUT_HTML_DIR + "css" + File.separator;
		OUTPUT_IMG_DIR = OUTPUT_HTML_DIR + "img" + File.separator;
	}

	/** @return レポート名 */
	public abstract String getReportName();

	/** @return グラフィックのレポート(表を持たない)の場合true */
	public abstract boolean isGraphicReport();

	/** @return 表の見出しのクリックで行を並べ替える場合true */
	public abstract boolean useTableSort();

	/** @return コンテンツのフッターを持つ場合true */
	public abstract boolean useContentsFooter();

	/** @return 表のヘッダーキー(列の順) */
	public abstract String[] getTableHeaderKeyArray();

	/** @return メニューのリンク表示名のガイダンスキー("Common.menu." + レポート名) */
	public String getMenuLinkViewKey() {
		return "Common.menu." + getReportName();
	}

	/** @return 説明文のガイダンスキー("Common.explanation." + レポート名) */
	public String getExplanationKey() {
		return "Common.explanation." + getReportName();
	}

	/** @return 表の見出しのガイダンスキーの接頭辞(見出しは 接頭辞 + "." + ヘッダーキー) */
	public String getTableHeaderBaseKey() {
		return getReportName() + ".table.header";
	}

	/** @return レポートのフレームセットのHTMLファイル名 */
	public String getReportFramesetHtmlFileName() {
		return getReportName() + ".html";
	}

	/** @return メニューのフレームセットのHTMLファイル名 */
	public String getMenuFramesetHtmlFileName() {
		return "menuFrameset_" + getReportName() + ".html";
	}

	/** @return メニュー本体のHTMLファイル名 */
	public String getMenuBodyHtmlFileName() {
		return "menuBody_" + getReportName() + ".html";
	}

	/** @return コンテンツのフレームセットのHTMLファイル名 */
	public String getContentsFramesetHtmlFileName() {
		return "contentsFrameset_" + getReportName() + ".html";
	}

	/** @return コンテンツのタイトルのHTMLファイル名 */
	public String getContentsTitleHtmlFileName() {
		return "contentsTitle_" + getReportName() + ".html";
	}

	/** @return コンテンツ本体のHTMLファイル名 */
	public String getContentsBodyHtmlFileName() {
		return "contentsBody_" + getReportName() + ".html";
	}

	/** @return 値の数字の並びを桁そろえしたキーで並べ替える場合true */
	public abstract boolean isEnableSortKey();

	/**
	 * 表のデータを作成する。各行は getColumnLengthForKeySort(列数) の長さで、
	 * ヘッダーキーの列に値を設定する。
	 * @return 行のリスト
	 */
	public abstract List<String[]> getTableDataList();

	/**
	 * キーソートに必要な行の長さを返却する。前半が値、後半が各列のソートキーになる。
	 * @param columnLength 列数
	 * @return 行の長さ
	 */
	public static int getColumnLengthForKeySort(int columnLength) {
		// The row is split in two halves: for 3 columns the row has 6 cells, with values in cells
		// 0 to 2 and the sort key of column i in cell 3 + i.
		return columnLength * 2;
	}

	/**
	 * スイッチの値(ON/OFF)を表示文字列に変換する。それ以外の値はそのまま返却する。
	 * @param onOff スイッチの値
	 * @return 表示文字列
	 */
	public String getOnOffToDisplayStr(String onOff) {
		// The comparison ignores case, so "on" and "ON" both look up the guidance key "Common.on";
		// a null value fails both tests and is returned as null.
		if ("ON".equalsIgnoreCase(onOff) || "OFF".equalsIgnoreCase(onOff)) {
			return (String) SJdtReportGeneratorManager.getGuidanceValue("Common." + onOff.toLowerCase());
		}
		return onOff;
	}

	/**
	 * パッケージタイプがiSCSIかどうかを返却する。
	 * @param packageType パッケージタイプ
	 * @return iSCSIの場合true
	 */
	public boolean isIscsi(String packageType) {
		// containsIgnoreCase is false for a null package type and matches the text anywhere, so
		// "10G iSCSI" gives true.
		return StringUtils.containsIgnoreCase(packageType, "iSCSI");
	}

	/**
	 * コンテンツ本体(表)を生成する。値はHTMLエスケープし、nullは空文字にする。
	 * @throws SJdtRPTDTException 生成できない場合
	 */
	public void generateContentsBody() throws SJdtRPTDTException {
		String[] headerKeyArray = getTableHeaderKeyArray();
		int length = headerKeyArray.length;
		List<Object> headerList = new ArrayList<Object>();
		for (String headerKey : headerKeyArray) {
			headerList.add(SJdtReportGeneratorManager.getGuidanceValue(getTableHeaderBaseKey() + "." + headerKey));
		}
		List<String[]> tableDataList = getTableDataList();
		for (String[] record : tableDataList) {
			// Only the first length cells are values, and this loop never reads the sort-key half.
			// When sort keys are enabled, each row must hold at least 2 * length cells, or the
			// write below throws ArrayIndexOutOfBoundsException.
			for (int i = 0; i < length; i++) {
				record[i] = StringEscapeUtils.escapeHtml(StringUtils.defaultString(record[i]));
				if (isEnableSortKey()) {
					// The key is taken from the already escaped value, so a value "A&1" yields
					// "A&amp;0000000001".
					record[length + i] = getSortKey(record[i]);
				}
			}
		}
		// These context keys are the names the template reads; length tells it where the value
		// cells end and the sort keys begin.
		VelocityContext context = SJdtReportGeneratorManager.getVelocityContext();
		context.put("title", SJdtReportGeneratorManager.getGuidanceValue(getMenuLinkViewKey()));
		context.put("headerList", headerList);
		context.put("tableDataList", tableDataList);
		context.put("length", length);
		context.put("useTableSort", useTableSort());
		context.put("enableSortKey", isEnableSortKey());
		SJdtReportGeneratorManager.generateFile(context, CONTENTS_BODY_VM_FILE_PATH, OUTPUT_HTML_DIR + getContentsBodyHtmlFileName());
	}

	/**
	 * ソートキーを返却する。数字の並びを0で桁そろえするので、"2A" は "10A" より前になる。
	 */
	private static String getSortKey(String value) {
		// Each run of digits is left-padded with zeros to SORT_KEY_DIGITS, so "2A" becomes
		// "0000000002A" and "10A" becomes "0000000010A", and a plain string comparison then orders
		// them numerically. A run already longer than 10 digits is kept as it is, and a value with
		// no digits comes back unchanged.
		Matcher matcher = DIGITS.matcher(value);
		StringBuffer sortKey = new StringBuffer();
		while (matcher.find()) {
			// The padded replacement contains only digits, so appendReplacement finds no '$' or
			// '\' to interpret as a group reference.
			matcher.appendReplacement(sortKey, StringUtils.leftPad(matcher.group(), SORT_KEY_DIGITS, '0'));
		}
		matcher.appendTail(sortKey);
		return sortKey.toString();
	}
}
