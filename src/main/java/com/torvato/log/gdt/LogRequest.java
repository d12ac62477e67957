/*
 * Posts log reports to the address in the log.server system property on one background thread,
 * with the action as a query parameter and the data as a UTF-8 body; the property is read as each
 * task runs, and failures are only printed.
 */
package com.torvato.log.gdt;

import android.content.Context;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class LogRequest {
	private Context mContext;
	// One thread, so that reports reach the server in the order sent.
	private ExecutorService mExecutor = Executors.newSingleThreadExecutor();

	public LogRequest(Context context) {
		mContext = context;
	}

	public void report2Server(String action, String data) {
		mExecutor.execute(() -> {
			try {
				HttpURLConnection conn = (HttpURLConnection) new URL(System.getProperty("log.server") + "?action=" + action).openConnection();
				conn.setRequestMethod("POST");
				conn.setDoOutput(true);
				conn.getOutputStream().write(data.getBytes("UTF-8"));
				// Reading the response code makes the request actually go out and finish.
				conn.getResponseCode();
			} catch (Exception e) {
				e.printStackTrace();
			}
		});
	}
}
