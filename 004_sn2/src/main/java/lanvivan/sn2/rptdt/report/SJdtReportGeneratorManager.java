/*
 * Builds the HTML reports with Velocity, keeping shared static state that loadGuidance and init
 * fill before any generation. generateReports walks the generator list in order; for each
 * generator it writes three framesets, the menu body and the contents title from common templates.
 * It then calls the generator's own generateContentsBody. A failing report is logged and recorded
 * under the step that failed, while the remaining reports still run. Generators call the public
 * file helpers (generateFile, copyFile, copyAllFile), which turn every error into
 * SJdtRPTDTException with ERROR_EXTERNAL. generateIndexHtml then writes index.html and the shared
 * stylesheet.
 */
package lanvivan.sn2.rptdt.report;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.List;
import java.util.Properties;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import org.apache.velocity.VelocityContext;
import org.apache.velocity.app.VelocityEngine;

import lanvivan.sn2.com.utility.SJcLogUty;
import lanvivan.sn2.rptdt.exception.SJdtRPTDTException;
import lanvivan.sn2.rptdt.main.SJdtRPTDTMain;
import lanvivan.sn2.rptdt.main.SJdtStatusWriter;
import lanvivan.sn2.rptdt.report.generator.SJdtTableReportGenerator;
import lanvivan.sn2.rptdt.util.SJdtRPTDTDevice;

/**
 * レポート生成の管理クラス<br>
 * Velocityテンプレート(クラスパスの /lanvivan/sn2/rptdt/template)とガイダンス文字列を扱い、
 * 各レポートのフレームセット、メニュー、タイトルと、生成クラスのコンテンツ本体を生成する。
 */
public class SJdtReportGeneratorManager {

	/** テンプレートのルート */
	private static final String TEMPLATE_ROOT = "/lanvivan/sn2/rptdt/template";
	/**
	 * These three template paths are classpath resource names, resolved through the class-path
	 * resource loader that init configures.
	 */
	private static final String FRAMESET_VM_FILE_PATH = TEMPLATE_ROOT + "/common/vm/frameset.vm";
	private static final String MENU_BODY_VM_FILE_PATH = TEMPLATE_ROOT + "/common/vm/menuBody.vm";
	private static final String CONTENTS_TITLE_VM_FILE_PATH = TEMPLATE_ROOT + "/common/vm/contentsTitle.vm";
	private static final String CSS_FILE_NAME = "report.css";

	/** ガイダンス文字列のファイル */
	private static final String GUIDANCE_FILE_PATH = "/lanvivan/sn2/rptdt/guidance.properties";

	/** 索引のHTMLファイル名 */
	public static final String INDEX_HTML_FILE_NAME = "index.html";

	/**
	 * These four fields are shared by every static method in this class. guidance is filled by
	 * loadGuidance; the other three stay null until init runs.
	 */
	private static final Properties guidance = new Properties();
	private static VelocityEngine velocityEngine = null;
	private static String outputDir = null;
	private static List<SJdtTableReportGenerator> generatorList = null;

	/**
	 * ガイダンス文字列を読み込む。
	 * @throws SJdtRPTDTException 読み込めない場合(ERROR_GET_RPTDT_COFIG)
	 */
	public static void loadGuidance() throws SJdtRPTDTException {
		// A missing guidance file gives a null stream, and load then throws. The catch reports
		// that and any read error as ERROR_GET_RPTDT_COFIG.
		try (InputStream in = SJdtReportGeneratorManager.class.getResourceAsStream(GUIDANCE_FILE_PATH)) {
			guidance.load(in);
		} catch (Exception e) {
			throw new SJdtRPTDTException(SJdtStatusWriter.ERROR_GET_RPTDT_COFIG, GUIDANCE_FILE_PATH + " cannot be read", e);
		}
	}

