/* Stand-in for the 乐嗨嗨 platform SDK: no server, no screens. */
package com.zqhy.sdk.callback;

public interface LoginCallBack {
	void onLoginSuccess(String uid, String username, String token);

	void onLoginFailure(String message);

	void onLoginCancel();
}
