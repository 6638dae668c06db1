/*
 * Gathers an expert certification submission into the exposed param object: identity, contact and
 * address data, three document images, a major and an id. All thirteen values are Strings taken
 * positionally and stored exactly as given.
 */
package com.qualaLia.http.request;

import com.google.gson.annotations.Expose;
import com.qualaLia.http.CommonRequest;

import java.io.Serializable;

public class StoreExpertCertificateReq extends CommonRequest implements Serializable {

	@Expose
	public Param param;

	/**
	 * The order is name, mobile, validCode, province, city, county, address, idCard, front image,
	 * back image, certificate image, major, id. Because all are Strings, two swapped arguments
	 * compile without error.
	 */
	public StoreExpertCertificateReq(String name, String mobile, String validCode, String province, String city, String county, String address,
			String idCard, String idCardFrontImg, String idCardBackImg, String certificateImg, String major, String id) {
		this.param = new Param(name, mobile, validCode, province, city, county, address, idCard, idCardFrontImg, idCardBackImg, certificateImg,
				major, id);
	}

	/**
	 * Its fields are those of StoreWorkerCertificateReq plus certificateImg, and those of
	 * StoreKeeperCertificateReq plus major.
	 */
	class Param implements Serializable {

		public Param(String name, String mobile, String validCode, String province, String city, String county, String address, String idCard,
				String idCardFrontImg, String idCardBackImg, String certificateImg, String major, String id) {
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
			this.major = major;
			this.id = id;
		}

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
		String major;

		@Expose
		String id;

	}

}
