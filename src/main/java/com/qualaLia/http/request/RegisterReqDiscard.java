/*
 * Holds a wider registration payload than RegisterReq. Besides code, phone, password and invite
 * code, it adds a fund password, nickname, signature, sex as an int and birthday as a string. The
 * nine constructor arguments are copied in order into the exposed param object.
 */
package com.qualaLia.http.request;

import com.google.gson.annotations.Expose;
import com.qualaLia.http.CommonRequest;

import java.io.Serializable;

/**
 * 注册参数 收集对象...
 * */
public class RegisterReqDiscard extends CommonRequest implements Serializable {

	@Expose
	public Param param;

	/**
	 * Arguments are positional and most share the String type, so swapping pwd and fundPwd, or
	 * nickname and personalSignature, still compiles.
	 */
	public RegisterReqDiscard(String validCode, String phone, String pwd, String fundPwd, String inviteCode, String nickname,
			String personalSignature, int sex, String birthday) {
		this.param = new Param(validCode, phone, pwd, fundPwd, inviteCode, nickname, personalSignature, sex, birthday);
	}

	class Param implements Serializable {

		@Expose
		public String validCode;

		@Expose
		public String phone;

		@Expose
		public String pwd;

		@Expose
		public String fundPwd;

		@Expose
		public String inviteCode;

		@Expose
		public String nickname;

		@Expose
		public String personalSignature;

		@Expose
		public int sex;

		/**
		 * The birthday is kept as text, and no date format is checked here.
		 */
		@Expose
		public String birthday;

		public Param(String validCode, String phone, String pwd, String fundPwd, String inviteCode, String nickname, String personalSignature,
				int sex, String birthday) {
			this.validCode = validCode;
			this.phone = phone;
			this.pwd = pwd;
			this.fundPwd = fundPwd;
			this.inviteCode = inviteCode;
			this.nickname = nickname;
			this.personalSignature = personalSignature;
			this.sex = sex;
			this.birthday = birthday;
		}
	}

}
