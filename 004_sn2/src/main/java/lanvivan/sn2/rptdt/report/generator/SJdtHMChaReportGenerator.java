/*
 * Renders the CHA contents-body HTML page from a Velocity template, then copies the page's CSS and
 * image files to the output directories. generateContentsBody drives the sequence. It puts the
 * library path, fixed guidance texts read under "Cha." keys, the model name, and a map of
 * per-location CHA data built from ChaStatus.csv and PkInfo.csv into the context. It also puts in
 * a port total. Every value must be in the context before generateFile renders the template.
 */
package lanvivan.sn2.rptdt.report.generator;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.velocity.VelocityContext;

import lanvivan.sn2.rptdt.csv.SJdtCSVWrapperManager;
import lanvivan.sn2.rptdt.csv.wrapper.SJdtChaStatusCSVWrapper;
import lanvivan.sn2.rptdt.csv.wrapper.SJdtPkInfoCSVWrapper;
import lanvivan.sn2.rptdt.exception.SJdtRPTDTException;
import lanvivan.sn2.rptdt.report.SJdtReportGeneratorManager;
import lanvivan.sn2.rptdt.util.SJdtRPTDTDevice;

/**
 * HMのChaレポートの生成を行います。<br>
 *
 */
public class SJdtHMChaReportGenerator extends SJdtChaReportGenerator {

	/** レポート種別 */
	private static final String REPORT_NAME = "Cha";

	/** VMファイルパス(ライブラリ)  */
	private static final String VM_LIBLARY_PATH = "/lanvivan/sn2/rptdt/template/cha/vm/VM_HMcha_library.vm";

	/** VMファイルパス(コンテンツ本体) */
	private static final String CONTENTS_BODY_VM_FILE_PATH = "/lanvivan/sn2/rptdt/template/cha/vm/contentsBody_HMCha.vm";

	/** ポート列の数 */
	private static final int lcpFcpColumnSize = 4;


	/**
	 * Fills the shared context first, then renders, then copies the static resources.
	 */
	@Override
	public void generateContentsBody() throws SJdtRPTDTException {

		//VMファイルの読み込みと出力
		VelocityContext context = SJdtReportGeneratorManager.getVelocityContext();
		// Put first so the template can refer to the library under the name libraryPath when it is
		// rendered.
		context.put("libraryPath", VM_LIBLARY_PATH);

		//固定値データの設定
		setFixedStr(context);

		//可変データの設定
		setVariableStr(context);


		//HTMLファイルを生成
		String generateFilePath = OUTPUT_HTML_DIR + getContentsBodyHtmlFileName();
		// The output path is OUTPUT_HTML_DIR followed by the inherited
		// getContentsBodyHtmlFileName; rendering must come after both setters.
		SJdtReportGeneratorManager.generateFile(context, CONTENTS_BODY_VM_FILE_PATH, generateFilePath);

		//CSSファイルをコピー
		String cssFileName = "contentsBody_" + REPORT_NAME + ".css";
		// For REPORT_NAME "Cha" this is contentsBody_Cha.css, copied under the same name into
		// OUTPUT_CSS_DIR.
		String originalFilePath = "/lanvivan/sn2/rptdt/template/cha/css/" + cssFileName;
		String destFilePath = OUTPUT_CSS_DIR + cssFileName;
		SJdtReportGeneratorManager.copyFile(originalFilePath, destFilePath);

		// imgファイルを全て出力先ディレクトリへコピー
		SJdtReportGeneratorManager.copyAllFile(this, "/cha/img/", OUTPUT_IMG_DIR);
	}


	/**
	 * Velocityファイルに、固定値文字列を設定します。
	 * @param context VelocityContext
	 */
	private void setFixedStr(VelocityContext context) {

		//固定値データの設定
		context.put("dkc", SJdtReportGeneratorManager.getGuidanceValue(REPORT_NAME + ".dkc"));
		// Each guidance key is REPORT_NAME, a dot, and the context name, e.g. "Cha.numbersOfPorts"
		// is stored as numbersOfPorts.
		context.put("numbersOfPorts", SJdtReportGeneratorManager.getGuidanceValue(REPORT_NAME + ".numbersOfPorts"));

		// cha1a to cha1h and, below, cha2a to cha2h give sixteen label texts, each under its own
		// key.
		context.put("cha1a", SJdtReportGeneratorManager.getGuidanceValue(REPORT_NAME + ".cha1a"));
		context.put("cha1b", SJdtReportGeneratorManager.getGuidanceValue(REPORT_NAME + ".cha1b"));
		context.put("cha1c", SJdtReportGeneratorManager.getGuidanceValue(REPORT_NAME + ".cha1c"));
		context.put("cha1d", SJdtReportGeneratorManager.getGuidanceValue(REPORT_NAME + ".cha1d"));
		context.put("cha1e", SJdtReportGeneratorManager.getGuidanceValue(REPORT_NAME + ".cha1e"));
		context.put("cha1f", SJdtReportGeneratorManager.getGuidanceValue(REPORT_NAME + ".cha1f"));
		context.put("cha1g", SJdtReportGeneratorManager.getGuidanceValue(REPORT_NAME + ".cha1g"));
		context.put("cha1h", SJdtReportGeneratorManager.getGuidanceValue(REPORT_NAME + ".cha1h"));

		context.put("cha2a", SJdtReportGeneratorManager.getGuidanceValue(REPORT_NAME + ".cha2a"));
		context.put("cha2b", SJdtReportGeneratorManager.getGuidanceValue(REPORT_NAME + ".cha2b"));
		context.put("cha2c", SJdtReportGeneratorManager.getGuidanceValue(REPORT_NAME + ".cha2c"));
		context.put("cha2d", SJdtReportGeneratorManager.getGuidanceValue(REPORT_NAME + ".cha2d"));
		context.put("cha2e", SJdtReportGeneratorManager.getGuidanceValue(REPORT_NAME + ".cha2e"));
		context.put("cha2f", SJdtReportGeneratorManager.getGuidanceValue(REPORT_NAME + ".cha2f"));
		context.put("cha2g", SJdtReportGeneratorManager.getGuidanceValue(REPORT_NAME + ".cha2g"));
		context.put("cha2h", SJdtReportGeneratorManager.getGuidanceValue(REPORT_NAME + ".cha2h"));

		// The same lookup pattern, stored as notInstalled.
		context.put("notInstalled", SJdtReportGeneratorManager.getGuidanceValue(REPORT_NAME + ".notInstalled"));
	}


