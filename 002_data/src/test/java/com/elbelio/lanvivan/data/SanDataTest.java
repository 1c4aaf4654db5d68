package com.elbelio.lanvivan.data;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SanDataTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/** The data supplier clones the logged-in user's general parameter and adds a lock id to the clone only. */
	@Test
	public void cloneDoesNotShareNestedObjects() throws Exception {
		SanData gp = new SanData("GeneralParameter");
		gp.newObj("AccountInfo").putString("UserName", "sysadmin");
		SanData copy = gp.clone();
		copy.getObj("AccountInfo").putLong("ResourcelockId", 1L);
		assertEquals("GeneralParameter", copy.id());
		assertNull(gp.getObj("AccountInfo").getMember("ResourcelockId"));
	}

	/** A broken definition file must come as SanDataException, which the audit-log manager skips. */
	@Test(expected = SanDataException.class)
	public void brokenJsonIsADataError() throws Exception {
		File file = folder.newFile("broken.json");
		Files.writeString(file.toPath(), "{\"Id\": \"SANlockSystem\", ");
		SanDataUtility.readDataFromJSON(file);
	}
}
