/*
 * Wraps an access token in an exposed param object, so a Gson-serialized body carries it nested
 * under the param field.
 */
package com.qualaLia.http.request;

import com.google.gson.annotations.Expose;
import com.qualaLia.http.CommonRequest;

import java.io.Serializable;

public class PushReq extends CommonRequest implements Serializable{
	
	@Expose
	public Param param;
	
	public PushReq(String accessToken) {
		this.param = new Param(accessToken);
	}

	class Param implements Serializable {

		@Expose
		public String accessToken;
		
		public Param(String accessToken) {
			this.accessToken = accessToken;
		}
	}

}