	/**
	 * Velocityを初期化し、出力先と生成するレポートを設定する。
	 * @param outputDirectory 出力先フォルダ
	 * @param generators      生成クラスのリスト(生成順)
	 * @throws SJdtRPTDTException 初期化できない場合(ERROR_INIT_VELOCITY)
	 */
	public static void init(String outputDirectory, List<SJdtTableReportGenerator> generators) throws SJdtRPTDTException {
		// The trailing separator lets later code build paths as outputDir + fileName. Generators
		// receive the folder without the separator.
		outputDir = outputDirectory + File.separator;
		generatorList = generators;
		for (SJdtTableReportGenerator generator : generators) {
			generator.setOutputDir(outputDirectory);
		}
		Properties properties = new Properties();
		// Velocity loads templates from the classpath, discards its own log output, and reads
		// template files as UTF-8.
		properties.setProperty("resource.loader", "class");
		properties.setProperty("class.resource.loader.class", "org.apache.velocity.runtime.resource.loader.ClasspathResourceLoader");
		properties.setProperty("runtime.log.logsystem.class", "org.apache.velocity.runtime.log.NullLogChute");
		properties.setProperty("input.encoding", "UTF-8");
		try {
			velocityEngine = new VelocityEngine();
			velocityEngine.init(properties);
		} catch (Exception e) {
			throw new SJdtRPTDTException(SJdtStatusWriter.ERROR_INIT_VELOCITY, "Velocity cannot be initialized", e);
		}
	}

	/**
	 * 新しいVelocityContextを返却する。
	 * @return VelocityContext
	 */
	public static VelocityContext getVelocityContext() {
		// Each call returns a fresh context, so values put for one file never leak into another.
		return new VelocityContext();
	}

	/**
	 * テンプレートからファイルを生成する(UTF-8)。
	 * @param context          VelocityContext
	 * @param vmFilePath       テンプレートのクラスパス
	 * @param generateFilePath 出力ファイル
	 * @throws SJdtRPTDTException 生成できない場合
	 */
	public static void generateFile(VelocityContext context, String vmFilePath, String generateFilePath) throws SJdtRPTDTException {
		// FileOutputStream replaces any existing file. A missing template, a merge error or an I/O
		// failure all become ERROR_EXTERNAL naming both paths.
		try (Writer writer = new OutputStreamWriter(new FileOutputStream(generateFilePath), StandardCharsets.UTF_8)) {
			velocityEngine.mergeTemplate(vmFilePath, "UTF-8", context, writer);
		} catch (Exception e) {
			throw new SJdtRPTDTException(SJdtStatusWriter.ERROR_EXTERNAL, generateFilePath + " cannot be generated from " + vmFilePath, e);
		}
	}

	/**
	 * クラスパスのファイルを出力先へコピーする。出力先のフォルダは作成する。
	 * @param originalFilePath コピー元のクラスパス
	 * @param destFilePath     コピー先ファイル
	 * @throws SJdtRPTDTException コピーできない場合
	 */
	public static void copyFile(String originalFilePath, String destFilePath) throws SJdtRPTDTException {
		// A missing resource gives a null stream, which Files.copy rejects, and that error is
		// wrapped by the catch. The parent folders are created before the copy, and
		// REPLACE_EXISTING lets a rerun overwrite earlier output.
		try (InputStream in = SJdtReportGeneratorManager.class.getResourceAsStream(originalFilePath)) {
			new File(destFilePath).getParentFile().mkdirs();
			Files.copy(in, new File(destFilePath).toPath(), StandardCopyOption.REPLACE_EXISTING);
		} catch (Exception e) {
			throw new SJdtRPTDTException(SJdtStatusWriter.ERROR_EXTERNAL, originalFilePath + " cannot be copied to " + destFilePath, e);
		}
	}

	/**
	 * テンプレートのフォルダ(クラスパスのフォルダ)のファイルを全て出力先フォルダへコピーする。
	 * @param generator 生成クラス(そのクラスローダーからフォルダを探す)
	 * @param dir       テンプレートのルートからのフォルダ(例: "/cha/img/")
	 * @param destDir   出力先フォルダ(末尾は区切り文字)
	 * @throws SJdtRPTDTException コピーできない場合
	 */
	public static void copyAllFile(Object generator, String dir, String destDir) throws SJdtRPTDTException {
		// dir must start and end with "/", so that for example "/cha/img/" plus "a.png" forms the
		// full resource path.
		String path = TEMPLATE_ROOT + dir;
		String[] fileNames;
		try {
			// The resource is looked up through the generator's own class, so a generator loaded
			// from another archive is searched in that archive. If the resource is missing, url is
			// null and the resulting exception becomes ERROR_EXTERNAL.
			URL url = generator.getClass().getResource(path);
			// Inside a jar the folder cannot be listed as a File, so the jar entries are scanned
			// instead. Otherwise the URL is treated as a folder on disk.
			if ("jar".equals(url.getProtocol())) {
				fileNames = listJarDir(url);
			} else {
				fileNames = new File(url.toURI()).list();
			}
		} catch (Exception e) {
			throw new SJdtRPTDTException(SJdtStatusWriter.ERROR_EXTERNAL, path + " cannot be listed", e);
		}
		for (String fileName : fileNames) {
			copyFile(path + fileName, destDir + fileName);
		}
	}

