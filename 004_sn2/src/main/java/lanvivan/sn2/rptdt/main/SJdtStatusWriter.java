/*
 * Accumulates a status report in memory. The constructor writes a placeholder line,
 * setReportStatus appends one padded "file, status" line per report, and getStatusInfo swaps the
 * placeholder for the overall status and drops the trailing line break. The overall status starts
 * as SUCCESS and is held in a field until getStatusInfo runs, so callers can change it at any time
 * before then. getStatusInfo casts the underlying writer to StringWriter, so the constructor must
 * receive one.
 */
package lanvivan.sn2.rptdt.main;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;

/**
 * StatusInfoを構築するwriterクラス<br>
 *
 */
public class SJdtStatusWriter extends PrintWriter {

	private String allStatus = null;

	// StatusInfoくみたて用定数
	private static final String REPLACE_ALL_STATUS = "$replaceStr";
	/**
	 * Both formats end with %n, so every line, including the placeholder, ends with the platform
	 * line separator.
	 */
	private static final String ALL_STATUS_FORMAT = "%s%n";
	/**
	 * The file name is left-justified in 19 characters, so "ChapUser.html" (13 characters) gets
	 * six trailing spaces before the comma; longer names are written in full.
	 */
	private static final String REPORT_STATUS_FORMAT  = "%-19s, %s%n";

	/**
	 * コンストラクタ
	 * @param   out  StatusWriter
	 */
	public SJdtStatusWriter(Writer out) {
		super(out);
		// The placeholder is written first so that it sits at the start of the buffer, where
		// getStatusInfo replaces everything from index 0 through its end.
		super.printf(ALL_STATUS_FORMAT, REPLACE_ALL_STATUS);
		// すべてが正常終了とする。
		setAllStatus(SUCCESS);
	}

	public void setAllStatus(String allStatus) {
		this.allStatus = allStatus;
	}

	public void setReportStatus(String reportFileName, String reportStatus) {
		super.printf(REPORT_STATUS_FORMAT, reportFileName, reportStatus);
	}

	/**
	 * Status情報を返却する。<br>
	 *
	 * @return Status情報
	 */
	public String getStatusInfo() {
		String statusInfo = null;

		StringBuffer buf = ((StringWriter)this.out).getBuffer();
		// The buffer is edited in place: with "$replaceStr" plus a line break followed by report
		// lines, the first line becomes allStatus and the report lines stay as written.
		buf.replace(0, buf.indexOf(REPLACE_ALL_STATUS) + REPLACE_ALL_STATUS.length(), this.allStatus);
		// 最後の改行を取り除く
		int index = buf.lastIndexOf(SJdtRPTDTMain.LINE_SEPARATOR);
		// The cut is made at the last separator, which follows the final line's trailing %n, so
		// only that last line break is removed.
		if (index != -1) {
			statusInfo = buf.substring(0, index);
		} else {
			statusInfo = buf.toString();
		}
		return statusInfo;
	}

	/**
	 * Status情報をクリアする。<br>
	 */
	public void clear() {
		// The buffer is replaced and the placeholder line written again; allStatus keeps its value.
		this.out = new StringWriter();
		// The placeholder is written into the new StringWriter, so the cast and placeholder search
		// in getStatusInfo work on the fresh buffer.
		super.printf(ALL_STATUS_FORMAT, REPLACE_ALL_STATUS);
	}


	// 共通指定
	public static final String SUCCESS = "20520-109001";
	// 一般的なエラー
	public static final String ERROR_GENERATE_CONTINUE       				= "20520-109002";
	/**
	 * Status codes are plain strings; nothing here checks that setAllStatus or setReportStatus
	 * receive one of them.
	 */
	public static final String ERROR_GENERATE_STOP                               = "20520-107001";
	public static final String ERROR_EXTERNAL                                    = "20520-107002";
	public static final String ERROR_UNEXPECTED                                  = "20520-107003";
	public static final String ERROR_READ_LOG_CONFIG                             = "20520-107004";
	public static final String ERROR_CHECK_ARGS                                  = "20520-107005";
	public static final String ERROR_GET_RPTDT_COFIG                             = "20520-107006";
	public static final String ERROR_GET_GENERATE_REPORT_LIST                    = "20520-107007";
	public static final String ERROR_EXISTS_FILE                                 = "20520-107008";
	public static final String ERROR_VALIDATE_CSV_FILE                           = "20520-107009";
	public static final String ERROR_INIT_VELOCITY                               = "20520-107010";
	public static final String ERROR_INIT_GENERATE_REPORT                        = "20520-107011";
	public static final String ERROR_GET_REPORT_INFO                             = "20520-107012";
	public static final String ERROR_COMMON_GENERATE_REPORT_TITLE                = "20520-107013";
	public static final String ERROR_COMMON_GENERATE_MENU_TITLE                  = "20520-107014";
	public static final String ERROR_COMMON_GENERATE_MENU_BODY                   = "20520-107015";
	public static final String ERROR_COMMON_GENERATE_CONTENTS_TITLE              = "20520-107016";
	public static final String ERROR_COMMON_GENERATE_CONTENTS_BODY              = "20520-107017";
	public static final String ERROR_COMMON_GENERATE_CONTENTS_FOOTER             = "20520-107018";
	public static final String ERROR_GENERATE_INDEX_HTML_FILE                    = "20520-107019";
	public static final String ERROR_COMMON_GENERATE_CONTENTS_FRAMESET           = "20520-107020";
	public static final String ERROR_COMMON_GENERATE_CONTENTS_MENU               = "20520-107021";
	public static final String ERROR_DEVICE_INFO                                 = "20520-107022";

	// ReportStatus毎の返却コード指定
	public static final String GENERATE_SUCCESS                        = "20520-107100";
	// 各種エラー
	public static final String ERROR_GENERATE_REPORT_FRAMESET          = "20520-107101";
	public static final String ERROR_GENERATE_MENU_FRAMESET            = "20520-107102";
	public static final String ERROR_GENERATE_MENU_BODY                = "20520-107103";
	public static final String ERROR_GENERATE_CONTENTS_FRAMESET        = "20520-107104";
	public static final String ERROR_GENERATE_CONTENTS_TITLE           = "20520-107105";
	public static final String ERROR_GENERATE_CONTENTS_FOOTER          = "20520-107106";
	public static final String ERROR_GENERATE_CONTENTS_BODY            = "20520-107107";
	public static final String ERROR_GENERATE_CONTENTS_BODY_AS_ERROR   = "20520-107108";
	public static final String ERROR_GENERATE_CONTENTS_MENU_AS_ERROR   = "20520-107109";

}
