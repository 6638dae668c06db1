/*
 * Builds a request whose exposed param object holds one id string, passed through as given with no
 * check for null or empty.
 */
package com.qualaLia.http.request;

import com.google.gson.annotations.Expose;
import com.qualaLia.http.CommonRequest;

import java.io.Serializable;

public class QueryNewsDetailReq extends CommonRequest implements Serializable{
	
	@Expose
	public Param param;

	public QueryNewsDetailReq(String id) {
		this.param = new Param(id);
	}

	class Param implements Serializable {

		@Expose
		public String id;
		
		public Param(String id) {
			this.id = id;
		}
	}
	
	
}
