/*
 * Static forwarders to the GDT SDK: START_APP on app start, and purchases by name and integer
 * amount.
 */
package com.torvato.log.gdt;

import com.qq.gdt.action.ActionUtils;
import com.qq.gdt.action.GDTAction;

public class MyGDTAdController {
	public static void appStart() {
		GDTAction.logAction("START_APP");
	}

	public static void userPaySuccess(String name, int money) {
		ActionUtils.onPurchase(name, money);
	}
}
