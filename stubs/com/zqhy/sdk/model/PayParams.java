/* Stand-in for the 乐嗨嗨 platform SDK: no server, no screens. */
package com.zqhy.sdk.model;

/**
 * An order for the platform; amount is in yuan.
 */
public class PayParams {
	public String extendsinfo;
	public String username;
	public String token;
	public String serverid;
	public String servername;
	public String role_id;
	public String role_name;
	public String product_name;
	public float amount;
}
