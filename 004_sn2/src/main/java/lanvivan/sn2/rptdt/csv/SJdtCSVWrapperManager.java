/*
 * Keeps one shared, static registry of CSV wrappers keyed by file name. checkExistsFile must run
 * first: it creates a fresh wrapper per supported file and registers it once its file is found in
 * the folder. validateCsvFile then loads and initializes each registered wrapper, and
 * getCsvWrapper hands them out. Because the map is static, every caller sees whatever the last
 * checkExistsFile registered.
 */
package lanvivan.sn2.rptdt.csv;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import lanvivan.sn2.rptdt.csv.wrapper.SJdtCSVWrapperBase;
import lanvivan.sn2.rptdt.csv.wrapper.SJdtChaStatusCSVWrapper;
import lanvivan.sn2.rptdt.csv.wrapper.SJdtChapUserInfoCSVWrapper;
import lanvivan.sn2.rptdt.csv.wrapper.SJdtDeviceInfoCSVWrapper;
import lanvivan.sn2.rptdt.csv.wrapper.SJdtELunInfoCSVWrapper;
import lanvivan.sn2.rptdt.csv.wrapper.SJdtIscsiHostInfoCSVWrapper;
import lanvivan.sn2.rptdt.csv.wrapper.SJdtIscsiPortInfoCSVWrapper;
import lanvivan.sn2.rptdt.csv.wrapper.SJdtIscsiTargetInfoCSVWrapper;
import lanvivan.sn2.rptdt.csv.wrapper.SJdtLdevInfoCSVWrapper;
import lanvivan.sn2.rptdt.csv.wrapper.SJdtLunInfoCSVWrapper;
import lanvivan.sn2.rptdt.csv.wrapper.SJdtLunPortInfoCSVWrapper;
import lanvivan.sn2.rptdt.csv.wrapper.SJdtPdevInfoCSVWrapper;
import lanvivan.sn2.rptdt.csv.wrapper.SJdtPkInfoCSVWrapper;
import lanvivan.sn2.rptdt.csv.wrapper.SJdtSSDDriveInfoCSVWrapper;
import lanvivan.sn2.rptdt.csv.wrapper.SJdtWwnInfoCSVWrapper;
import lanvivan.sn2.rptdt.exception.SJdtRPTDTException;
import lanvivan.sn2.rptdt.main.SJdtStatusWriter;

/**
 * CSVラッパーの管理クラス<br>
 * CSVフォルダのCSVファイルを全て読み込み、ファイル名("WwnInfo.csv" など)でラッパーを返却する。
 */
public class SJdtCSVWrapperManager {

	/** CSVファイル名とラッパーのマップ */
	private static Map<String, SJdtCSVWrapperBase> csvWrapperMap = new HashMap<String, SJdtCSVWrapperBase>();

	/**
	 * CSVファイルの存在を確認する。確認できたラッパーを登録する。
	 * @param csvDir CSVフォルダ
	 * @throws SJdtRPTDTException CSVファイルが無い場合(ERROR_EXISTS_FILE)
	 */
	public static void checkExistsFile(String csvDir) throws SJdtRPTDTException {
		// New instances on each call, so data loaded by an earlier run is discarded along with the
		// old map entries.
		SJdtCSVWrapperBase[] wrappers = { new SJdtChaStatusCSVWrapper(), new SJdtChapUserInfoCSVWrapper(),
				new SJdtDeviceInfoCSVWrapper(), new SJdtELunInfoCSVWrapper(), new SJdtIscsiHostInfoCSVWrapper(),
				new SJdtIscsiPortInfoCSVWrapper(), new SJdtIscsiTargetInfoCSVWrapper(), new SJdtLdevInfoCSVWrapper(),
				new SJdtLunInfoCSVWrapper(), new SJdtLunPortInfoCSVWrapper(), new SJdtPdevInfoCSVWrapper(),
				new SJdtPkInfoCSVWrapper(), new SJdtSSDDriveInfoCSVWrapper(), new SJdtWwnInfoCSVWrapper() };
		csvWrapperMap.clear();
		for (SJdtCSVWrapperBase wrapper : wrappers) {
			// A wrapper whose getCsvName returns "WwnInfo" is looked up as WwnInfo.csv in csvDir.
			File csvFile = new File(csvDir, wrapper.getCsvName() + ".csv");
			// isFile is false for a directory too; the first missing file stops the loop, leaving
			// only the wrappers checked before it registered.
			if (!csvFile.isFile()) {
				throw new SJdtRPTDTException(SJdtStatusWriter.ERROR_EXISTS_FILE, csvFile + " does not exist", null);
			}
			// The key is the bare file name, which is what getCsvWrapper expects.
			csvWrapperMap.put(csvFile.getName(), wrapper);
		}
	}

	/**
	 * 登録したラッパーのCSVファイルを読み込んで検証し、ラッパーを初期化する。
	 * @param csvDir CSVフォルダ
	 * @throws SJdtRPTDTException CSVファイルが不正な場合(ERROR_VALIDATE_CSV_FILE)
	 */
	public static void validateCsvFile(String csvDir) throws SJdtRPTDTException {
		// HashMap order is unspecified, so files load in no fixed order and the first failing file
		// stops the rest.
		for (Map.Entry<String, SJdtCSVWrapperBase> entry : csvWrapperMap.entrySet()) {
			// load appends to the wrapper's records, so running this twice without checkExistsFile
			// in between would add every record again.
			entry.getValue().load(new File(csvDir, entry.getKey()));
			entry.getValue().init();
		}
	}

	/**
	 * CSVファイル名のラッパーを取得する。
	 * @param csvFileName CSVファイル名(例: "WwnInfo.csv")
	 * @return ラッパー
	 */
	public static SJdtCSVWrapperBase getCsvWrapper(String csvFileName) {
		// Returns null for an unregistered name or before checkExistsFile has run.
		return csvWrapperMap.get(csvFileName);
	}
}
