/*
 * Response type whose exposed data field holds one UserRewardInfoBean object.
 */
package com.qualaLia.http.response;

import com.google.gson.annotations.Expose;
import com.qualaLia.entity.UserRewardInfoBean;
import com.qualaLia.http.CommonResponse;

public class GetUserRewardInfoResp extends CommonResponse {
    @Expose
    public UserRewardInfoBean data;
}
