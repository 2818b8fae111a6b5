/*
 * Checks the LEHIHI plug-in against MZSDK and BtGameSDKApi under Robolectric, one behaviour per
 * test. setUp starts MZSDK with a listener that records each result as a string in heard, so a
 * test can compare the whole sequence of reports, with init first. BtGameSDKApi, MZSDK and
 * LEHIHISDK are singletons that outlive a test, so setUp clears the role and tearDown restores
 * paying and the default locale. The platform's answers are given by calling the callbacks
 * BtGameSDKApi kept, as a player would.
 */
package com.evletix.mzsdk.lehihi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Process;

import com.evletix.mzsdk.InitResult;
import com.evletix.mzsdk.MZSDK;
import com.evletix.mzsdk.MZSDKListener;
import com.evletix.mzsdk.PayParams;
import com.evletix.mzsdk.PayResult;
import com.evletix.mzsdk.SDKParams;
import com.evletix.mzsdk.UserExtraData;
import com.zqhy.sdk.callback.LoginCallBack;
import com.zqhy.sdk.platform.BtGameSDKApi;
import com.zqhy.sdk.ui.FloatWindowManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LEHIHIUserTest {

	/**
	 * One entry per listener call, in order; failures read "kind code msg".
	 */
	private final List<String> heard = new ArrayList<String>();
	/**
	 * SDKParams holds this very map, so a put after setUp changes what the plug-in reads next.
	 */
	private final Map<String, String> values = new HashMap<String, String>();
	private Activity activity;
	private BtGameSDKApi platform = BtGameSDKApi.getInstance();

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		values.put("appid", "1001");
		values.put("appkey", "lhh-key");
		values.put("screenori", "1");
		values.put("MZ_APPID", "77");
		values.put("MZ_APPKEY", "mz-key");
		values.put("MZ_CHANNEL", "12");
		values.put("MZ_SDK_VERSION", "2.1");
		MZSDK.getInstance().init(activity, new SDKParams(values), new MZSDKListener() {
			public void onInitSuccess(InitResult result) {
				heard.add("init " + result.isSuccess());
			}

			public void onInitFail(int code, String msg) {
				heard.add("init " + code + " " + msg);
			}

			public void onLoginSuccess(String result) {
				heard.add("login " + result);
			}

			public void onLoginFail(int code, String msg) {
				heard.add("login " + code + " " + msg);
			}

			public void onSwitchAccount(String result) {
				heard.add("switch " + result);
			}

			public void onPaySuccess(PayResult result) {
				heard.add("pay " + result.getExtension() + " " + result.getProductID() + " "
						+ result.getProductName());
			}

			public void onPayFail(int code, String msg) {
				heard.add("pay " + code + " " + msg);
			}
		});
		// LEHIHISDK is shared across tests, so a role from an earlier test would still be there;
		// payWithoutRoleFailsWithoutPlatform relies on starting with none.
		LEHIHISDK.getInstance().submitExtraData(null);
	}

	@After
	public void tearDown() {
		// Both settings are global and would otherwise change the results of the next test.
		platform.setPaying(false);
		Locale.setDefault(Locale.US);
	}

	/**
	 * Logs in as u42, player and tok42, then clears heard so the caller sees only what follows.
	 */
	private LEHIHIUser startWithLogin() {
		LEHIHIUser user = new LEHIHIUser(activity);
		user.login();
		platform.getLoginCallBack().onLoginSuccess("u42", "player", "tok42");
		heard.clear();
		return user;
	}

	/**
	 * Puts key with the value "1" into the application's meta-data, which MZSDK.getMetaData reads.
	 */
	private void setMetaData(String key) {
		Bundle metaData = new Bundle();
		metaData.putString(key, "1");
		shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(
				activity.getPackageName()).applicationInfo.metaData = metaData;
	}

	@Test
	public void initReportsSuccessOrPlatformMessage() {
		new LEHIHIUser(activity);
		assertEquals("[init true]", heard.toString());

		heard.clear();
		// The next LEHIHIUser reads appid 0, and BtGameSDKApi.init fails for any appid of 0 or
		// less; the message comes back with code -1 and a "msg=" prefix.
		values.put("appid", "0");
		new LEHIHIUser(activity);
		assertEquals("[init -1 msg=bad appid: 0]", heard.toString());
	}

	@Test
	public void loginSuccessReachesMZSDKAsBase64Json() throws Exception {
		new LEHIHIUser(activity).login();
		platform.getLoginCallBack().onLoginSuccess("u42", "player", "tok42");

		// Index 1, since index 0 is the init report; the "login " prefix is cut off before Base64
		// decoding.
		String line = heard.get(1);
		JSONObject json = new JSONObject(new String(
				java.util.Base64.getDecoder().decode(line.substring("login ".length())), "UTF-8"));
		JSONObject app = json.getJSONObject("app");
		assertEquals(77, app.getInt("appid"));
		assertEquals("mz-key", app.getString("appkey"));
		assertEquals(12, app.getInt("sdkid"));
		// makeZmUid keeps its id in preferences, so calling it again gives the id the plug-in
		// sent.
		assertEquals(MZSDK.getInstance().getPhoneUtils().makeZmUid(), app.getString("zmuid"));
		JSONObject sdk = json.getJSONObject("sdk");
		assertEquals("2.1", sdk.getString("channlesdkver"));
		assertEquals("tok42", sdk.getString("accesstoken"));
		assertEquals("u42", sdk.getString("uid"));
		assertEquals("player", sdk.getString("username"));
	}

	@Test
	public void loginFailureAndCancelReachMZSDK() {
		new LEHIHIUser(activity).login();
		platform.getLoginCallBack().onLoginFailure("no network");
		platform.getLoginCallBack().onLoginCancel();
		// A failure reports code -1 with the platform's message, and a cancel reports -2.
		assertEquals("[init true, login -1 no network, login -2 login cancel]", heard.toString());
	}

	@Test
	public void loginFailureAndCancelReopenLoginWithZMSCREORIEN() {
		// With ZMSCREORIEN in the meta-data, a failure or a cancel reaches no listener; instead
		// login starts again, which shows as a new LoginCallBack held by the platform.
		setMetaData("ZMSCREORIEN");
		new LEHIHIUser(activity).login();
		LoginCallBack first = platform.getLoginCallBack();
		first.onLoginFailure("no network");
		LoginCallBack second = platform.getLoginCallBack();
		assertNotSame(first, second);
		second.onLoginCancel();
		assertNotSame(second, platform.getLoginCallBack());
		assertEquals("[init true]", heard.toString());
	}

	@Test
	public void reloginReachesMZSDKAsSwitchAccount() {
		new LEHIHIUser(activity);
		platform.getReLoginCallBack().onReLogin();
		assertEquals("[init true, switch succ]", heard.toString());
	}

	private PayParams order(int price) {
		PayParams order = new PayParams();
		order.setOrderID("order-1");
		order.setProductId("gem60");
		order.setProductName("60 gems");
		order.setExtension("ext-9");
		order.setPrice(price);
		return order;
	}

	@Test
	public void payWithoutRoleFailsWithoutPlatform() {
		new LEHIHIUser(activity);
		heard.clear();
		// Only pay sets payParams, so finding the same object afterwards shows the order never
		// reached the platform.
		com.zqhy.sdk.model.PayParams before = platform.getPayParams();
		LEHIHISDK.getInstance().pay(activity, order(1999));
		assertEquals("缺少角色信息", ShadowToast.getTextOfLatestToast());
		assertEquals("[pay -1 支付失败]", heard.toString());
		assertSame(before, platform.getPayParams());
	}

	@Test
	public void payHandsOrderToPlatformAndReportsUnpaid() {
		LEHIHIUser user = startWithLogin();
		UserExtraData role = new UserExtraData();
		role.setServerID(3);
		role.setServerName("S3");
		role.setRoleID("r7");
		role.setRoleName("Hero");
		user.submitExtraData(role);
		LEHIHISDK.getInstance().pay(activity, order(1999));

		com.zqhy.sdk.model.PayParams sent = platform.getPayParams();
		// The username and token come from the login in startWithLogin, and the int server id 3 is
		// sent as "3".
		assertEquals("order-1", sent.extendsinfo);
		assertEquals("player", sent.username);
		assertEquals("tok42", sent.token);
		assertEquals("3", sent.serverid);
		assertEquals("S3", sent.servername);
		assertEquals("r7", sent.role_id);
		assertEquals("Hero", sent.role_name);
		assertEquals("60 gems", sent.product_name);
		// 1999 cents becomes 19.99; with paying off, the platform's "unpaid" reaches the game with
		// code -1.
		assertEquals(19.99f, sent.amount, 0f);
		assertEquals("[pay -1 unpaid]", heard.toString());

		// A comma decimal separator must not break the amount.
		Locale.setDefault(Locale.GERMANY);
		LEHIHISDK.getInstance().pay(activity, order(1999));
		assertEquals(19.99f, platform.getPayParams().amount, 0f);
	}

	@Test
	public void paidOrderReachesMZSDKWithItsFields() {
		LEHIHIUser user = startWithLogin();
		// An empty role is still enough for the order to reach the platform.
		user.submitExtraData(new UserExtraData());
		platform.setPaying(true);
		LEHIHISDK.getInstance().pay(activity, order(1000));
		assertEquals(10.0f, platform.getPayParams().amount, 0f);
		// The PayResult carries the order's extension, product id and name; 1000 cents went as
		// 10.0.
		assertEquals("[pay ext-9 gem60 60 gems]", heard.toString());
	}

	@Test
	public void exitFinishesOnlyOnExit() {
		LEHIHIUser user = new LEHIHIUser(activity);
		user.exit();
		// Continuing and cancelling leave the activity running; only onExit finishes it and kills
		// the process.
		platform.getExitCallBack().onContinueGame();
		platform.getExitCallBack().onCancel();
		assertFalse(activity.isFinishing());
		platform.getExitCallBack().onExit();
		assertTrue(activity.isFinishing());
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}

	@Test
	public void isSupportMethodKnowsOnlyThree() {
		LEHIHIUser user = new LEHIHIUser(activity);
		assertTrue(user.isSupportMethod("login"));
		assertTrue(user.isSupportMethod("exit"));
		assertTrue(user.isSupportMethod("submitExtraData"));
		assertFalse(user.isSupportMethod("pay"));
	}

	@Test
	public void floatButtonFollowsActivity() {
		new LEHIHIUser(activity);
		FloatWindowManager floatButton = FloatWindowManager.getInstance(activity);
		// Resume shows the button, stop hides it, destroy destroys it, and pause leaves a pending
		// enter animation of 0.
		MZSDK.getInstance().onResume();
		assertTrue(floatButton.isShown());
		MZSDK.getInstance().onPause();
		assertEquals(0, shadowOf(activity).getPendingTransitionEnterAnimationResourceId());
		MZSDK.getInstance().onStop();
		assertFalse(floatButton.isShown());
		MZSDK.getInstance().onDestroy();
		assertTrue(floatButton.isDestroyed());
	}
}
