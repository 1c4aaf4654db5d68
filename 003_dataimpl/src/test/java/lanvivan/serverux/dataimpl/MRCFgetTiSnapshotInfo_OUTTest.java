/*
 * Builds a response by hand for MRCFgetTiSnapshotInfo_OUT and checks the decoded result: entries
 * marked -1 count as unused, and a snapshot with no used entry does not appear.
 */
package lanvivan.serverux.dataimpl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.nio.ByteBuffer;

import org.junit.Test;

/**
 * スナップショット情報の読み込み（未使用エントリ -1、エントリの無いスナップショットの除外）を確かめる。
 */
public class MRCFgetTiSnapshotInfo_OUTTest {

	@Test
	public void dropsSnapshotsWithoutUsedEntriesAndUnpacksVolumeIds() {
		// Layout is 8 header bytes, then for each snapshot a 2-byte ID, 2 padding bytes and 8192
		// entries of two 4-byte ints.
		ByteBuffer data = ByteBuffer.allocate(8 + 2 * (4 + 8192 * 8)).order(SanRmiInputInterface.BYTE_ORDER);
		// The count 2 sits in the first header short, and position(8) skips the rest of the
		// header.
		data.putShort((short) 2).position(8);
		for (int snapshotId : new int[] { 7, 0xFFFE }) {
			data.putShort((short) snapshotId).putShort((short) 0);
			for (int i = 0; i < 8192; i++) {
				boolean used = snapshotId == 0xFFFE && i == 1;
				// Only entry 1 of snapshot 0xFFFE is used; every other entry is -1 with a zero
				// second int.
				data.putInt(used ? 0x00010203 : -1).putInt(used ? 3 : 0);
			}
		}
		MRCFgetTiSnapshotInfo_OUT out = new MRCFgetTiSnapshotInfo_OUT();

		out.setByteData(data.array());

		MRCFgetTiSnapshotPair[] snapshots = out.getDataInf().SnapshotPair;
		assertEquals(2, snapshots.length);
		// Snapshot 7 has no used entry, so 0xFFFE ends up in slot 0.
		assertEquals(0xFFFE, snapshots[0].SnapshotID);
		assertEquals(1, snapshots[0].PvolMu.length);
		MRCFgetTiPvolMu pvolMu = snapshots[0].PvolMu[0];
		// The packed value 0x00010203 with MU 3 must read back as 1:2:3 MU 3.
		assertEquals("1:2:3 MU 3", pvolMu.getPvol().getSLDKC() + ":" + pvolMu.getPvol().getSCU() + ":"
				+ pvolMu.getPvol().getSLDEV() + " MU " + pvolMu.getMu());
		// The array keeps length 2, but the slot of the dropped snapshot is left null.
		assertNull(snapshots[1]);
	}
}
