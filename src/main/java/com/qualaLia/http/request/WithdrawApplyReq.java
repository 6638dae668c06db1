/*
 * Submits a withdrawal made of an amount, an int method code and an account id, stored in the
 * exposed param object.
 */
package com.qualaLia.http.request;

import com.google.gson.annotations.Expose;
import com.qualaLia.http.CommonRequest;

import java.io.Serializable;

/**
 * 提现申请
 */
public class WithdrawApplyReq extends CommonRequest implements Serializable {
	
	@Expose
	public Param param;
	
	/**
	 * The amount is a double with no sign or precision check, so 0 or -5.0 is packed as given; the
	 * type values are not defined in this class.
	 */
	public WithdrawApplyReq(double amount, int type, String accountId) {
		this.param = new Param(amount, type, accountId);
	}
	
	class Param implements Serializable {
		
		/**
		 * 提现金额
		 */
		@Expose
		public double amount;
		
		/**
		 * 提现方式
		 */
		@Expose
		public int type;
		
		/**
		 * 账户ID
		 */
		@Expose
		public String accountId;
		
		public Param(double amount, int type, String accountId) {
			this.amount = amount;
			this.type = type;
			this.accountId = accountId;
		}
		
	}
	
}
