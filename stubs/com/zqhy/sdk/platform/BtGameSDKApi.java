/* Stand-in for the 乐嗨嗨 platform SDK: no server, no screens. */
package com.zqhy.sdk.platform;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.zqhy.sdk.callback.ExitCallBack;
import com.zqhy.sdk.callback.InitCallBack;
import com.zqhy.sdk.callback.LoginCallBack;
import com.zqhy.sdk.callback.PayCallBack;
import com.zqhy.sdk.callback.ReLoginCallBack;
import com.zqhy.sdk.model.PayParams;

/**
 * The platform's entry. Login, relogin and exit keep their callback: the player's answer on
 * the platform's screens comes from whoever plays the player, through it. Pay answers unpaid
 * unless a test has called setPaying(true).
 */
public class BtGameSDKApi {

	private static final String TAG = "BtGameSDKApi";
	private static BtGameSDKApi instance;

	private boolean logger;
	private boolean paying;
	private ReLoginCallBack reLoginCallBack;
	private LoginCallBack loginCallBack;
	private ExitCallBack exitCallBack;
	private PayParams payParams;

	public static BtGameSDKApi getInstance() {
		if (instance == null) {
			instance = new BtGameSDKApi();
		}
		return instance;
	}

	public void setLogger(boolean logger) {
		this.logger = logger;
	}

	public void setFloatWindowLogger(boolean floatWindowLogger) {
		// The float button here draws nothing, so has nothing to log.
	}

	public void init(Context context, int appId, String appKey, InitCallBack callBack) {
		log("init " + appId);
		if (appId <= 0) {
			callBack.onInitFailure("bad appid: " + appId);
		} else if (TextUtils.isEmpty(appKey)) {
			callBack.onInitFailure("bad appkey: " + appKey);
		} else {
			callBack.onInitSuccess();
		}
	}

	public void registerReLoginCallBack(ReLoginCallBack callBack) {
		reLoginCallBack = callBack;
	}

	public void login(Context context, LoginCallBack callBack) {
		log("login");
		loginCallBack = callBack;
	}

	public void exit(Activity activity, int screenori, ExitCallBack callBack, Object extra) {
		log("exit " + screenori);
		exitCallBack = callBack;
	}

	public void pay(Activity activity, PayParams params, PayCallBack callBack) {
		log("pay " + params.amount);
		payParams = params;
		if (paying) {
			callBack.onPaySuccess("paid " + params.amount);
		} else {
			callBack.onPayFailure("unpaid");
		}
	}

	/**
	 * For tests only: lets pay succeed.
	 */
	public void setPaying(boolean paying) {
		this.paying = paying;
	}

	public ReLoginCallBack getReLoginCallBack() {
		return reLoginCallBack;
	}

	public LoginCallBack getLoginCallBack() {
		return loginCallBack;
	}

	public ExitCallBack getExitCallBack() {
		return exitCallBack;
	}

	public PayParams getPayParams() {
		return payParams;
	}

	private void log(String message) {
		if (logger) {
			Log.d(TAG, message);
		}
	}
}
