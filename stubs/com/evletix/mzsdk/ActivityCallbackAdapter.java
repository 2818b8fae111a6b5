/* Stand-in for the MZSDK framework, the program that loads this plug-in. */
package com.evletix.mzsdk;

/**
 * Hears the game activity's life cycle; each method does nothing until overridden.
 */
public class ActivityCallbackAdapter {
	public void onResume() {
	}

	public void onPause() {
	}

	public void onStop() {
	}

	public void onDestroy() {
	}
}
