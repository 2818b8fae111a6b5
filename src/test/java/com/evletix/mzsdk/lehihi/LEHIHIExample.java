/*
 * Drives one whole session of the LEHIHI plug-in under Robolectric and prints what each step
 * yields, labelled by job number. MZSDK is set up first, with a listener that prints every result.
 * LEHIHIUser is then created, and the player is played by calling the callbacks BtGameSDKApi kept
 * from the plug-in's login, relogin and exit calls. Login must be answered before the role is
 * submitted and the order paid, because pay sends the username and token from that login.
 * Life-cycle calls go through MZSDK to the callback the plug-in registered.
 */
package com.evletix.mzsdk.lehihi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.evletix.mzsdk.InitResult;
import com.evletix.mzsdk.MZSDK;
import com.evletix.mzsdk.MZSDKListener;
import com.evletix.mzsdk.PayParams;
import com.evletix.mzsdk.PayResult;
import com.evletix.mzsdk.SDKParams;
import com.evletix.mzsdk.UserExtraData;
import com.zqhy.sdk.platform.BtGameSDKApi;
import com.zqhy.sdk.ui.FloatWindowManager;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Plays the framework's and the game's part: run by the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class LEHIHIExample {

	@Test
	public void run() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// appid, appkey and screenori are read by the plug-in; MZSDK reads MZ_APPID and MZ_CHANNEL
		// with Integer.parseInt, so those two must be whole numbers.
		Map<String, String> values = new HashMap<String, String>();
		values.put("appid", "1001");
		values.put("appkey", "lhh-key");
		values.put("screenori", "0");
		values.put("MZ_APPID", "77");
		values.put("MZ_APPKEY", "mz-key");
		values.put("MZ_CHANNEL", "12");
		values.put("MZ_SDK_VERSION", "1.0.0");
		MZSDK.getInstance().init(activity, new SDKParams(values), new MZSDKListener() {
			public void onInitSuccess(InitResult result) {
				print("init success " + result.isSuccess());
			}

			public void onInitFail(int code, String msg) {
				print("init fail " + code + " " + msg);
			}

			public void onLoginSuccess(String result) {
				print("login success " + result);
			}

			public void onLoginFail(int code, String msg) {
				print("login fail " + code + " " + msg);
			}

			public void onSwitchAccount(String result) {
				print("switch account " + result);
			}

			public void onPaySuccess(PayResult result) {
				print("pay success " + result.getProductName());
			}

			public void onPayFail(int code, String msg) {
				print("pay fail " + code + " " + msg);
			}
		});

		print("job 1, init:");
		// Making LEHIHIUser initialises the platform, so the init line prints here, under the job
		// 1 heading.
		LEHIHIUser user = new LEHIHIUser(activity);
		// getInstance keys on the application context, so this is the same button the plug-in
		// shows and hides.
		FloatWindowManager floatButton = FloatWindowManager.getInstance(activity);

		MZSDK.getInstance().onResume();
		print("job 7, resume: float shown " + floatButton.isShown());

		print("job 6, isSupportMethod: login " + user.isSupportMethod("login") + ", pay "
				+ user.isSupportMethod("pay"));

		print("job 2, login answered by the player:");
		user.login();
		// Answers as the player would, through the LoginCallBack that BtGameSDKApi kept from the
		// plug-in's login call.
		BtGameSDKApi.getInstance().getLoginCallBack().onLoginSuccess("u42", "player", "tok42");

		print("job 4, role data and pay:");
		UserExtraData role = new UserExtraData();
		role.setServerID(3);
		role.setServerName("S3");
		role.setRoleID("r7");
		role.setRoleName("Hero");
		user.submitExtraData(role);
		PayParams order = new PayParams();
		order.setOrderID("order-1");
		order.setProductId("gem60");
		order.setProductName("60 gems");
		order.setPrice(1999);
		// The price is in cents, so 1999 reaches the platform as 19.99; setPaying was never
		// called, so the platform answers unpaid.
		LEHIHISDK.getInstance().pay(activity, order);
		print("  platform got amount " + BtGameSDKApi.getInstance().getPayParams().amount);

		print("job 3, relogin:");
		BtGameSDKApi.getInstance().getReLoginCallBack().onReLogin();

		print("job 5, exit answered \"exit\":");
		// exit only hands an ExitCallBack to the platform; the activity finishes when onExit is
		// called on it.
		user.exit();
		BtGameSDKApi.getInstance().getExitCallBack().onExit();
		print("  activity finishing " + activity.isFinishing());

		MZSDK.getInstance().onPause();
		print("job 7, pause: enter animation "
				+ shadowOf(activity).getPendingTransitionEnterAnimationResourceId());
		MZSDK.getInstance().onStop();
		print("job 7, stop: float shown " + floatButton.isShown());
		MZSDK.getInstance().onDestroy();
		print("job 7, destroy: float destroyed " + floatButton.isDestroyed());
	}

	private static void print(String line) {
		System.out.println(line);
	}
}
