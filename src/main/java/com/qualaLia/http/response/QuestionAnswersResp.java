/*
 * Response type whose exposed data field is a list of QuestionAnswersBean entries.
 */
package com.qualaLia.http.response;

import com.google.gson.annotations.Expose;
import com.qualaLia.entity.QuestionAnswersBean;
import com.qualaLia.http.CommonResponse;
import java.util.List;

public class QuestionAnswersResp extends CommonResponse {
    @Expose
    public List<QuestionAnswersBean> data;
}
