/* Stand-in for the MZSDK framework, the program that loads this plug-in. */
package com.evletix.mzsdk;

/**
 * The base of a channel's user plug-in.
 */
public abstract class MZUserAdapter {
	public abstract boolean isSupportMethod(String method);

	public abstract void login();

	public abstract void exit();

	public abstract void submitExtraData(UserExtraData data);
}