	/**
	 * アーカイブ内のフォルダ直下のファイル名を列挙する。
	 */
	private static String[] listJarDir(URL url) throws IOException {
		JarURLConnection connection = (JarURLConnection) url.openConnection();
		// Turning off caching gives this call its own JarFile, so closing it below cannot close
		// one that the class loader or another connection still uses.
		connection.setUseCaches(false);
		// The entry name has no leading slash, for example lanvivan/sn2/rptdt/template/cha/img.
		// The trailing slash added below makes the prefix match only entries inside that folder.
		String prefix = connection.getEntryName();
		if (!prefix.endsWith("/")) {
			prefix += "/";
		}
		List<String> names = new ArrayList<String>();
		try (JarFile jarFile = connection.getJarFile()) {
			Enumeration<JarEntry> entries = jarFile.entries();
			while (entries.hasMoreElements()) {
				String name = entries.nextElement().getName();
				// This keeps only direct children of the folder. With prefix x/img/, the entry
				// x/img/a.png gives a.png, while the folder entry x/img/ itself, x/img/sub/ and
				// x/img/sub/b.png are all skipped.
				if (name.startsWith(prefix) && name.length() > prefix.length() && name.indexOf('/', prefix.length()) < 0) {
					names.add(name.substring(prefix.length()));
				}
			}
		}
		return names.toArray(new String[names.size()]);
	}

	/**
	 * ガイダンス文字列を取得する。
	 * @param key キー
	 * @return 文字列。キーが無い場合はnull
	 */
	public static Object getGuidanceValue(String key) {
		// Returns an Object although Properties stores strings; generateMenuBody casts the value
		// back to String.
		return guidance.getProperty(key);
	}

	/**
	 * 全レポートを生成し、レポートごとのステータスを設定する。
	 * 失敗したレポートがあっても残りを生成し、全体のステータスを ERROR_GENERATE_CONTINUE にする。
	 * @param statusWriter ステータス
	 */
	public static void generateReports(SJdtStatusWriter statusWriter) {
		for (SJdtTableReportGenerator generator : generatorList) {
			String reportStatus = generateReport(generator);
			// Each status is keyed by the report's frameset file name, so these names should be
			// unique across generators.
			statusWriter.setReportStatus(generator.getReportFramesetHtmlFileName(), reportStatus);
			if (!SJdtStatusWriter.GENERATE_SUCCESS.equals(reportStatus)) {
				// The loop never stops early. One failing report sets the overall status but does
				// not block the remaining reports.
				statusWriter.setAllStatus(SJdtStatusWriter.ERROR_GENERATE_CONTINUE);
			}
		}
	}

