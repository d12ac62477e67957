/*
 * Forwards account, payment and role events from the SDK's logging interface to the GDT
 * action-tracking library, and writes a tagged debug line through the platform for some events.
 * Most lifecycle callbacks are empty. A successful payment is also reported to a server through
 * LogRequest twice, before and after the GDT purchase call. sendAdLog puts ADTAG in front of each
 * message.
 */
package com.torvato.log.gdt;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;

import com.torvato.sdk.m.IFoxMsdk;
import com.torvato.sdk.m.interfaces.PlatformLogInterface;
import com.qq.gdt.action.ActionUtils;
import com.qq.gdt.action.GDTAction;

import java.util.HashMap;

import org.json.JSONObject;

public class PlatformLogger implements PlatformLogInterface {
	public static final String ADTAG = "GDT-ziyingsdk-tag";
	private Context mContext;
	/**
	 * Used only by LogPayFinish for its server reports.
	 */
	private LogRequest request;
	
	public void sendAdLog(String txt){
		IFoxMsdk.getPlatform().sendLog(ADTAG + txt);
	}
	
	public PlatformLogger(Context context) {
		mContext = context;
		request = new LogRequest(mContext);
	}

	@Override
    public void LogInit(Context application){
	}

	 @Override
    public void LogStart(){
	 }

	 @Override
    public void LogRestart(){
	 }

	 @Override
    public void LogActivityResult(int requestCode, int resultCode, Intent data){
	 }

	 @Override
    public void LogNewIntent(Intent intent){
	 }

	 @Override
     public void LogResume() {
		 sendAdLog("LOG：onResume");
		 // appStart is called on every resume, not only the first.
		 MyGDTAdController.appStart();
	 }

	 @Override
     public void LogPause() {
	 }

	 @Override
     public void LogStop() {
	 }

	 @Override
     public void LogDestroy() {
	 }

	 @Override
     public void LogConfigurationChanged(Configuration newConfig) {
	 }

	 @Override
     public void LogRegister(Bundle state) {
		 // Putting the literal first means a missing "state" key gives false instead of an
		 // exception.
		 if ("success".equals(state.getString("state"))) {
			sendAdLog( "上报注册" + state.toString());
			GDTAction.logAction("REGISTER");
		}
	}
	 
	 @Override
    public void LogLogin(Bundle state) {
		if ("success".equals(state.getString("state"))) {
			sendAdLog("上报登录" + state.toString());
			GDTAction.logAction("LOGIN");
		}
	 }

	@Override
    public void LogPayFinish(Bundle state) {
		JSONObject data = new JSONObject();
		try {
			String money = state.getString("money");
			String order_no = state.getString("order_no_m");
			String order_name = state.getString("order_name");
			//客户端上报支付
			data.put("state", "success");
			data.put("money", money);
			data.put("order_no", order_no);
			// For any other state nothing is sent, and the JSON built above is dropped.
			if ("success".equals(state.getString("state"))) {
				sendAdLog("上报支付信息" + state.toString());
				data.put("type", "before");
				request.report2Server("pay_success", data.toString());
				// If this call throws, the "after" report is skipped and the catch sends an error
				// report instead. Integer.valueOf also throws for a null or non-integer amount
				// such as "6.00", which lands in the same catch.
				MyGDTAdController.userPaySuccess(order_name, Integer.valueOf(money));
				data.put("type", "after");
				request.report2Server("pay_success", data.toString());

		    }
		} catch (Exception e) {
			e.printStackTrace();
			// report the failure together with the original payment data
			try {
				// This has its own try because building the JSON can throw again.
				JSONObject exception = new JSONObject();
				exception.put("state",state.getString("state"));
				exception.put("money", state.getString("money"));
				exception.put("order_no", state.getString("order_no_m"));
				exception.put("error",e.getMessage());

				request.report2Server("pay_success", exception.toString());
			}catch (Exception ee){
				ee.printStackTrace();
			}
		}


	}

	@Override
    public void LogRoleCreate(HashMap<String, String> info) {

		try {
			String role_name = info.get("role_name");
			// A null or empty name becomes "", so onCreateRole never receives null.
			if (TextUtils.isEmpty(role_name)) {
				role_name = "";
			}
			ActionUtils.onCreateRole(role_name);
		}catch (Exception e){

			e.printStackTrace();
		}

	}

	@Override
    public void LogRoleEnterGame(HashMap<String, String> info) {

	}

	@Override
	public void LogRoleLevelUp(HashMap<String, String> info) {
		try {
			String role_level = info.get("role_level");
			// parseInt throws on a missing or non-numeric level, and the catch then skips the
			// level update.
			ActionUtils.onUpdateLevel(Integer.parseInt(role_level));
		}catch (Exception e){
			e.printStackTrace();
		}

	}

}
