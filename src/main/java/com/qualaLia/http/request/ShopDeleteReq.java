/*
 * Sends an array of shopping cart ids for deletion inside the exposed param object.
 */
package com.qualaLia.http.request;

import com.google.gson.annotations.Expose;
import com.qualaLia.http.CommonRequest;

import java.io.Serializable;

/**
 * 商品删除
 */
public class ShopDeleteReq extends CommonRequest implements Serializable {

	@Expose
	public Param param;

	public ShopDeleteReq(String[] shoppingCartIds) {
		this.param = new Param(shoppingCartIds);
	}

	class Param implements Serializable {

		@Expose
		public String[] shoppingCartIds;

		public Param(String[] shoppingCartIds) {
			// The array reference is stored, not copied, so changing the array before
			// serialization changes what is sent.
			this.shoppingCartIds = shoppingCartIds;
		}

	}

}
