/*
 * Builds a paged work-order search filtered by province, city and county, with a page size,
 * lastSequence, an int type and a keyword, all in the exposed param object.
 */
package com.qualaLia.http.request;

import com.google.gson.annotations.Expose;
import com.qualaLia.http.CommonRequest;

import java.io.Serializable;

/**
 * 工单查询
 */
public class WorkerTasksReq extends CommonRequest implements Serializable {

	@Expose
	public Param param;

	/**
	 * Location strings pass through unchanged: an empty county is sent as an empty string, while
	 * null stays null and Gson omits it by default.
	 */
	public WorkerTasksReq(String province, String city, String county, int pageSize, long lastSequence, int type, String keyWord) {
		this.param = new Param(province, city, county, pageSize, lastSequence, type, keyWord);
	}

	class Param implements Serializable {

		@Expose
		String province;

		@Expose
		String city;

		@Expose
		String county;

		@Expose
		int pageSize;

		@Expose
		long lastSequence;

		@Expose
		int type;

		@Expose
		String keyWord;

		public Param(String province, String city, String county, int pageSize, long lastSequence, int type, String keyWord) {
			this.province = province;
			this.city = city;
			this.county = county;
			this.pageSize = pageSize;
			this.lastSequence = lastSequence;
			this.type = type;
			this.keyWord = keyWord;
		}

	}

}
