/*
 * Requests balance account records with one long, lastRecordDate, stored in the exposed param
 * object as passed; no unit or range is checked here.
 */
package com.qualaLia.http.request;

import com.google.gson.annotations.Expose;
import com.qualaLia.http.CommonRequest;

import java.io.Serializable;

/**
 * 余额账户流水
 */
public class UserBalanRecoListReq extends CommonRequest implements Serializable {

	@Expose
	public Param param;

	public UserBalanRecoListReq(long lastRecordDate) {
		this.param = new Param(lastRecordDate);
	}

	class Param implements Serializable {

		@Expose
		public long lastRecordDate;

		public Param(long lastRecordDate) {
			this.lastRecordDate = lastRecordDate;
		}

	}

}
