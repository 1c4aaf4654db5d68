package lanvivan.sn2.controller.topwindow.encryption;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.topwindow.SJctrTopWindowTests;

/**
 * Encryption keys screen: where each key is assigned (drive, DKA and key index, "-" for a KEK, "" when free,
 * "?" for a DEK whose drive is not there).
 */
public class SJctrEncryptionKeysDCTest {

	@Test
	public void keysShowWhereTheyAreAssigned() throws Exception {
		SJctrEncryptionKeysDC dc = SJctrTopWindowTests.open(SJctrTopWindowTests.user(), SJctrEncryptionKeysDC.class, null);
		List<String> assigned = new ArrayList<String>();
		for (Map<String, Object> row : ((SJctrTableDataModel) dc.getDataObjectModel(SJctrEncryptionKeysDC.KEY_TABLE)).getRows()) {
			assigned.add((String) row.get("COM_COL_ASSIGNED"));
		}
		assertEquals("[HDD00-01, DKA-1PA-1, -, , ?]", assigned.toString());
	}
}
