/*
 * Gathers a certification submission into the exposed param object: name, mobile, verification
 * code, province, city, county, address, ID card number, front and back ID images, a certificate
 * image and an id.
 */
package com.qualaLia.http.request;

import com.google.gson.annotations.Expose;
import com.qualaLia.http.CommonRequest;

import java.io.Serializable;

/**
 * 提交商户工匠认证信息
 */
public class StoreKeeperCertificateReq extends CommonRequest implements Serializable {
	
	@Expose
	public Param param;
	
	/**
	 * Twelve String arguments go in fixed order. The list matches StoreExpertCertificateReq
	 * without major, so a call copied from there must drop that argument.
	 */
	public StoreKeeperCertificateReq(String name, String mobile, String validCode, String province, String city, String county, String address,
			String idCard, String idCardFrontImg, String idCardBackImg, String certificateImg, String id) {
		this.param = new Param(name, mobile, validCode, province, city, county, address, idCard, idCardFrontImg, idCardBackImg, certificateImg, id);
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
		String certificateImg;
		
		@Expose
		String id;
		
		/**
		 * Each argument is assigned unchanged, and a null stays null.
		 */
		public Param(String name, String mobile, String validCode, String province, String city, String county, String address, String idCard,
				String idCardFrontImg, String idCardBackImg, String certificateImg, String id) {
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
			this.certificateImg = certificateImg;
			this.id = id;
		}
	}
	
}
