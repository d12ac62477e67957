// Stand-in for Tencent's GDT action SDK.
package com.qq.gdt.action;

public class ActionUtils {
	public static void onCreateRole(String name) {
		GDTAction.logAction("CREATE_ROLE " + name);
	}

	public static void onUpdateLevel(int level) {
		GDTAction.logAction("UPDATE_LEVEL " + level);
	}

	public static void onPurchase(String name, int money) {
		GDTAction.logAction("PURCHASE " + name + " " + money);
	}
}
