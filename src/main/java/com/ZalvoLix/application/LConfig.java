/*
 * Shared constants: the default session key name and two timeout values.
 */
package com.ZalvoLix.application;

public class LConfig {

	public static final String SESSION_KEY = "SESSIONID";

	public static final int REQUEST_TIMEOUT = 30000;

	public static final int SO_TIMEOUT = 30000;

}
