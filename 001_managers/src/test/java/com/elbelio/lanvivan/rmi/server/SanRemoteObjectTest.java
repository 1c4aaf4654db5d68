/*
 * Runs the server end to end. startServers brings up SJstubStorageSystem on one free port, then
 * starts SanRmiServer on another free port, pointed at it and writing the audit log under target.
 * Each test calls the server through the looked-up SanRemote stub, as a remote client would. The
 * helpers build a general parameter with AccountInfo and ClientInfo, send a request with an
 * optional lock ID and group bitmap, and take a lock with the credentials in the request body. The
 * servers, the stub and the storage configuration are static and shared by all tests.
 */
package com.elbelio.lanvivan.rmi.server;

import static org.junit.Assert.*;

import com.elbelio.lanvivan.data.SanData;
import com.elbelio.lanvivan.data.SanDataException;
import com.elbelio.lanvivan.data.SanObject;
import com.elbelio.lanvivan.rmi.SanRemote;
import com.elbelio.lanvivan.rmi.SanRequest;
import com.elbelio.lanvivan.rmi.SanResponse;
import com.elbelio.lanvivan.rmi.SanRmiErrorCode;
import com.elbelio.lanvivan.rmi.SanRmiException;

import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.rmi.registry.LocateRegistry;
import java.util.BitSet;
import java.util.Properties;

import lanvivan.stubs.SJstubStorageSystem;

import org.json.JSONObject;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The RMI server's jobs, called over RMI as the web application's data supplier calls them, with the
 * storage system stand-in as the storage side. Every test releases the locks it takes.
 */
public class SanRemoteObjectTest {
	private static SanRemote remote;
	/**
	 * Deleted before the server starts so the audit check sees only lines from this run.
	 */
	private static Path auditLog = Paths.get("target", "auditlog-test.log");

	@BeforeClass
	public static void startServers() throws Exception {
		// This port is copied into storage.port below, so privateinvoke looks up the storage
		// object in this registry.
		int standinPort = freePort();
		SJstubStorageSystem.loadConfig(null);
		SJstubStorageSystem.start(LocateRegistry.createRegistry(standinPort));
		Properties settings = SanRmiServer.loadSettings(null);
		settings.setProperty("storage.port", String.valueOf(standinPort));
		settings.setProperty("rmi.port", String.valueOf(freePort()));
		settings.setProperty("auditlog.file", auditLog.toString());
		Files.deleteIfExists(auditLog);
		SanRmiServer.start(settings);
		// The registry client on the loopback address returns a stub, so every call is serialized
		// over RMI rather than made on the object directly.
		remote = (SanRemote)LocateRegistry.getRegistry("127.0.0.1", Integer.parseInt(settings.getProperty("rmi.port"))).lookup(settings.getProperty("rmi.name"));
	}

	/**
	 * Binding port 0 makes the operating system choose a free port, which is read and then
	 * released when the socket closes.
	 */
	private static int freePort() throws Exception {
		try (ServerSocket socket = new ServerSocket(0)) {
			return socket.getLocalPort();
		}
	}

	/** The logged-in user's general parameter. */
	private static SanData gp(String password) throws SanDataException {
		// Carries credentials in AccountInfo with no ResourcelockId, so invoke authenticates by
		// user name and password; a null password is still stored as a member.
		SanData gp = new SanData("GeneralParameter");
		SanObject accountInfo = gp.newObj("AccountInfo");
		accountInfo.putString("UserName", "sysadmin");
		accountInfo.putString("Password", password);
		gp.newObj("ClientInfo").putString("HostName", "client1");
		return gp;
	}

	/**
	 * A null lockId or groups leaves that member out of the request.
	 */
	private static SanResponse call(SanData gp, String name, Long lockId, BitSet groups) throws Exception {
		SanRequest request = remote.newRequest(gp, name);
		if (lockId != null)
			request.putLong("ResourcelockId", lockId);
		if (groups != null)
			request.putBitSet("ResourceGroupBitmap", groups);
		return remote.invoke(gp, request);
	}

	/** A lock taken with the user name and password in the request. */
	private static SanResponse lock(String name, BitSet groups) throws Exception {
		// The same credentials go into both the general parameter and the request body; when
		// groups is null, a null ResourceGroupBitmap member is stored.
		SanRequest request = remote.newRequest(gp("sysadmin"), name);
		request.putString("UserName", "sysadmin");
		request.putString("Password", "sysadmin");
		request.putBitSet("ResourceGroupBitmap", groups);
		return remote.invoke(gp("sysadmin"), request);
	}

	/**
	 * Checks the error code and the whole MessageId array of ErrorInfo; a response without
	 * ErrorInfo fails through the SanDataException from errorCode.
	 */
	private static void assertError(SanResponse response, int code, int... messageId) throws SanDataException {
		assertEquals(code, response.errorCode());
		assertArrayEquals(messageId, response.getObj("ErrorInfo").getIntArray("MessageId"));
	}

