/* Stand-in for the MZSDK framework, the program that loads this plug-in. */
package com.evletix.mzsdk;

import java.util.Map;

/**
 * The game's params, each kept as a string.
 */
public class SDKParams {
	private final Map<String, String> values;

	public SDKParams(Map<String, String> values) {
		this.values = values;
	}

	public String getString(String key) {
		return values.get(key);
	}

	public int getInt(String key) {
		return Integer.parseInt(values.get(key));
	}
}
