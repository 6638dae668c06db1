/*
 * Response type whose exposed data field is one VideoInfoBean.
 */
package com.qualaLia.http.response;

import com.google.gson.annotations.Expose;
import com.qualaLia.entity.VideoInfoBean;
import com.qualaLia.http.CommonResponse;

public class VideoInfoResp extends CommonResponse {
    @Expose
    public VideoInfoBean data;
}
