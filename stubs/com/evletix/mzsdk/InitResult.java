/* Stand-in for the MZSDK framework, the program that loads this plug-in. */
package com.evletix.mzsdk;

public class InitResult {
	private final boolean success;

	public InitResult(boolean success) {
		this.success = success;
	}

	public boolean isSuccess() {
		return success;
	}
}
