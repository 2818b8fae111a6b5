/* Stand-in for the MZSDK framework, the program that loads this plug-in. */
package com.evletix.mzsdk.utils;

public class Arrays {
	public static boolean contain(String[] array, String value) {
		return java.util.Arrays.asList(array).contains(value);
	}
}
