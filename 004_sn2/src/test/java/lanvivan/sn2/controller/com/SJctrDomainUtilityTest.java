/*
 * Checks shared helpers reached through SJctrComUtility and static utility methods. These cover
 * capacity text from 512-byte block counts, LDEV ID display, LUN path rows built from per-port
 * path lists with a per-LDEV missing-path flag, and pool errors raised as exceptions.
 */
package lanvivan.sn2.controller.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import com.elbelio.lanvivan.data.SanData;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortLunTableKey;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.lu.SJmoPortLunInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * 画面で共有する容量・LDEV・LUN パス・プールのユーティリティの規則
 */
public class SJctrDomainUtilityTest {

	private final SJctrComUtility util = new SJctrComUtility();

	/** 容量はブロック数（512 バイト）で、単位は 1 以上になる最大のもの、シリンダはエミュレーションによる */
	@Test
	public void capacityUnits() {
		SJctrCapacityUtility cap = util.getCapacityUtility();
		// 3072 blocks × 512 = 1,572,864 bytes = 1.50 MB. One block is 512 bytes, which shows as
		// 0.00 MB, so MB is the smallest unit chosen.
		assertEquals("1.50 MB", cap.toUnitString(3072));
		assertEquals("0.00 MB", cap.toUnitString(1));
		// 4,194,304 blocks × 512 = 2 GiB, shown as 2.00 GB. Converting back, 1024 KB gives 2048
		// blocks.
		assertEquals("2.00 GB", cap.toUnitString(4L * 1024 * 1024));
		assertEquals(2048, cap.valueOf(1024, SJctrCapacityUtility.UNIT.KB));
		assertEquals("2", cap.toString(3840, SJctrCapacityUtility.UNIT.CYL, 625));
		assertEquals("2", cap.toString(2880, SJctrCapacityUtility.UNIT.CYL, 140));
		// The unit text produced by getUnitString parses back to the same enum through the pool
		// utility.
		assertEquals(SJctrCapacityUtility.UNIT.TB, util.getPoolUtility().getUnit(cap.getUnitString(SJctrCapacityUtility.UNIT.TB)));
	}

	/** LDEV ID は LDKC:CU:LDEV の 16 進 2 桁、LUN パスの行はポート、ホストグループ、LUN の順（パスの無い LDEV は errList で分かる） */
	@Test
	public void ldevIdAndPortLunRows() throws Exception {
		// 0x00010A splits into the bytes 00, 01 and 0A, each printed as two hex digits.
		assertEquals("00:01:0A", util.getLdevUtility().toLdevDisplay(new SJmoLdevIndex(0x00010A)));

		// Paths are added out of order across two ports. Only LDEV 16 has paths among the
		// requested IDs, so its three rows come back sorted by port, host group and LUN. The path
		// to LDEV 17 is left out because 17 was not requested.
		SJmoPortLunInfo port1 = new SJmoPortLunInfo(1);
		port1.getAlPortLun().add(path(1, 2, 5, 16));
		port1.getAlPortLun().add(path(1, 0, 7, 16));
		port1.getAlPortLun().add(path(1, 0, 3, 17));
		SJmoPortLunInfo port0 = new SJmoPortLunInfo(0);
		port0.getAlPortLun().add(path(0, 1, 0, 16));
		List<Boolean> errList = new ArrayList<Boolean>();
		List<SJctrPortLunTableKey> rows = SJctrPortUtility.getPortLunListFromLdevDetail(
				Arrays.asList(new SJmoLdevIndex(16), new SJmoLdevIndex(18)), Arrays.asList(port1, port0), errList);
		assertEquals(3, rows.size());
		assertEquals("0/1/0 1/0/7 1/2/5", describe(rows));
		// errList holds one flag per requested LDEV: FALSE for 16, which has paths, and TRUE for
		// 18, which has none.
		assertEquals(Arrays.asList(Boolean.FALSE, Boolean.TRUE), errList);
	}

	/** プールのエラーは呼び出し元へ戻らず、機能 31 のエラーとして投げられる */
	@Test
	public void poolErrorThrows() {
		try {
			SJctrPoolUtility.SJctrErrorDialog(107007);
			fail();
		} catch (SJcException e) {
			assertEquals("107007", e.getMsg().getMsgID());
			assertEquals("31", e.getMsg().getFunctionID());
		}
	}

	/**
	 * Fills a SanData record with port, hostGroup, lun and ldev, then wraps it in a path detail.
	 */
	private static SJmoPortLunDetail path(int port, int hg, int lun, int ldev) throws Exception {
		SanData data = new SanData("path");
		data.putInt("port", port);
		data.putInt("hostGroup", hg);
		data.putInt("lun", lun);
		data.putInt("ldev", ldev);
		return new SJmoPortLunDetail(data);
	}

	/**
	 * Renders each row as port/hostGroup/LUN, joined by single spaces.
	 */
	private static String describe(List<SJctrPortLunTableKey> rows) {
		StringBuilder sb = new StringBuilder();
		for (SJctrPortLunTableKey row : rows) {
			SJmoPortLunDetail p = row.getPortLunDetail();
			sb.append(sb.length() > 0 ? " " : "").append(p.getSPort() + "/" + p.getSHostGroup() + "/" + p.getSLUN());
		}
		return sb.toString();
	}
}
