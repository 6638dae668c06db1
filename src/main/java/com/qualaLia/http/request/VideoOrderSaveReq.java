/*
 * Describes a video purchase as one exposed param object: video id, name, image, lesson count,
 * author and two prices.
 */
package com.qualaLia.http.request;

import com.google.gson.annotations.Expose;
import com.qualaLia.http.CommonRequest;

import java.io.Serializable;

/**
 * 视频支付
 */
public class VideoOrderSaveReq extends CommonRequest implements Serializable {
	
	@Expose
	public Param param;
	
	/**
	 * The amount and realAmount are separate doubles taken as given. Nothing here derives one from
	 * the other or rounds to cents.
	 */
	public VideoOrderSaveReq(String videoId, String name, String image, int lessonNum, String author, double amount, double realAmount) {
		this.param = new Param(videoId, name, image, lessonNum, author, amount, realAmount);
	}
	
	class Param implements Serializable {
		
		@Expose
		String videoId;
		
		@Expose
		String name;
		
		@Expose
		String image;
		
		@Expose
		int lessonNum;
		
		@Expose
		String author;
		
		@Expose
		double amount;
		
		@Expose
		double realAmount;
		
		public Param(String videoId, String name, String image, int lessonNum, String author, double amount, double realAmount) {
			this.videoId = videoId;
			this.name = name;
			this.image = image;
			this.lessonNum = lessonNum;
			this.author = author;
			this.amount = amount;
			this.realAmount = realAmount;
		}
		
	}
	
}
