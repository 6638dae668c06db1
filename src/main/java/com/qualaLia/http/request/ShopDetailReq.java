/*
 * Wraps one shopUserId in the exposed param object, which Gson serializes; the constructor does no
 * validation, so null or empty ids pass through.
 */
package com.qualaLia.http.request;

import com.google.gson.annotations.Expose;
import com.qualaLia.http.CommonRequest;

import java.io.Serializable;

/**
 * 通过用户id获取商户详细信息
 */
public class ShopDetailReq extends CommonRequest implements Serializable {

	@Expose
	public Param param;

	public ShopDetailReq(String shopUserId) {
		this.param = new Param(shopUserId);
	}

	class Param implements Serializable {

		@Expose
		public String shopUserId;

		public Param(String shopUserId) {
			this.shopUserId = shopUserId;
		}

	}

}
