/*
 * Base response type holding the server's status object, with string constants for the success,
 * no-data, invalid-session and expired-session codes; toString shows only base.
 */
package com.qualaLia.http;

import com.google.gson.annotations.Expose;
import com.qualaLia.entity.BaseBean;

import java.io.Serializable;

public class CommonResponse implements Serializable {
	@Expose
	public BaseBean base;
	/*** 业务处理成功 */
	public static final String STATUS_OK = "000000";
	/** 无数据返回 */
	public static final String STATUS_NO_DATA = "000003";
	/*** session 失效 */
	public static final String TOKEN_STATE_INVALID = "100003";
	/*** session 过期 */
	public static final String TOKEN_STATE_EXPIRE = "100004";

	@Override
	public String toString() {
		return "CommonResponse [base=" + base + "]";
	}

}
