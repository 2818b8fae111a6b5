/* Stand-in for the MZSDK framework, the program that loads this plug-in. */
package com.evletix.mzsdk;

/**
 * The game's side: hears each result the plug-in reports.
 */
public interface MZSDKListener {
	void onInitSuccess(InitResult result);

	void onInitFail(int code, String msg);

	void onLoginSuccess(String result);

	void onLoginFail(int code, String msg);

	void onSwitchAccount(String result);

	void onPaySuccess(PayResult result);

	void onPayFail(int code, String msg);
}
