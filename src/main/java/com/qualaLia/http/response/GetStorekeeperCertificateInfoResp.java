/*
 * Response type whose exposed data field is a single GetStorekeeperCertificateInfoBean object.
 */
package com.qualaLia.http.response;

import com.google.gson.annotations.Expose;
import com.qualaLia.entity.GetStorekeeperCertificateInfoBean;
import com.qualaLia.http.CommonResponse;

public class GetStorekeeperCertificateInfoResp extends CommonResponse {
    @Expose
    public GetStorekeeperCertificateInfoBean data;
}
