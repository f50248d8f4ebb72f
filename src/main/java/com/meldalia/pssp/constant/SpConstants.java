/*
 * Public string constants; each one except SECRET holds a string equal to its own field name, so
 * the name and value can be read interchangeably.
 */
package com.meldalia.pssp.constant;

public class SpConstants {

	public static final String user_token = "user_token";
	public static final String consumerId = "consumerId";
	public static final String phone = "phone";
	public static final String open_flag = "open_flag";
	public static final String SECRET = "YOUR_SECRET";
	public static final String is_login = "is_login";


	public static final String history = "history";
	public static final String ys = "ys";
}
