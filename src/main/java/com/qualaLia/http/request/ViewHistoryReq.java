/*
 * Asks for one page of browsing history, carrying a page size and lastSequence in the exposed
 * param object.
 */
package com.qualaLia.http.request;

import com.google.gson.annotations.Expose;
import com.qualaLia.http.CommonRequest;

import java.io.Serializable;

/**
 * 浏览记录
 */
public class ViewHistoryReq extends CommonRequest implements Serializable {
	
	@Expose
	public Param param;
	
	public ViewHistoryReq(int pageSize, long lastSequence) {
		this.param = new Param(pageSize, lastSequence);
	}
	
	class Param implements Serializable {
		
		@Expose
		public int pageSize;
		
		@Expose
		public long lastSequence;
		
		/**
		 * Both values are copied unchanged, so a pageSize of 0 is not replaced with a default.
		 */
		public Param(int pageSize, long lastSequence) {
			this.pageSize = pageSize;
			this.lastSequence = lastSequence;
		}
		
	}
	
}
