/*
 * Sends a single keyWord inside the exposed param object; the constructor does no trimming or null
 * check, so the value is serialized as passed.
 */
package com.qualaLia.http.request;

import com.google.gson.annotations.Expose;
import com.qualaLia.http.CommonRequest;

import java.io.Serializable;

/**
 * 我的问答列表详情
 */
public class QuestionAnswersReq extends CommonRequest implements Serializable{
	
	@Expose
	public Param param;

	public QuestionAnswersReq(String keyWord) {
		this.param = new Param(keyWord);
	}
	
	class Param implements Serializable {
		
		@Expose
		String keyWord;
		
		public Param(String keyWord) {
			this.keyWord = keyWord;
		}
	}

}
