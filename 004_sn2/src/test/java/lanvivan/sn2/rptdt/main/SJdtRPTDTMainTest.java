/*
 * Runs the configuration report generator once on the CSV test data and checks the HTML and status
 * files it writes. generate passes the CSV folder and a new temporary folder to
 * SJdtRPTDTMain.main, and the read-only tests share that output. Tests that need altered input
 * copy the CSVs into another temporary folder, edit them and run the generator again. rows turns
 * each table row of a report's body HTML into cell text joined by |. The last test drives
 * SJdtStatusWriter directly.
 */
package lanvivan.sn2.rptdt.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * 構成レポート生成プログラムのテスト。テストデータ(src/test/resources/rptdt/csv、HM装置)から生成したレポートを確認する。
 */
public class SJdtRPTDTMainTest {

	/**
	 * The class rule creates the folder before generate runs and deletes it, with every run's
	 * output, after the last test.
	 */
	@ClassRule
	public static TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Both fields are set once by generate: the test data folder and the output of the run on it.
	 */
	private static File csvDir;
	private static File outDir;

	@BeforeClass
	public static void generate() throws Exception {
		// The folder is built from a classpath URI, so the resources must be a directory on disk,
		// not entries in a jar.
		csvDir = new File(SJdtRPTDTMainTest.class.getResource("/rptdt/csv").toURI());
		outDir = run(csvDir);
	}

	private static File run(File csv) throws IOException {
		// Each run writes to a new folder, so runs on altered data never mix with the shared
		// output.
		File out = tmp.newFolder();
		SJdtRPTDTMain.main(new String[] { csv.getPath(), out.getPath() });
		return out;
	}

	private static List<String> read(File out, String fileName) throws IOException {
		// A missing output file fails with an IOException, as a NoSuchFileException.
		return Files.readAllLines(new File(out, fileName).toPath(), StandardCharsets.UTF_8);
	}

	/** 表の行("|" 区切りのセル) */
	private static List<String> rows(File out, String reportName) throws IOException {
		List<String> rows = new ArrayList<String>();
		for (String line : read(out, "contentsBody_" + reportName + ".html")) {
			// Only lines that begin with <tr><td count, so rows that start with another cell tag
			// or span lines are left out.
			if (line.startsWith("<tr><td")) {
				// Each opening td tag becomes |, all other tags are removed and the leading | is
				// cut, so <tr><td>A</td><td>B</td></tr> gives A|B; entities stay as written.
				rows.add(line.replaceAll("<td[^>]*>", "|").replaceAll("<[^>]*>", "").substring(1));
			}
		}
		return rows;
	}

	/** テストデータのコピー(except のファイルを除く) */
	private static File copyCsv(String except) throws IOException {
		File dir = tmp.newFolder();
		// Only top-level files are copied. With a null except every file is copied, since no name
		// equals null.
		for (File file : csvDir.listFiles()) {
			if (!file.getName().equals(except)) {
				Files.copy(file.toPath(), new File(dir, file.getName()).toPath());
			}
		}
		return dir;
	}

	@Test
	public void statusFileHasOverallStatusThenOneLinePerReport() throws IOException {
		// The first line is the overall status. Each later line is a report file name padded to a
		// fixed width, a comma and that report's status.
		assertEquals(Arrays.asList("20520-109001", "Port.html          , 20520-107100", "Hostgroup.html     , 20520-107100",
				"Host.html          , 20520-107100", "ChapUser.html      , 20520-107100", "Arraygroup.html    , 20520-107100",
				"Cha.html           , 20520-107100"), read(outDir, "status.txt"));
		// The index page is expected to link each report, checked here for the Channel Adapters
		// entry.
		assertTrue(read(outDir, "index.html").contains("<li><a href=\"Cha.html\" target=\"_top\">Channel Adapters</a></li>"));
	}

