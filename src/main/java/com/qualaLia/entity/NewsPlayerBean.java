/*
 * Mutable holder for one player entry: user id, title, image, pull address, three counters and a
 * sequence number, reached only through plain getters and setters. No method checks or derives any
 * value.
 */
package com.qualaLia.entity;

public class NewsPlayerBean {
	private String userId;
	private String title;
	private String image;
	private String pullAddress;
	/**
	 * The int counters default to 0 and the sequence to 0L until a setter or deserialization
	 * assigns them.
	 */
	private int viewCount;
	private int rewardCount;
	private int praiseCount;
	private long sequence;
	
	public String getUserId() {
		return userId;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getImage() {
		return image;
	}
	public void setImage(String image) {
		this.image = image;
	}
	public String getPullAddress() {
		return pullAddress;
	}
	public void setPullAddress(String pullAddress) {
		this.pullAddress = pullAddress;
	}
	public int getViewCount() {
		return viewCount;
	}
	public void setViewCount(int viewCount) {
		this.viewCount = viewCount;
	}
	public int getRewardCount() {
		return rewardCount;
	}
	public void setRewardCount(int rewardCount) {
		this.rewardCount = rewardCount;
	}
	public int getPraiseCount() {
		return praiseCount;
	}
	public void setPraiseCount(int praiseCount) {
		this.praiseCount = praiseCount;
	}
	public long getSequence() {
		return sequence;
	}
	public void setSequence(long sequence) {
		this.sequence = sequence;
	}
}
