/*
 * Connects the MZSDK framework to BtGameSDKApi. It starts the channel SDK with the app id and key
 * from SDKParams, passes login, pay and exit on to it, and turns each callback into an MZSDK
 * success or failure call. One shared instance keeps state between calls: the activity, the uid,
 * token and username from login, and the role data from submitExtraData. initSDK must run first,
 * because login and exit use the activity it stores. pay uses the token and username that a
 * successful login stores, and it refuses to proceed until submitExtraData has supplied role data.
 */
package com.evletix.mzsdk.lehihi;

import android.app.Activity;
import android.os.Process;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.evletix.mzsdk.ActivityCallbackAdapter;
import com.evletix.mzsdk.InitResult;
import com.evletix.mzsdk.MZSDK;
import com.evletix.mzsdk.PayParams;
import com.evletix.mzsdk.PayResult;
import com.evletix.mzsdk.SDKParams;
import com.evletix.mzsdk.UserExtraData;
import com.evletix.mzsdk.utils.Base64;
import com.zqhy.sdk.callback.ExitCallBack;
import com.zqhy.sdk.callback.InitCallBack;
import com.zqhy.sdk.callback.LoginCallBack;
import com.zqhy.sdk.callback.PayCallBack;
import com.zqhy.sdk.callback.ReLoginCallBack;
import com.zqhy.sdk.platform.BtGameSDKApi;
import com.zqhy.sdk.ui.FloatWindowManager;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 乐嗨嗨SDK
 */
public class LEHIHISDK{

	private static final String TAG = LEHIHISDK.class.getSimpleName();
	
	/**
	 * Created lazily by getInstance and shared by every caller, so all fields below carry over
	 * from one call to the next.
	 */
	private static LEHIHISDK instance;
	
	private String strAppkey;
	private int appId;
	/**
	 * Stays 0 until parseSDKParams reads it; exit passes it to the channel SDK's exit dialog.
	 */
	private int screenori = 0;
	private Activity context;
	private String _token;
	private String _uid;
	private String _uname;
	private PayParams payParams;
	
	public static LEHIHISDK getInstance(){
		if(instance == null){
			instance =  new LEHIHISDK();
		}
		return instance;
	}
	
	private void parseSDKParams(SDKParams params){
		strAppkey = params.getString("appkey");
		// parseInt throws NumberFormatException on a non-numeric appid, which aborts initSDK
		// before the channel SDK is started.
		appId = Integer.parseInt(params.getString("appid"));
		screenori = params.getInt("screenori");
		Log.i(TAG,appId+""+screenori);
	}
	
	public void initSDK(final Activity context,SDKParams sdkParams){
		this.context = context;
		Log.i(TAG, "INITSDK");
		parseSDKParams(sdkParams);
		BtGameSDKApi.getInstance().setLogger(true);
		BtGameSDKApi.getInstance().setFloatWindowLogger(true);
		// The result arrives asynchronously through this callback; the relogin callback is
		// registered only after a successful init.
		BtGameSDKApi.getInstance().init(context, appId, strAppkey,new InitCallBack() {
			@Override
			public void onInitSuccess() {
				//注册重新登录的回调
				BtGameSDKApi.getInstance().registerReLoginCallBack(reLoginCallBack);
				MZSDK.getInstance().onInitSuccess(new InitResult(true));
			}
			@Override
			public void onInitFailure(String message) {
				Log.i(TAG, "初始化失败\n失败原因："+message);
				MZSDK.getInstance().onInitFail(-1, "msg="+message);
			}
		});
		// Registered right away, without waiting for init to finish, so the floating window
		// follows the activity lifecycle.
		MZSDK.getInstance().setActivityCallback(new ActivityCallbackAdapter(){
			@Override
			public void onResume() {
				super.onResume();
				// 设置SDK浮动按钮是否展示
				FloatWindowManager.getInstance(context.getApplicationContext()).showFloat();
			}
			
			@Override
			public void onStop() {
				super.onStop();
				FloatWindowManager.getInstance(context.getApplicationContext()).hideFloat();
			}

			@Override
			public void onDestroy() {
				super.onDestroy();
				FloatWindowManager.getInstance(context.getApplicationContext()).destroyFloat();
			}
			
			@Override
			public void onPause() {
				super.onPause();
				// Passing 0, 0 turns off the transition animation when the activity pauses.
				context.overridePendingTransition(0, 0);
			}
		});
	}
	
	/**
	 * A relogin started from the channel SDK's own UI reaches MZSDK as an account switch.
	 */
	ReLoginCallBack reLoginCallBack = new ReLoginCallBack() {
		@Override
		public void onReLogin() {
			MZSDK.getInstance().onSwitchAccount("succ");
		}
	};

