/*
 * Collects four registration inputs into the param object Gson serializes: verification code,
 * phone, password and invite code. The password is held as the plain string passed in.
 */
package com.qualaLia.http.request;

import com.google.gson.annotations.Expose;
import com.qualaLia.http.CommonRequest;

import java.io.Serializable;

public class RegisterReq extends CommonRequest implements Serializable {

	@Expose
	public Param param;

	public RegisterReq(String validCode, String phone, String pwd, String inviteCode) {
		this.param = new Param(validCode, phone, pwd, inviteCode);
	}

	class Param implements Serializable {

		@Expose
		public String validCode;

		@Expose
		public String phone;

		@Expose
		public String pwd;

		@Expose
		public String inviteCode;

		/**
		 * No default is applied, so a null invite code stays null in the param object.
		 */
		public Param(String validCode, String phone, String pwd, String inviteCode) {
			this.validCode = validCode;
			this.phone = phone;
			this.pwd = pwd;
			this.inviteCode = inviteCode;
		}
	}

}
