/*
 * Builds the ChapUser table report by supplying its fixed settings to SJdtTableReportGenerator and
 * producing its rows. getTableDataList walks ChapUserInfo.csv and, for each record, looks up the
 * IscsiTargetInfo.csv record for that record's port and iSCSI target ID to fill the alias and name
 * columns. Column positions come from the inherited headerMap, keyed by the entries of
 * HEADER_KEY_ARRAY, so that array, the header map and the row layout must agree.
 */
package lanvivan.sn2.rptdt.report.generator;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.rptdt.csv.SJdtCSVWrapperManager;
import lanvivan.sn2.rptdt.csv.wrapper.SJdtChapUserInfoCSVWrapper;
import lanvivan.sn2.rptdt.csv.wrapper.SJdtIscsiTargetInfoCSVWrapper;

/**
 * ChapUserレポートを構築するクラス
 *
 */
public class SJdtChapuserReportGenerator extends SJdtTableReportGenerator {

	// ChapUserレポートの定数を定義する
	private static final String REPORT_NAME                    = "ChapUser";
	/**
	 * This is a plain table report: no graphics and no contents footer, but its columns can be
	 * sorted.
	 */
	private static final boolean IS_GRAPHIC_REPORT             = false;
	private static final boolean USE_TABLE_SORT                = true;
	private static final boolean USE_CONTENTS_FOOTER           = false;

	/**
	 * The order of these keys is the header order, and getTableDataList writes each value under
	 * the same key, so adding a column means adding a key here and a fill step there.
	 */
	private static final String[] HEADER_KEY_ARRAY = {"portlocation", "userName", "iscsiTargetAlias", "iscsiTargetName"};

	// キーソートで必要となるテーブルのコラム数を設定
	private static final int COLUMN_LENGTH = getColumnLengthForKeySort(HEADER_KEY_ARRAY.length);

	private static final String MENU_LINK_VIEW_KEY             = "Common.menu.ChapUser";
	private static final String EXPLANATION_KEY                = "Common.explanation.ChapUser";
	private static final String TABLE_HEADER_BASE_KEY          = "ChapUser.table.header";

	/**
	 * Output HTML names for each frame of this report; all of them share the ChapUser suffix.
	 */
	private static final String REPORT_FRAMESET_HTML_FILE_NAME   = "ChapUser.html";
	private static final String MENU_FRAMESET_HTML_FILE_NAME     = "menuFrameset_ChapUser.html";
	private static final String MENU_BODY_HTML_FILE_NAME         = "menuBody_ChapUser.html";
	private static final String CONTENTS_FRAMESET_HTML_FILE_NAME = "contentsFrameset_ChapUser.html";
	private static final String CONTENTS_TITLE_HTML_FILE_NAME    = "contentsTitle_ChapUser.html";
	private static final String CONTENTS_BODY_HTML_FILE_NAME     = "contentsBody_ChapUser.html";


	@Override
	public String getReportName() {
		return REPORT_NAME;
	}

	@Override
	public boolean isGraphicReport() {
		return IS_GRAPHIC_REPORT;
	}

	@Override
	public boolean useTableSort() {
		return USE_TABLE_SORT;
	}
	@Override
	public boolean useContentsFooter() {
		return USE_CONTENTS_FOOTER;
	}

	@Override
	public String[] getTableHeaderKeyArray() {
		return HEADER_KEY_ARRAY;
	}

	@Override
	public String getMenuLinkViewKey() {
		return MENU_LINK_VIEW_KEY;
	}

	@Override
	public String getExplanationKey() {
		return EXPLANATION_KEY;
	}

	@Override
	public String getTableHeaderBaseKey() {
		return TABLE_HEADER_BASE_KEY;
	}

	@Override
	public String getReportFramesetHtmlFileName() {
		return REPORT_FRAMESET_HTML_FILE_NAME;
	}

	@Override
	public String getMenuFramesetHtmlFileName() {
		return MENU_FRAMESET_HTML_FILE_NAME;
	}

