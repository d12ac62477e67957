// Stand-in for Tencent's GDT action SDK: prints and keeps each action.
package com.qq.gdt.action;

import java.util.ArrayList;
import java.util.List;

public class GDTAction {
	public static final List<String> actions = new ArrayList<>();

	public static void logAction(String action) {
		System.out.println("GDT " + action);
		actions.add(action);
	}
}