	@Test
	public void portReport() throws IOException {
		// The FC row shows - in the iSCSI address and option columns, which the 3A and 3B rows
		// fill.
		assertEquals(Arrays.asList(
				"CHA-1A|FC|1A|-|50060E8000000001|ON|P-to-P|-|-|-|-|-|-|-|-|-|-|-|-|-|-|-|EF(0)|Enabled|8G|meta_resource|0|3|3|3|2|3",
				"CHA-2A|iSCSI|3A|3260|50060E8000000031|OFF|P-to-P|192.0.2.31|255.255.255.0|192.0.2.1|Disable||||Enable|1500|60|Disable||Disable||3205|E8(1)|Enabled|10G|meta_resource|0|1|1|1|1|1",
				"CHA-2A|iSCSI|3B|3260|50060E8000000032|OFF|P-to-P|192.0.2.32|255.255.255.0|192.0.2.1|Disable||||Enable|1500|60|Disable||Disable||3205|E4(2)|Disabled|10G|meta_resource|0|1|1|1|1|0"),
				rows(outDir, "Port"));
	}

	/** ID はホストグループごと(1A-G01 は 01)、3B のターゲットは 3B のもの。 */
	@Test
	public void hostgroupReportShowsEachHostGroupsIdAndTarget() throws IOException {
		assertEquals(Arrays.asList("1A|FC|1A-G00|00|-|meta_resource|0|2|2|1|2|3072|Enabled|-|-|-|-|LINUX||2",
				"1A|FC|1A-G01|01|-|meta_resource|0|1|1|1|1|512|Enabled|-|-|-|-|WINDOWS|2;13|1",
				"3A|iSCSI|3A-T00|00|iqn.t.3a00|meta_resource|0|1|1|1|1|512|Enabled|CHAP|Disable|tuser|1|LINUX||1",
				"3B|iSCSI|3B-T00|00|iqn.t.3b00|meta_resource|0|1|1|1|0|100|Disabled|None|Disable||0|LINUX||1"),
				rows(outDir, "Hostgroup"));
	}

	/** 3A と 3B はターゲットID 00 が同じ: ターゲットとホストはポートごとに引く。 */
	@Test
	public void hostReportLooksUpIscsiTargetAndHostByPort() throws IOException {
		// hostA and hostB share host group 1A-G00, so one host group gives one row per host.
		assertEquals(Arrays.asList("1A|FC|50060E8000000001|Enabled|1A-G00|-|LINUX||hostA|10000000C9000001",
				"1A|FC|50060E8000000001|Enabled|1A-G00|-|LINUX||hostB|10000000C9000002",
				"1A|FC|50060E8000000001|Enabled|1A-G01|-|WINDOWS|2;13|hostC|10000000C9000003",
				"3A|iSCSI|50060E8000000031|Enabled|3A-T00|iqn.t.3a00|LINUX||hostD|iqn.h.a",
				"3B|iSCSI|50060E8000000032|Disabled|3B-T00|iqn.t.3b00|LINUX||hostE|iqn.h.b"), rows(outDir, "Host"));
	}

	@Test
	public void chapUserReport() throws IOException {
		assertEquals(Arrays.asList("3A|chapuser1|3A-T00|iqn.t.3a00"), rows(outDir, "ChapUser"));
	}

	@Test
	public void arraygroupReport() throws IOException {
		// External groups E1-1 and E1-2 show - in most drive columns and an empty emulation cell.
		assertEquals(Arrays.asList("1-1|DKB-1A;DKB-1B|RAID1(2D+2D)|meta_resource|0|OPEN-V|3|1|3328|256|SAS-A;SAS-B|SAS/10000|600GB|-|-|-|Disable",
				"1-2|DKB-2A|RAID5(3D+1P)|meta_resource|0|OPEN-V|2|0|1024|0|SSD-C|SSD/-|400GB|1-3|-|-|Enable",
				"E1-1|-|-|meta_resource|0||1|0|100|0|VENDOR:PRODUCT:12345|-|-|-|-|-|-",
				"E1-2|-|-|meta_resource|0||0|0|0|0|VENDOR:PRODUCT:67890|-|-|-|-|-|-"), rows(outDir, "Arraygroup"));
	}

