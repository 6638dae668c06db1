/*
 * Response type whose exposed data field is a single GetExpertCertificateInfoBean object.
 */
package com.qualaLia.http.response;

import com.google.gson.annotations.Expose;
import com.qualaLia.entity.GetExpertCertificateInfoBean;
import com.qualaLia.http.CommonResponse;

public class GetExpertCertificateInfoResp extends CommonResponse {
    @Expose
    public GetExpertCertificateInfoBean data;
}
