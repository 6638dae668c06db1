/*
 * Serializable holder for a user's reward figures: a float balance, a total score and four
 * per-role scores, plus a recommendation balance and an invite count. Every field is a plain value
 * with a getter and setter and no checks, so any number, including a negative one, is stored
 * exactly as given.
 */
package com.qualaLia.entity;

import java.io.Serializable;

public class UserRewardInfoBean implements Serializable {

	/**
	 * Both balances are float, so a value such as 0.1 is kept only approximately, and repeated
	 * additions can drift by small fractions.
	 */
	private float balance;
	private int score;
	private int commonScore;
	private int storekeeperScore;
	private int workerScore;
	private int expertScore;
	
	
	private float recommendBalance;
	private int recommendInvite;
	
	
	public float getBalance() {
		return balance;
	}
	public void setBalance(float balance) {
		this.balance = balance;
	}
	public int getScore() {
		return score;
	}
	public void setScore(int score) {
		this.score = score;
	}
	public int getCommonScore() {
		return commonScore;
	}
	public void setCommonScore(int commonScore) {
		this.commonScore = commonScore;
	}
	public int getStorekeeperScore() {
		return storekeeperScore;
	}
	public void setStorekeeperScore(int storekeeperScore) {
		this.storekeeperScore = storekeeperScore;
	}
	public int getWorkerScore() {
		return workerScore;
	}
	public void setWorkerScore(int workerScore) {
		this.workerScore = workerScore;
	}
	public int getExpertScore() {
		return expertScore;
	}
	public void setExpertScore(int expertScore) {
		this.expertScore = expertScore;
	}
	public float getRecommendBalance() {
		return recommendBalance;
	}
	public void setRecommendBalance(float recommendBalance) {
		this.recommendBalance = recommendBalance;
	}
	public int getRecommendInvite() {
		return recommendInvite;
	}
	public void setRecommendInvite(int recommendInvite) {
		this.recommendInvite = recommendInvite;
	}

}
