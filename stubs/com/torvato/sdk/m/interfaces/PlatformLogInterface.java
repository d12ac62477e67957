// Stand-in for the host SDK's plug-in interface.
package com.torvato.sdk.m.interfaces;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import java.util.HashMap;

public interface PlatformLogInterface {
	void LogInit(Context application);
	void LogStart();
	void LogRestart();
	void LogActivityResult(int requestCode, int resultCode, Intent data);
	void LogNewIntent(Intent intent);
	void LogResume();
	void LogPause();
	void LogStop();
	void LogDestroy();
	void LogConfigurationChanged(Configuration newConfig);
	void LogRegister(Bundle state);
	void LogLogin(Bundle state);
	void LogPayFinish(Bundle state);
	void LogRoleCreate(HashMap<String, String> info);
	void LogRoleEnterGame(HashMap<String, String> info);
	void LogRoleLevelUp(HashMap<String, String> info);
}