	/**
	 * Stays null until submitExtraData is called; each later submission replaces it.
	 */
	private UserExtraData roleInfoData = null;
	/**
	 *游戏支付接口
	 */
	public void pay(final Activity context, final PayParams data){
		this.context = context;
		Log.i(TAG, "pay...start");
		if(roleInfoData == null){
			Toast.makeText(context, "缺少角色信息", Toast.LENGTH_LONG).show();
			MZSDK.getInstance().onPayFail(-1, "支付失败");
		}else {
			// Kept so that the success callback can copy the extension and product id and name
			// into the PayResult.
			payParams = data;
			com.zqhy.sdk.model.PayParams payParam = new com.zqhy.sdk.model.PayParams();
			// The order id travels in extendsinfo so that the channel SDK's order can be matched
			// to the game's order.
			payParam.extendsinfo = data.getOrderID();
			// These are null unless a login has succeeded first.
			payParam.username = _uname;
			payParam.token = _token;
			payParam.serverid = TextUtils.isEmpty(roleInfoData.getServerID()+"")?"1":roleInfoData.getServerID()+"";
			payParam.servername = roleInfoData.getServerName();
			payParam.role_id = roleInfoData.getRoleID();
			payParam.role_name = roleInfoData.getRoleName();
			payParam.product_name = data.getProductName();
			DecimalFormat dcf = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US));
			// Price is in cents: 1999 becomes "19.99" and then 19.99; 1000 becomes "10" and then
			// 10.0. The point is fixed so that parseFloat reads it in any locale.
			payParam.amount = Float.parseFloat(dcf.format(1.0f*data.getPrice()/100));
			BtGameSDKApi.getInstance().pay(context, payParam, new PayCallBack() {
				@Override
				public void onPaySuccess(String message) {
					PayResult result = new PayResult();
					if(payParams != null){
						result.setExtension(payParams.getExtension());
						result.setProductID(payParams.getProductId());
						result.setProductName(payParams.getProductName());
					}
					MZSDK.getInstance().onPaySuccess(result);
				}
				@Override
				public void onPayFailure(String message) {
					Log.i(TAG, "PAY FAIL");
					MZSDK.getInstance().onPayFail(-1, message);
				}
				@Override
				public void onPayCancel() {
					// Cancel is reported as -2 and failure as -1, the same codes that login uses.
					MZSDK.getInstance().onPayFail(-2, "pay cancel");
				}
			});
			Log.i(TAG, "pay...end");
		}

	}

	/**
	 * 登录接口
	 * 
	 */
	public void login(){
		Log.i(TAG, "start login...");
		BtGameSDKApi.getInstance().login(context, new LoginCallBack() {
			@Override
			public void onLoginSuccess(String uid, String username,
					String token) {
				_uid = uid;
				_token = token;
				_uname = username;
				// The credentials are stored before the result is reported, so that a pay started
				// from this callback can already use them.
				MZSDK.getInstance().onLoginSuccess(encodeLoginResult(uid, username, token));
			}
			@Override
			public void onLoginFailure(String message) {
				Log.i(TAG,"onLoginFailure message:"+message);
				// When the metadata has the key ZMSCREORIEN, a failure or cancel starts login
				// again instead of being reported to MZSDK.
				if(MZSDK.getInstance().getMetaData().containsKey("ZMSCREORIEN")){
                    login();
				}else {
					MZSDK.getInstance().onLoginFail(-1, message);
				}
			}
			@Override
			public void onLoginCancel() {
				Log.i(TAG,"onLoginCancel");
				if(MZSDK.getInstance().getMetaData().containsKey("ZMSCREORIEN")){
					login();
				}else{
					MZSDK.getInstance().onLoginFail(-2, "login cancel");
				}
			}
		});
	}

	/**
	 * Builds {"app":{appid,appkey,sdkid,zmuid},"sdk":{channlesdkver,accesstoken,uid,username}} and
	 * Base64-encodes its bytes, using the platform default charset. If a JSONException occurs, the
	 * empty result string is encoded instead.
	 */
	private String encodeLoginResult(String uid, String username, String token) {
		int sdkid = MZSDK.getInstance().getSDKChannel();
		int gameid = MZSDK.getInstance().getAppID();
		String appkey = MZSDK.getInstance().getAppKey();

		String result = "";
		try {
			JSONObject params = new JSONObject();
			JSONObject app_param = new JSONObject();
			app_param.put("appid", gameid);
			app_param.put("appkey", appkey);
			app_param.put("sdkid", sdkid);
			app_param.put("zmuid",MZSDK.getInstance().getPhoneUtils().makeZmUid());
			params.put("app", app_param);
			JSONObject sdk_param = new JSONObject();
			sdk_param.put("channlesdkver", MZSDK.getInstance().getSDKVersionCode());
			sdk_param.put("accesstoken", token);
			sdk_param.put("uid", uid);
			sdk_param.put("username", username);
			params.put("sdk", sdk_param);
			result = params.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return Base64.encode(result.getBytes());
	}

	/**
	 * 退出游戏
	 */
	public void exit() {
		// Shows the channel SDK's exit dialog. Only onExit ends the game, by finishing the
		// activity and then killing the process; continue and cancel only log.
		BtGameSDKApi.getInstance().exit(context, screenori, new ExitCallBack() {
			@Override
			public void onExit() {
				Log.i(TAG,"onExit");
				context.finish();
				Process.killProcess(Process.myPid());
			}

			@Override
			public void onContinueGame() {
				Log.i(TAG,"onContinueGame");
			}

			@Override
			public void onCancel() {
				Log.i(TAG,"onCancel");
			}
		}, null);
	}
	
	/**
	 *提交角色信息
	 */
	public void submitExtraData(UserExtraData extraData) {
		// The data is only stored here, for pay to use later; nothing is sent to the channel SDK.
		roleInfoData = extraData;
	}
}
