/*
 * Gathers a worker certification submission into the exposed param object: name, mobile,
 * verification code, location, address, ID card number, front and back ID images, a major and an
 * id.
 */
package com.qualaLia.http.request;

import com.google.gson.annotations.Expose;
import com.qualaLia.http.CommonRequest;

import java.io.Serializable;

/**
 * 提交商户工人认证信息
 */
public class StoreWorkerCertificateReq extends CommonRequest implements Serializable {

	@Expose
	public Param param;

	/**
	 * Major sits where StoreKeeperCertificateReq takes certificateImg, the eleventh of twelve
	 * Strings. A call meant for one class therefore compiles against the other, with the value
	 * landing in a different field.
	 */
	public StoreWorkerCertificateReq(String name, String mobile, String validCode, String province, String city, String county, String address,
			String idCard, String idCardFrontImg, String idCardBackImg, String major, String id) {
		this.param = new Param(name, mobile, validCode, province, city, county, address, idCard, idCardFrontImg, idCardBackImg, major, id);
	}

	class Param implements Serializable {

		@Expose
		String name;

		@Expose
		String mobile;

		@Expose
		String validCode;

		@Expose
		String province;

		@Expose
		String city;

		@Expose
		String county;

		@Expose
		String address;

		@Expose
		String idCard;

		@Expose
		String idCardFrontImg;

		@Expose
		String idCardBackImg;

		@Expose
		String major;

		@Expose
		String id;

		public Param(String name, String mobile, String validCode, String province, String city, String county, String address, String idCard,
				String idCardFrontImg, String idCardBackImg, String major, String id) {
			this.name = name;
			this.mobile = mobile;
			this.validCode = validCode;
			this.province = province;
			this.city = city;
			this.county = county;
			this.address = address;
			this.idCard = idCard;
			this.idCardFrontImg = idCardFrontImg;
			this.idCardBackImg = idCardBackImg;
			this.major = major;
			this.id = id;
		}
	}

}