	/**
	 * Probes with SANunlockSystem and lock ID 1: the call must be refused with an exception
	 * carrying the code, not answered with an error response.
	 */
	private static void assertRefused(SanData gp, int code) throws Exception {
		try {
			call(gp, "SANunlockSystem", 1L, null);
			fail();
		} catch (SanRmiException e) {
			assertEquals(code, e.getCode());
		}
	}

	@Test
	public void loginChecksUserAndPassword() throws Exception {
		// Both a wrong and a missing password must be refused before any lock is attempted.
		assertRefused(gp("wrong"), SanRmiErrorCode.INVALID_ACCOUNT_INFO);
		assertRefused(gp(null), SanRmiErrorCode.INVALID_ACCOUNT_INFO);
		SanResponse locked = lock("SANlockSystem", null);
		// A successful lock answers error code 0 with MessageId [0, 0].
		assertError(locked, 0, 0, 0);
		assertError(call(gp("sysadmin"), "SANunlockSystem", locked.getLong("ResourcelockId"), null), 0, 0, 0);
	}

	/** The client's login request answers ErrorInfo and AccountInfo, and a login holds for 60 s without the storage side. */
	@Test
	public void loginRequestAnswersAccountAndIsCached() throws Exception {
		SanRequest request = remote.newRequest(gp("sysadmin"), "SANauthenticateStorageUser");
		request.putString("UserName", "sysadmin");
		request.putString("Password", "sysadmin");
		SanResponse loggedIn = remote.invoke(gp("sysadmin"), request);
		assertError(loggedIn, 0, 0, 0);
		// The test expects bit 7 of AuthBitmap to be set for this user.
		assertTrue(loggedIn.getObj("AccountInfo").getBitSet("AuthBitmap").get(7));
		JSONObject user = SJstubStorageSystem.getConfig().getJSONObject("users").getJSONObject("sysadmin");
		// After this change the old password must still pass, and the new one must get an error
		// response, so the earlier login is shown to be reused rather than checked against storage
		// again.
		user.put("Password", "changed");
		try {
			assertError(remote.invoke(gp("sysadmin"), request), 0, 0, 0);
			request.putString("Password", "changed");
			assertError(remote.invoke(gp("sysadmin"), request), 3000, 20020, 107095);
		} finally {
			// Restored in finally because the configuration is shared with the other tests.
			user.put("Password", "sysadmin");
		}
	}

	@Test
	public void systemLockIsTakenAndReleased() throws Exception {
		long id = lock("SANlockSystem", null).getLong("ResourcelockId");
		SanResponse released = call(gp("sysadmin"), "SANunlockSystem", id, null);
		assertError(released, 0, 0, 0);
		assertFalse(released.getBoolean("LockStatus"));
		// An unknown lock ID is answered with an error response, whereas a refused login throws.
		assertError(call(gp("sysadmin"), "SANunlockSystem", 987654L, null), 3000, 2, 8005);
	}

	@Test
	public void resourceLockNeedsItsGroups() throws Exception {
		BitSet groups = new BitSet();
		groups.set(3);
		SanResponse locked = lock("SANlockResource", groups);
		assertError(locked, 0, 0, 0);
		// The lock answers with the bitmap it locked, which must equal the requested one.
		assertEquals(groups, locked.getBitSet("ResourceGroupBitmap"));
		SanResponse released = call(gp("sysadmin"), "SANunlockResource", locked.getLong("ResourcelockId"), groups);
		// After the unlock, the bitmap in the answer is empty.
		assertTrue(released.getBitSet("ResourceGroupBitmap").isEmpty());
		// A resource lock requested without groups is answered with an error response.
		assertError(lock("SANlockResource", null), 3000, 2, 8005);
	}

	@Test
	public void lockIdStandsForItsAccount() throws Exception {
		long id = lock("SANlockSystem", null).getLong("ResourcelockId");
		// A general parameter whose AccountInfo holds only a ResourcelockId makes invoke resolve
		// the caller through the lock manager instead of by password.
		SanData byLockId = new SanData("GeneralParameter");
		byLockId.newObj("AccountInfo").putLong("ResourcelockId", id);
		assertError(call(byLockId, "SANunlockSystem", id, null), 0, 0, 0);
		// Once the lock is released, the same ID must no longer resolve, and the call is refused
		// with INVALID_RESOURCELOCK_ID.
		assertRefused(byLockId, SanRmiErrorCode.INVALID_RESOURCELOCK_ID);
	}

	@Test
	public void requestWithADefinitionGetsAnAuditLogEntry() throws Exception {
		long id = lock("SANlockSystem", null).getLong("ResourcelockId");
		assertError(call(gp("sysadmin"), "SANunlockSystemForcibly", id, null), 0, 0, 0);
		// Matches everything after the timestamp; Unlock System Forcibly is the Function expected
		// from this request's definition file.
		String entry = ",sysadmin,client1,SANunlockSystemForcibly,Unlock System Forcibly,0";
		// The entry is written on another thread, so the test polls up to 50 times at 100 ms,
		// about 5 seconds, before the final assertion.
		for (int i = 0; i < 50 && !(Files.exists(auditLog) && Files.readString(auditLog).contains(entry)); i++)
			Thread.sleep(100);
		assertTrue(Files.readString(auditLog).contains(entry));
	}
}