	@Override
	public String getMenuBodyHtmlFileName() {
		return MENU_BODY_HTML_FILE_NAME;
	}

	@Override
	public String getContentsFramesetHtmlFileName() {
		return CONTENTS_FRAMESET_HTML_FILE_NAME;
	}

	@Override
	public String getContentsTitleHtmlFileName() {
		return CONTENTS_TITLE_HTML_FILE_NAME;
	}

	@Override
	public String getContentsBodyHtmlFileName() {
		return CONTENTS_BODY_HTML_FILE_NAME;
	}

	//=====================================================//
	//  キーソート処理
	//=====================================================//
	/**
	 * キーソート処理の有効無効を判断してもらう。
	 */
	@Override
	public boolean isEnableSortKey() {
		// Always true, so key sort is on for this report whatever the input.
		return true;
	}


	//=====================================================//
	//  テーブルデータ処理
	//=====================================================//
	/**
	 * ChapUser用のデータリストを作成する。<br>
	 * ・基本はchapUserInfoのCSVデータをヘッダー順を意識して設定する。<br>
	 * <ReportNameA.1>ChapUserInfo.csv
	 * <ReportNameA.2>IscsiTargetInfo.csv
	 *
	 */
	@Override
	public List<String[]> getTableDataList() {
		// コンテンツに出力するデータリストを生成する。
		List<String[]> tableDataList = new ArrayList<String[]>();

		//=====================================================//
		//  ChapUserInfo.csvを基本とし、iSCSI Target情報はIscsiTargetInfo.csvから取得する。
		//=====================================================//
		// ChapUserInfo.csv取得
		SJdtChapUserInfoCSVWrapper chapUserInfo = (SJdtChapUserInfoCSVWrapper) SJdtCSVWrapperManager.getCsvWrapper("ChapUserInfo.csv");
		// IscsiTargetInfo.csv取得
		SJdtIscsiTargetInfoCSVWrapper iscsiTargetInfo = (SJdtIscsiTargetInfoCSVWrapper) SJdtCSVWrapperManager.getCsvWrapper("IscsiTargetInfo.csv");

		// ChapUserInfo.csvのリスト取得
		List<String[]> csvDataList = chapUserInfo.getCsvDataList();

		// One output row is built per ChapUserInfo record, in CSV order; no record is filtered
		// out, and an empty CSV yields an empty list.
		for (String[] chapUserInfoRecord : csvDataList) {
			// The row size comes from COLUMN_LENGTH, not from the header count; any slot that no
			// header key names is left null.
			String[] oneRecord = new String[COLUMN_LENGTH];

			// Port
			String port = chapUserInfo.getValue(chapUserInfoRecord, "Port");
			// headerMap must hold an index for every key used here, because a missing key unboxes
			// null and fails.
			oneRecord[headerMap.get("portlocation")] = port;
			// User Name
			oneRecord[headerMap.get("userName")] = chapUserInfo.getValue(chapUserInfoRecord, "User Name");
			// iSCSI Targetレコードの取得
			String iscsiTargetId = chapUserInfo.getValue(chapUserInfoRecord, "iSCSI Target ID");
			// Both the port and the target ID passed to the lookup come from the same ChapUserInfo
			// record, which is why the port is read first.
			String[] iscsiTargetInfoRecord = iscsiTargetInfo.getIscsiTargetRecord(port, iscsiTargetId);

			// iSCSI Target Alias
			oneRecord[headerMap.get("iscsiTargetAlias")] = iscsiTargetInfo.getValue(iscsiTargetInfoRecord, "iSCSI Target Alias");
			// iSCSI Target Name
			oneRecord[headerMap.get("iscsiTargetName")] = iscsiTargetInfo.getValue(iscsiTargetInfoRecord, "iSCSI Target Name");

			// 1レコードの値をリストに設定
			tableDataList.add(oneRecord);
		}
		return tableDataList;
	}
}