	/**
	 * Velocityファイルに、可変値文字列を設定します。
	 * @param context VelocityContext
	 */
	private void setVariableStr(VelocityContext context) {

		//Model名を取得し、設定する。
		String model = SJdtRPTDTDevice.getModel(SJdtRPTDTDevice.getModelInfo());
		// The model string derived from the device model info is available to the template as
		// modelInfo.
		context.put("modelInfo", model);

		//Chaの情報を設定する。
		setChaInfo(context);
	}


	/**
	 * Chaの情報をつめて、コンテキストに設定します。
	 * @param context VelocityContext
	 */
	private void setChaInfo(VelocityContext context) {

		// Both casts require the manager to return these wrapper types for these file names.
		SJdtChaStatusCSVWrapper chaStatus = (SJdtChaStatusCSVWrapper) SJdtCSVWrapperManager.getCsvWrapper("ChaStatus.csv");
		SJdtPkInfoCSVWrapper pkInfo = (SJdtPkInfoCSVWrapper) SJdtCSVWrapperManager.getCsvWrapper("PkInfo.csv");

		String chaLocation;//CHAロケーション(CHB Location)
		String chaLocationLowerCace;//CHAロケーション(CHB Location)の小文字。Mapのキーとして使用する。
		String packageType;//パッケージタイプ(Package Type)
		String lcpFcpColumn;//ポートのカラム名
		String lcpFcp;//ポート(Port#0x)の値
		int numberOfPort;//ポート数
		Boolean[] portInstalledArray;//Port#00 〜 Port#03までの搭載フラグ

		// Keyed by lowercased location; a repeated location replaces the earlier entry, while its
		// ports are still added to the total below.
		Map<String, Cha> chaMap = new HashMap<String, Cha>();

		//DKC#0のポート数の合計
		int dkc0NumberOfPorts = 0;

		//ChaStatus.csvの情報分ループを回す。
		List<String[]> csvDataList = chaStatus.getCsvDataList();
		// Each record gives one Cha; its key drops only the first hyphen before lowercasing, e.g.
		// "1-A" becomes "1a" and "1-A-B" becomes "1a-b".
		for (String[] chaStatusRecord : csvDataList) {
			Cha cha = new Cha();

			//CHAロケーション(CHB Location)を取得し、設定する。
			chaLocation = chaStatus.getValue(chaStatusRecord, "CHB Location");

			//最初の-を省いて小文字に変更する。
			chaLocationLowerCace = chaLocation.replaceFirst("-", "").toLowerCase();

			//パッケージタイプ(Package Type)を取得し、設定する。
			packageType = pkInfo.getMatchedOneRecordColumnValue(chaLocation, "CHB Location", "Package Type");
			// The PkInfo lookup uses the original location text, not the lowercased key.
			cha.setPackageType(packageType);

			//ポート数と、Port#00~Port#03までの搭載フラグを取得する。
			numberOfPort = 0;
			// A new array for each record, with index i matching column Port#0i; each slot is set
			// to TRUE or FALSE below, so none stays null.
			portInstalledArray = new Boolean[lcpFcpColumnSize];

			//ChaStatusの情報をつめる。
			for (int i = 0; i < lcpFcpColumnSize; i++) {
				// Builds Port#00 to Port#03; the "Port#0" prefix only yields these names while
				// lcpFcpColumnSize stays at 10 or less.
				lcpFcpColumn = "Port#0" + i;
				lcpFcp = chaStatus.getValue(chaStatusRecord, lcpFcpColumn);

				// 空でない場合はポートが搭載されている。
				if (StringUtils.isNotEmpty(lcpFcp)) {
					// ポート数を+1
					numberOfPort++;

					//Trueを設定する。
					portInstalledArray[i] = Boolean.TRUE;
				} else {
					//Falseを設定する。
					portInstalledArray[i] = Boolean.FALSE;
				}
			}

			//Port#00～Port#03の有り無しを設定する。
			cha.setPortInstalledArray(portInstalledArray);

			//Mapに格納する。キーは小文字のCHAロケーション
			chaMap.put(chaLocationLowerCace, cha);

			// Sums the non-empty port columns over all records, e.g. records with 3 and 2 filled
			// ports give 5, stored as text under valueOfDkc0NumberOfPorts.
			dkc0NumberOfPorts = dkc0NumberOfPorts + numberOfPort;
		}

		//コンテキストに設定する。
		context.put("chaMap", chaMap);

		//ポート数の合計
		context.put("valueOfDkc0NumberOfPorts", String.valueOf(dkc0NumberOfPorts));
	}

}
