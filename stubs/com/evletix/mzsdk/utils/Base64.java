/* Stand-in for the MZSDK framework, the program that loads this plug-in. */
package com.evletix.mzsdk.utils;

public class Base64 {
	public static String encode(byte[] data) {
		return java.util.Base64.getEncoder().encodeToString(data);
	}
}
