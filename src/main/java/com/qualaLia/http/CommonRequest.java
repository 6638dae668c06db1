/*
 * Request base whose constructor creates and initialises a BaseBean, exposed for Gson.
 */
package com.qualaLia.http;

import com.google.gson.annotations.Expose;
import com.qualaLia.entity.BaseBean;

public class CommonRequest {
	@Expose
	public BaseBean base;

	public CommonRequest() {
		base = new BaseBean();
		base.init();
	}
}
