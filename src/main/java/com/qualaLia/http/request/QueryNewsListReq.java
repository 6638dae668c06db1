/*
 * Packs a news list query into one param object: an int action, two long dates and a channel id,
 * each stored exactly as passed.
 */
package com.qualaLia.http.request;

import com.google.gson.annotations.Expose;
import com.qualaLia.http.CommonRequest;

import java.io.Serializable;

/**
 * 新闻列表查询参数
 */
public class QueryNewsListReq extends CommonRequest implements Serializable{
	
	@Expose
	public Param param;

	public QueryNewsListReq( int action, long maxDate, long minDate, String channelId) {
		this.param = new Param(action, maxDate, minDate, channelId);
	}
	
	class Param implements Serializable {

		@Expose
		int action;
		
		@Expose
		long maxDate;
		
		@Expose
		long minDate;
		
		@Expose
		String channelId;
		
		public Param(int action, long maxDate, long minDate, String channelId) {
			this.action = action;
			this.maxDate = maxDate;
			this.minDate = minDate;
			this.channelId = channelId;
		}
	}
	
}
