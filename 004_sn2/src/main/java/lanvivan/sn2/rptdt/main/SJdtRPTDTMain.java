/*
 * Runs the report tool from the command line. main hands the work to generate, which checks the
 * folders, loads the report list and guidance, and checks the CSVs. It then prepares device info
 * and the generator manager before building every report and the index. Any SJdtRPTDTException
 * becomes the overall status, and any RuntimeException resets the status to ERROR_UNEXPECTED. The
 * collected status text is always printed, and it is written to status.txt only when the output
 * folder exists.
 */
package lanvivan.sn2.rptdt.main;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import lanvivan.sn2.com.utility.SJcLogUty;
import lanvivan.sn2.com.utility.Logger.inf.SJcLoggerInterface;
import lanvivan.sn2.rptdt.csv.SJdtCSVWrapperManager;
import lanvivan.sn2.rptdt.exception.SJdtRPTDTException;
import lanvivan.sn2.rptdt.report.SJdtReportGeneratorManager;
import lanvivan.sn2.rptdt.report.generator.SJdtTableReportGenerator;
import lanvivan.sn2.rptdt.util.SJdtRPTDTDevice;

/**
 * 構成レポート生成プログラムの起動クラス<br>
 * 使い方: SJdtRPTDTMain &lt;CSVフォルダ&gt; &lt;出力フォルダ&gt;<br>
 * ストレージシステムのCSVファイルからHTMLのレポートを出力フォルダへ生成し、
 * ステータス(1行目が全体のステータス、以降はレポートファイルごと)を出力フォルダの status.txt と標準出力へ出力する。
 */
public class SJdtRPTDTMain {

	/** 改行文字 */
	public static final String LINE_SEPARATOR = System.getProperty("line.separator");

	/** ログファイル名と機能名 */
	public static final String LOG_FILE = "RPTDT.log";
	/**
	 * Every logger.error call here and in SJdtReportGeneratorManager uses this as the function
	 * name.
	 */
	public static final String FUNCTION_NAME = "RPTDT";

	/** ステータスファイル名 */
	public static final String STATUS_FILE_NAME = "status.txt";

	/** 設定ファイル(生成するレポートの一覧) */
	private static final String CONFIG_FILE_PATH = "/lanvivan/sn2/rptdt/rptdt.properties";

	/**
	 * レポートを生成する。
	 * @param args CSVフォルダ、出力フォルダ
	 */
	public static void main(String[] args) {
		SJcLoggerInterface logger = SJcLogUty.getLogger(LOG_FILE);
		SJdtStatusWriter statusWriter = new SJdtStatusWriter(new StringWriter());
		try {
			generate(args, statusWriter);
		} catch (SJdtRPTDTException e) {
			logger.error(FUNCTION_NAME, "SJdtRPTDTMain", "main", e.getStatusCode(), e);
			// Report statuses already set by generateReports are kept here. For example, an index
			// failure still lists each report's result under the new overall status.
			statusWriter.setAllStatus(e.getStatusCode());
		} catch (RuntimeException e) {
			logger.error(FUNCTION_NAME, "SJdtRPTDTMain", "main", SJdtStatusWriter.ERROR_UNEXPECTED, e);
			// 途中までのレポートのステータスは捨て、全体のステータスのみとする。
			statusWriter.clear();
			statusWriter.setAllStatus(SJdtStatusWriter.ERROR_UNEXPECTED);
		}
		String statusInfo = statusWriter.getStatusInfo();
		System.out.println(statusInfo);
		// With bad arguments or a missing output folder there is nowhere to write the status file,
		// so the status only goes to standard output.
		if (args.length == 2 && new File(args[1]).isDirectory()) {
			try {
				Files.write(new File(args[1], STATUS_FILE_NAME).toPath(), (statusInfo + LINE_SEPARATOR).getBytes(StandardCharsets.UTF_8));
			} catch (IOException e) {
				// A failure to write the status file is only logged. The printed status already
				// happened, so main finishes normally.
				logger.error(FUNCTION_NAME, "SJdtRPTDTMain", "main", STATUS_FILE_NAME, e);
			}
		}
	}

	/**
	 * 引数の確認、設定とCSVの読み込み、装置情報の取得、Velocityの初期化、各レポートと索引の生成を順に行う。
	 */
	private static void generate(String[] args, SJdtStatusWriter statusWriter) throws SJdtRPTDTException {
		// The conditions short-circuit from left to right, so mkdirs only runs when the argument
		// count is right, the CSV folder exists and the output path is not yet a folder.
		if (args.length != 2 || !new File(args[0]).isDirectory() || !(new File(args[1]).isDirectory() || new File(args[1]).mkdirs())) {
			throw new SJdtRPTDTException(SJdtStatusWriter.ERROR_CHECK_ARGS, "usage: SJdtRPTDTMain <CSV folder> <output folder>", null);
		}
		Properties config = new Properties();
		// If the resource is missing, getResourceAsStream returns null and Properties.load throws
		// NullPointerException. The broad catch turns that into ERROR_GET_RPTDT_COFIG.
		try (InputStream in = SJdtRPTDTMain.class.getResourceAsStream(CONFIG_FILE_PATH)) {
			config.load(in);
		} catch (Exception e) {
			throw new SJdtRPTDTException(SJdtStatusWriter.ERROR_GET_RPTDT_COFIG, CONFIG_FILE_PATH + " cannot be read", e);
		}
		SJdtReportGeneratorManager.loadGuidance();
		SJdtCSVWrapperManager.checkExistsFile(args[0]);
		SJdtCSVWrapperManager.validateCsvFile(args[0]);
		// This runs before getGenerateReportList because that method calls SJdtRPTDTDevice.isHmdev
		// to choose the property key.
		SJdtRPTDTDevice.init();
		// init must precede generateReports and generateIndexHtml, which rely on the output
		// folder, generator list and Velocity engine it stores.
		SJdtReportGeneratorManager.init(args[1], getGenerateReportList(config));
		SJdtReportGeneratorManager.generateReports(statusWriter);
		SJdtReportGeneratorManager.generateIndexHtml();
	}

	/**
	 * 装置に応じた生成クラスの一覧(設定の report.list.hm または report.list)から生成クラスを作成する。
	 */
	private static List<SJdtTableReportGenerator> getGenerateReportList(Properties config) throws SJdtRPTDTException {
		String key = SJdtRPTDTDevice.isHmdev() ? "report.list.hm" : "report.list";
		List<SJdtTableReportGenerator> generatorList = new ArrayList<SJdtTableReportGenerator>();
		try {
			// A missing key makes getProperty return null, so split throws. That exception, like
			// an unknown class name or a failed cast, is reported as
			// ERROR_GET_GENERATE_REPORT_LIST.
			for (String className : config.getProperty(key).split(",")) {
				// trim allows spaces after commas. The list order becomes both the generation
				// order and the menu order; for example, "a.X, b.Y" builds X first, then Y.
				generatorList.add((SJdtTableReportGenerator) Class.forName(className.trim()).getDeclaredConstructor().newInstance());
			}
		} catch (Exception e) {
			throw new SJdtRPTDTException(SJdtStatusWriter.ERROR_GET_GENERATE_REPORT_LIST, key + " in " + CONFIG_FILE_PATH, e);
		}
		return generatorList;
	}
}
