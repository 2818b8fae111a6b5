/* Stand-in for the MZSDK framework, the program that loads this plug-in. */
package com.evletix.mzsdk;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class PhoneUtils {

	private final Context context;

	PhoneUtils(Context context) {
		this.context = context.getApplicationContext();
	}

	/**
	 * An id of this install: made on the first call and kept in the app's preferences.
	 */
	public String makeZmUid() {
		SharedPreferences prefs = context.getSharedPreferences("mzsdk", Context.MODE_PRIVATE);
		String zmuid = prefs.getString("zmuid", null);
		if (zmuid == null) {
			zmuid = UUID.randomUUID().toString();
			prefs.edit().putString("zmuid", zmuid).apply();
		}
		return zmuid;
	}
}
