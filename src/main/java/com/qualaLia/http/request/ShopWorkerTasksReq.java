/*
 * Builds a paged work-order query from a page size, lastSequence, an int type, a keyword and a
 * user id. The values are copied in order into the exposed param object.
 */
package com.qualaLia.http.request;

import com.google.gson.annotations.Expose;
import com.qualaLia.http.CommonRequest;

import java.io.Serializable;

/**
 * 工匠工单 分页查询接口
 */
public class ShopWorkerTasksReq extends CommonRequest implements Serializable {
	
	@Expose
	public Param param;
	
	public ShopWorkerTasksReq(int pageSize, long lastSequence, int type, String keyWord, String userId) {
		this.param = new Param(pageSize, lastSequence, type, keyWord, userId);
	}
	
	class Param implements Serializable {
		
		/**
		 * Unlike WorkerTasksReq, this query carries a userId and no province, city or county
		 * fields.
		 */
		public Param(int pageSize, long lastSequence, int type, String keyWord, String userId) {
			this.pageSize = pageSize;
			this.lastSequence = lastSequence;
			this.type = type;
			this.keyWord = keyWord;
			this.userId = userId;
		}
		
		@Expose
		int pageSize;
		
		@Expose
		long lastSequence;
		
		@Expose
		int type;
		
		@Expose
		String keyWord;
		
		@Expose
		String userId;
		
	}
	
}
