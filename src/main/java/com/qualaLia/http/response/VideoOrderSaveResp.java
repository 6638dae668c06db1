/*
 * Response type whose exposed data field is one VideoOrderSaveBean.
 */
package com.qualaLia.http.response;

import com.google.gson.annotations.Expose;
import com.qualaLia.entity.VideoOrderSaveBean;
import com.qualaLia.http.CommonResponse;

public class VideoOrderSaveResp extends CommonResponse {
    @Expose
    public VideoOrderSaveBean data;
}
