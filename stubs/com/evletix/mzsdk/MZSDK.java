/* Stand-in for the MZSDK framework, the program that loads this plug-in. */
package com.evletix.mzsdk;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class MZSDK {

	private static MZSDK instance;

	private Activity context;
	private SDKParams params;
	private MZSDKListener listener;
	private ActivityCallbackAdapter activityCallback;
	private PhoneUtils phoneUtils;

	public static MZSDK getInstance() {
		if (instance == null) {
			instance = new MZSDK();
		}
		return instance;
	}

	/**
	 * Set going by the game before it creates the plug-in.
	 */
	public void init(Activity context, SDKParams params, MZSDKListener listener) {
		this.context = context;
		this.params = params;
		this.listener = listener;
		this.phoneUtils = new PhoneUtils(context);
	}

	public SDKParams getSDKParams() {
		return params;
	}

	public int getAppID() {
		return params.getInt("MZ_APPID");
	}

	public String getAppKey() {
		return params.getString("MZ_APPKEY");
	}

	public int getSDKChannel() {
		return params.getInt("MZ_CHANNEL");
	}

	public String getSDKVersionCode() {
		return params.getString("MZ_SDK_VERSION");
	}

	/**
	 * The application's meta-data, empty when it has none.
	 */
	public Bundle getMetaData() {
		try {
			Bundle metaData = context.getPackageManager().getApplicationInfo(
					context.getPackageName(), PackageManager.GET_META_DATA).metaData;
			return metaData == null ? new Bundle() : metaData;
		} catch (PackageManager.NameNotFoundException e) {
			return new Bundle();
		}
	}

	public PhoneUtils getPhoneUtils() {
		return phoneUtils;
	}

	public void setActivityCallback(ActivityCallbackAdapter callback) {
		this.activityCallback = callback;
	}

	// Called by the game's activity; handed on to the plug-in's callback.
	public void onResume() {
		if (activityCallback != null) activityCallback.onResume();
	}

	public void onPause() {
		if (activityCallback != null) activityCallback.onPause();
	}

	public void onStop() {
		if (activityCallback != null) activityCallback.onStop();
	}

	public void onDestroy() {
		if (activityCallback != null) activityCallback.onDestroy();
	}

	// Results from the plug-in, handed on to the game.
	public void onInitSuccess(InitResult result) {
		listener.onInitSuccess(result);
	}

	public void onInitFail(int code, String msg) {
		listener.onInitFail(code, msg);
	}

	public void onLoginSuccess(String result) {
		listener.onLoginSuccess(result);
	}

	public void onLoginFail(int code, String msg) {
		listener.onLoginFail(code, msg);
	}

	public void onSwitchAccount(String result) {
		listener.onSwitchAccount(result);
	}

	public void onPaySuccess(PayResult result) {
		listener.onPaySuccess(result);
	}

	public void onPayFail(int code, String msg) {
		listener.onPayFail(code, msg);
	}
}
