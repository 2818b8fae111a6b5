/*
 * Adapts the MZSDK user interface to LEHIHISDK. Creating an instance starts the channel SDK with
 * the framework's SDK params, and login, exit and submitExtraData pass through to the shared
 * LEHIHISDK instance.
 */
package com.evletix.mzsdk.lehihi;

import android.app.Activity;
import android.util.Log;

import com.evletix.mzsdk.MZSDK;
import com.evletix.mzsdk.MZUserAdapter;
import com.evletix.mzsdk.UserExtraData;
import com.evletix.mzsdk.utils.Arrays;

public class LEHIHIUser extends MZUserAdapter {
	private Activity context;

	/**
	 * isSupportMethod returns true only for these three names.
	 */
	private String[] supportedMethods = new String[] { "login","exit", "submitExtraData" };
	
	public LEHIHIUser(Activity context) {
		this.context = context;
		LEHIHISDK.getInstance().initSDK(context, MZSDK.getInstance().getSDKParams());
	}

	@Override
	public boolean isSupportMethod(String method) {
		return Arrays.contain(supportedMethods, method);
	}
	
	@Override
	public void login() {
		Log.d("YYH", "CALL LOGIN");
		LEHIHISDK.getInstance().login();
	}


	@Override
	public void exit() {
		LEHIHISDK.getInstance().exit();
	}
	
	@Override
	public void submitExtraData(UserExtraData data) {
		LEHIHISDK.getInstance().submitExtraData(data);
	}
}
