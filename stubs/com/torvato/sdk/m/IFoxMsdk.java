// Stand-in for the host game SDK: prints each log line.
package com.torvato.sdk.m;

public class IFoxMsdk {
	public static IFoxMsdk getPlatform() {
		return new IFoxMsdk();
	}

	public void sendLog(String txt) {
		System.out.println(txt);
	}
}