	/**
	 * 1つのレポートを生成する。
	 * @return 成功した場合 GENERATE_SUCCESS、それ以外は失敗した部分のステータス
	 */
	private static String generateReport(SJdtTableReportGenerator generator) {
		// reportStatus is advanced just before each step, so when an exception escapes it names
		// the step that failed. For example, a failure in generateMenuBody returns
		// ERROR_GENERATE_MENU_BODY.
		String reportStatus = SJdtStatusWriter.ERROR_GENERATE_REPORT_FRAMESET;
		try {
			// The outer frameset places the 200-pixel menu column beside the contents frameset;
			// the contents frameset stacks a 90-pixel title row above the body.
			generateFrameset(generator, generator.getReportFramesetHtmlFileName(), "cols=\"200,*\"",
					generator.getMenuFramesetHtmlFileName(), generator.getContentsFramesetHtmlFileName());
			reportStatus = SJdtStatusWriter.ERROR_GENERATE_MENU_FRAMESET;
			generateFrameset(generator, generator.getMenuFramesetHtmlFileName(), "rows=\"*\"", generator.getMenuBodyHtmlFileName());
			reportStatus = SJdtStatusWriter.ERROR_GENERATE_MENU_BODY;
			generateMenuBody(generator.getMenuBodyHtmlFileName(), generator.getReportFramesetHtmlFileName());
			reportStatus = SJdtStatusWriter.ERROR_GENERATE_CONTENTS_FRAMESET;
			generateFrameset(generator, generator.getContentsFramesetHtmlFileName(), "rows=\"90,*\"",
					generator.getContentsTitleHtmlFileName(), generator.getContentsBodyHtmlFileName());
			reportStatus = SJdtStatusWriter.ERROR_GENERATE_CONTENTS_TITLE;
			VelocityContext context = getVelocityContext();
			context.put("title", getGuidanceValue(generator.getMenuLinkViewKey()));
			context.put("explanation", getGuidanceValue(generator.getExplanationKey()));
			context.put("modelInfo", SJdtRPTDTDevice.getModel(SJdtRPTDTDevice.getModelInfo()));
			generateFile(context, CONTENTS_TITLE_VM_FILE_PATH, outputDir + generator.getContentsTitleHtmlFileName());
			reportStatus = SJdtStatusWriter.ERROR_GENERATE_CONTENTS_BODY;
			generator.generateContentsBody();
			return SJdtStatusWriter.GENERATE_SUCCESS;
		} catch (SJdtRPTDTException | RuntimeException e) {
			SJcLogUty.getLogger(SJdtRPTDTMain.LOG_FILE).error(SJdtRPTDTMain.FUNCTION_NAME, generator.getReportName(),
					"generateReport", reportStatus, e);
			return reportStatus;
		}
	}

	/**
	 * フレームセットを生成する。
	 */
	private static void generateFrameset(SJdtTableReportGenerator generator, String fileName, String layout, String... frames)
			throws SJdtRPTDTException {
		VelocityContext context = getVelocityContext();
		context.put("title", getGuidanceValue(generator.getMenuLinkViewKey()));
		context.put("layout", layout);
		// The frames are passed to frameset.vm as a list in argument order, which is also the
		// order of the layout's rows or columns.
		context.put("frames", Arrays.asList(frames));
		generateFile(context, FRAMESET_VM_FILE_PATH, outputDir + fileName);
	}

	/**
	 * 全レポートへのリンクを並べたメニューを生成する。
	 * @param fileName           出力ファイル名
	 * @param currentReportFile  表示中のレポートのファイル名(リンクにしない)
	 */
	private static void generateMenuBody(String fileName, String currentReportFile) throws SJdtRPTDTException {
		List<String[]> reportList = new ArrayList<String[]>();
		for (SJdtTableReportGenerator generator : generatorList) {
			// Each entry pairs a report's frameset file name with its link text from the guidance
			// file, in generator order.
			reportList.add(new String[] { generator.getReportFramesetHtmlFileName(), (String) getGuidanceValue(generator.getMenuLinkViewKey()) });
		}
		VelocityContext context = getVelocityContext();
		context.put("title", getGuidanceValue("Common.title"));
		context.put("reportList", reportList);
		context.put("current", currentReportFile);
		// Every report gets its own copy of the same menu, differing only in the current value.
		generateFile(context, MENU_BODY_VM_FILE_PATH, outputDir + fileName);
	}

	/**
	 * 索引(index.html)と共通のCSSを出力する。
	 * @throws SJdtRPTDTException 出力できない場合(ERROR_GENERATE_INDEX_HTML_FILE)
	 */
	public static void generateIndexHtml() throws SJdtRPTDTException {
		try {
			// The stylesheet goes into a css subfolder of the output folder; copyFile creates that
			// folder when it is missing.
			copyFile(TEMPLATE_ROOT + "/common/css/" + CSS_FILE_NAME, outputDir + "css" + File.separator + CSS_FILE_NAME);
			// index.html reuses the menu template and passes an empty current value.
			generateMenuBody(INDEX_HTML_FILE_NAME, "");
		} catch (SJdtRPTDTException e) {
			// Both the stylesheet and index failures are rethrown as
			// ERROR_GENERATE_INDEX_HTML_FILE, keeping the original message and cause.
			throw new SJdtRPTDTException(SJdtStatusWriter.ERROR_GENERATE_INDEX_HTML_FILE, e.getMessage(), e);
		}
	}
}
