/*
 * Mutable holder for one stream entry: title, image, pull and push addresses, three counters and a
 * sequence number. It has only plain getters and setters, with no checks or derived values.
 */
package com.qualaLia.entity;

public class PlayBean {
	private String title;
	private String image;
	private String pullAddress;
	private String pushAddress;
	private int viewCount;
	private int rewardCount;
	private int praiseCount;
	/**
	 * Read and written as a long; unset instances hold 0L, and the counters above hold 0.
	 */
	private long sequence;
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
	public String getPushAddress() {
		return pushAddress;
	}
	public void setPushAddress(String pushAddress) {
		this.pushAddress = pushAddress;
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
