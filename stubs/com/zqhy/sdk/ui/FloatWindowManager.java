/* Stand-in for the 乐嗨嗨 platform SDK: no server, no screens. */
package com.zqhy.sdk.ui;

import android.content.Context;

/**
 * The platform's float button, one per application. Draws nothing; keeps its state.
 */
public class FloatWindowManager {

	private static FloatWindowManager instance;

	private final Context context;
	private boolean shown;
	private boolean destroyed;

	private FloatWindowManager(Context context) {
		this.context = context;
	}

	public static FloatWindowManager getInstance(Context context) {
		Context app = context.getApplicationContext();
		if (instance == null || instance.context != app) {
			instance = new FloatWindowManager(app);
		}
		return instance;
	}

	public void showFloat() {
		shown = true;
		destroyed = false;
	}

	public void hideFloat() {
		shown = false;
	}

	public void destroyFloat() {
		shown = false;
		destroyed = true;
	}

	public boolean isShown() {
		return shown;
	}

	public boolean isDestroyed() {
		return destroyed;
	}
}
