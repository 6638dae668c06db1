/*
 * Builds a business recommendation query in one of two shapes: category, lastSequence and keyword
 * alone, or those plus province, city and country. Both constructors fill the same Param.
 */
package com.qualaLia.http.request;

import com.google.gson.annotations.Expose;
import com.qualaLia.http.CommonRequest;

import java.io.Serializable;

public class RecommendBusinessReq extends CommonRequest implements Serializable {

	@Expose
	public Param param;

	public RecommendBusinessReq(String categoryId, long lastSequence, String keyWord) {
		this.param = new Param(categoryId, lastSequence, keyWord);
	}

	public RecommendBusinessReq(String categoryId, long lastSequence, String keyWord, String province, String city, String country) {
		this.param = new Param(categoryId, lastSequence, keyWord, province, city, country);
	}

	class Param implements Serializable {

		public Param(String categoryId, long lastSequence, String keyWord) {
			this.categoryId = categoryId;
			this.lastSequence = lastSequence;
			// Page size is not a constructor argument; both constructors set it to 10.
			this.pageSize = 10;
			this.keyWord = keyWord;
		}

		public Param(String categoryId, long lastSequence, String keyWord, String province, String city, String country) {
			this.categoryId = categoryId;
			this.lastSequence = lastSequence;
			this.pageSize = 10;
			this.keyWord = keyWord;
			// Field initializers run before this body, so a null argument here replaces the
			// empty-string default with null.
			this.province = province;
			this.city = city;
			this.country = country;
		}

		@Expose
		public String categoryId;

		@Expose
		public long lastSequence;

		@Expose
		public long pageSize;

		@Expose
		public String keyWord;

		public String province = "";

		public String city = "";

		public String country = "";

	}

}
