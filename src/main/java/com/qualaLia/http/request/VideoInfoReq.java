/*
 * Wraps one videoId string in the param object that Gson serializes; the constructor stores it
 * without checking for null or empty.
 */
package com.qualaLia.http.request;

import com.google.gson.annotations.Expose;
import com.qualaLia.http.CommonRequest;

import java.io.Serializable;

/**
 * 获取视频详情
 */
public class VideoInfoReq extends CommonRequest implements Serializable {

	@Expose
	public Param param;

	public VideoInfoReq(String videoId) {
		this.param = new Param(videoId);
	}

	class Param implements Serializable {

		@Expose
		public String videoId;

		public Param(String videoId) {
			this.videoId = videoId;
		}

	}

}
