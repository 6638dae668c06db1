/*
 * Response type whose exposed data field is a single GetWorkerCertificateInfoBean object.
 */
package com.qualaLia.http.response;

import com.google.gson.annotations.Expose;
import com.qualaLia.entity.GetWorkerCertificateInfoBean;
import com.qualaLia.http.CommonResponse;

public class GetWorkerCertificateInfoResp extends CommonResponse {
    @Expose
    public GetWorkerCertificateInfoBean data;
}