	@Test
	public void chaReportThroughVelocity() throws IOException {
		// Lines are joined with \n so one check can span an adapter's label, type and ports divs.
		String body = String.join("\n", read(outDir, "contentsBody_Cha.html"));
		assertTrue(body.contains("<h3>DKC-0 : RPT-100</h3>"));
		assertTrue(body.contains("<p>Number of Ports : 3</p>"));
		// CHA-2A is expected to show two installed port images followed by a not-installed one.
		assertTrue(body.contains("<div class=\"label\">CHA-2A</div>\n<div class=\"type\">iSCSI</div>\n<div class=\"ports\">"
				+ "<img class=\"installed\" src=\"img/portInstalled.gif\" alt=\"o\"><img class=\"installed\" src=\"img/portInstalled.gif\" alt=\"o\">"
				+ "<img class=\"notInstalled\""));
		assertTrue(body.contains("<div class=\"label\">CHA-1B</div>\n<div class=\"type\">Not installed</div>"));
		// The generator also writes its images and style sheets into the output folder.
		assertTrue(new File(outDir, "img/portNotInstalled.gif").isFile() && new File(outDir, "css/contentsBody_Cha.css").isFile());
	}

	@Test
	public void missingOrMalformedCsvStopsWithItsStatus() throws IOException {
		// Without LunInfo.csv the status file holds one line and no report lines.
		assertEquals(Arrays.asList("20520-107008"), read(run(copyCsv("LunInfo.csv")), "status.txt"));
		File malformed = copyCsv(null);
		// The replaced ChapUserInfo.csv has three header columns but a row of two values.
		Files.write(new File(malformed, "ChapUserInfo.csv").toPath(), "Port,iSCSI Target ID,User Name\n3A,00\n".getBytes(StandardCharsets.UTF_8));
		assertEquals(Arrays.asList("20520-107009"), read(run(malformed), "status.txt"));
	}

	/** 非HM装置(FCのみ): 非HMのヘッダーに無いキーを書かず、ポート属性、ホストグループとHBA WWNを非HMの列に出す。 */
	@Test
	public void nonHmLayout() throws IOException {
		File dir = copyCsv(null);
		// Every line that mentions iSCSI is removed from the three CSVs, leaving only FC data.
		for (String name : new String[] { "PkInfo.csv", "LunInfo.csv", "WwnInfo.csv" }) {
			List<String> lines = Files.readAllLines(new File(dir, name).toPath());
			lines.removeIf(line -> line.contains("iSCSI"));
			Files.write(new File(dir, name).toPath(), lines);
		}
		// DeviceInfo.csv is replaced with model RPT-50 and an empty device family.
		Files.write(new File(dir, "DeviceInfo.csv").toPath(), Arrays.asList("Model,Device Family", "RPT-50,"));
		File out = run(dir);
		// The status file lists only the first four reports for this data.
		assertEquals(Arrays.asList("20520-109001", "Port.html          , 20520-107100", "Hostgroup.html     , 20520-107100",
				"Host.html          , 20520-107100", "ChapUser.html      , 20520-107100"), read(out, "status.txt"));
		assertEquals(Arrays.asList("CHA-1A|FC|1A|Target|50060E8000000001|ON|P-to-P|EF(0)|Enabled|8G|meta_resource|0|3|3|3|2|3"), rows(out, "Port"));
		assertEquals(Arrays.asList("1A|1A-G00|meta_resource|0|2|2|1|2|3072|Enabled|LINUX||2",
				"1A|1A-G01|meta_resource|0|1|1|1|1|512|Enabled|WINDOWS|2;13|1"), rows(out, "Hostgroup"));
		// get(2) is the third host row, the one for host group 1A-G01.
		assertEquals("1A|50060E8000000001|Enabled|1A-G01|WINDOWS|2;13|hostC|10000000C9000003", rows(out, "Host").get(2));
	}

	/** clear() の後も全体のステータスは先頭行に入り、レポートの行を上書きしない。 */
	@Test
	public void statusWriterKeepsOverallStatusLineAfterClear() {
		// A StringWriter keeps the status in memory for getStatusInfo. The expected text drops
		// Port, added before clear, keeps ChapUser, and still puts the overall status first
		// although setAllStatus was called last.
		SJdtStatusWriter statusWriter = new SJdtStatusWriter(new StringWriter());
		statusWriter.setReportStatus("Port.html", SJdtStatusWriter.GENERATE_SUCCESS);
		statusWriter.clear();
		statusWriter.setReportStatus("ChapUser.html", SJdtStatusWriter.GENERATE_SUCCESS);
		statusWriter.setAllStatus(SJdtStatusWriter.ERROR_UNEXPECTED);
		assertEquals("20520-107003" + SJdtRPTDTMain.LINE_SEPARATOR + "ChapUser.html      , 20520-107100", statusWriter.getStatusInfo());
	}
}
