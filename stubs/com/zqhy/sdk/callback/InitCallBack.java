/* Stand-in for the 乐嗨嗨 platform SDK: no server, no screens. */
package com.zqhy.sdk.callback;

public interface InitCallBack {
	void onInitSuccess();

	void onInitFailure(String message);
}
