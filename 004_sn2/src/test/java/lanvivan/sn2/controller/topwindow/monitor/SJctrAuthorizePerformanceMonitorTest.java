/*
 * Checks that chkResource on the performance monitor authorization passes for a local user and
 * fails once the SN_HM and SN_MPC system properties are both "true".
 */
package lanvivan.sn2.controller.topwindow.monitor;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import lanvivan.sn2.controller.topwindow.SJctrTopWindowTests;

/**
 * Performance monitor: shown except on the HM maintenance PC.
 */
public class SJctrAuthorizePerformanceMonitorTest {

	@Test
	public void hiddenOnTheHmMaintenancePc() throws Exception {
		SJctrAuthorizePerformanceMonitor authorize = new SJctrAuthorizePerformanceMonitor();
		authorize.setContainer(SJctrTopWindowTests.user().getAuthorizeContainer());
		assertTrue(authorize.chkResource());
		// System properties are shared by the whole JVM, so the finally block clears both
		// properties to keep other tests on the default.
		System.setProperty("SN_HM", "true");
		System.setProperty("SN_MPC", "true");
		try {
			assertFalse(authorize.chkResource());
		} finally {
			System.clearProperty("SN_HM");
			System.clearProperty("SN_MPC");
		}
	}
}
