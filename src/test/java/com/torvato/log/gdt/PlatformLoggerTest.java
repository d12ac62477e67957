/*
 * Robolectric tests that drive PlatformLogger and check its two outputs: GDT actions, read from
 * the stub's static list, and HTTP reports, caught by a MockWebServer whose URL goes into
 * log.server. Each test clears the list first because it is static and shared.
 */
package com.torvato.log.gdt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.qq.gdt.action.GDTAction;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PlatformLoggerTest {
	static Bundle bundle(String money) {
		Bundle b = new Bundle();
		b.putString("state", "success");
		b.putString("money", money);
		b.putString("order_name", "gem");
		return b;
	}

	/**
	 * The four empty responses cover the four reports the payment test expects; log.server must be
	 * set before any report task runs, since LogRequest reads it per request.
	 */
	static MockWebServer server() {
		MockWebServer server = new MockWebServer();
		for (int i = 0; i < 4; i++) {
			server.enqueue(new MockResponse());
		}
		System.setProperty("log.server", server.url("/log").toString());
		return server;
	}

	/**
	 * Waits up to five seconds for the next request in arrival order; on timeout takeRequest gives
	 * null and the test fails with an exception.
	 */
	static String report(MockWebServer server) throws Exception {
		RecordedRequest r = server.takeRequest(5, TimeUnit.SECONDS);
		return r.getPath() + " " + r.getBody().readUtf8();
	}

	@Test
	public void eventsReachGdt() {
		GDTAction.actions.clear();
		PlatformLogger logger = new PlatformLogger(RuntimeEnvironment.getApplication());
		logger.LogResume();
		logger.LogRegister(new Bundle());
		logger.LogRegister(bundle(null));
		logger.LogLogin(bundle(null));
		logger.LogRoleCreate(new HashMap<>(Map.of("role_name", "Ann")));
		logger.LogRoleLevelUp(new HashMap<>(Map.of("role_level", "12")));
		logger.LogRoleLevelUp(new HashMap<>(Map.of("role_level", "x")));
		// Seven calls are expected to give five actions: the two registers give one REGISTER, and
		// the non-numeric level "x" gives no UPDATE_LEVEL.
		assertEquals(List.of("START_APP", "REGISTER", "LOGIN", "CREATE_ROLE Ann", "UPDATE_LEVEL 12"), GDTAction.actions);
	}

	@Test
	public void paymentReachesServerAndGdt() throws Exception {
		GDTAction.actions.clear();
		MockWebServer server = server();
		PlatformLogger logger = new PlatformLogger(RuntimeEnvironment.getApplication());
		logger.LogPayFinish(bundle("6"));
		// Each payment is expected to send a "before" report and then a second one, kept in order
		// by LogRequest's single thread.
		assertTrue(report(server).matches("/log\\?action=pay_success .*\"money\":\"6\".*\"type\":\"before\".*"));
		assertTrue(report(server).contains("\"type\":\"after\""));
		logger.LogPayFinish(bundle("6.00"));
		assertTrue(report(server).contains("\"type\":\"before\""));
		// With money "6.00" the second report carries an error, and the expected list shows only
		// the first payment reaching GDT.
		assertTrue(report(server).contains("\"error\""));
		assertEquals(List.of("PURCHASE gem 6"), GDTAction.actions);
	}

	@RunWith(RobolectricTestRunner.class)
	public static class HostExample {
		@Test
		public void run() throws Exception {
			MockWebServer server = server();
			PlatformLogger logger = new PlatformLogger(RuntimeEnvironment.getApplication());
			logger.LogResume();
			logger.LogPayFinish(bundle("6"));
			System.out.println("server got: " + report(server));
			System.out.println("server got: " + report(server));
		}
	}
}
