/*
 * Wraps a single taskId string in the param object used to ask for one work order's details; the
 * value is passed through unchanged.
 */
package com.qualaLia.http.request;

import com.google.gson.annotations.Expose;
import com.qualaLia.http.CommonRequest;

import java.io.Serializable;

/**
 * 工匠工单 信息接口
 */
public class ShopWorkTaskInfoReq extends CommonRequest implements Serializable {

	@Expose
	public Param param;

	public ShopWorkTaskInfoReq(String taskId) {
		this.param = new Param(taskId);
	}

	class Param implements Serializable {

		@Expose
		String taskId;

		public Param(String taskId) {
			this.taskId = taskId;
		}

	}

}
