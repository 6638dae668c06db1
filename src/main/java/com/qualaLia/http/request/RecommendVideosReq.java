/*
 * Carries a video listing query built from category and parent category ids, page size,
 * lastSequence, sort, isFree and keyword. The values are copied unchanged into one exposed param
 * object; categoryId is an int while categoryParentId is a String.
 */
package com.qualaLia.http.request;

import com.google.gson.annotations.Expose;
import com.qualaLia.http.CommonRequest;

import java.io.Serializable;

public class RecommendVideosReq extends CommonRequest implements Serializable {

	@Expose
	public Param param;

	public RecommendVideosReq(int categoryId, int pageSize, long lastSequence, int sort, int isFree, String keyWord, String categoryParentId) {
		this.param = new Param(categoryId, pageSize, lastSequence, sort, isFree, keyWord, categoryParentId);
	}

	class Param implements Serializable {

		/**
		 * No defaults or range checks apply, so a pageSize of 0 or a negative sort is sent as
		 * given.
		 */
		public Param(int categoryId, int pageSize, long lastSequence, int sort, int isFree, String keyWord, String categoryParentId) {
			this.categoryId = categoryId;
			this.pageSize = pageSize;
			this.lastSequence = lastSequence;
			this.sort = sort;
			this.isFree = isFree;
			this.keyWord = keyWord;
			this.categoryParentId = categoryParentId;
		}

		@Expose
		int categoryId;
		@Expose
		int pageSize;
		@Expose
		long lastSequence;
		@Expose
		int sort;
		@Expose
		int isFree;
		@Expose
		String keyWord;
		@Expose
		String categoryParentId;

	}

}
