/*
 * CommonResponse subtype carrying one AgrDoctorPayBean in its public data field.
 */
package com.qualaLia.http.response;

import com.google.gson.annotations.Expose;
import com.qualaLia.entity.AgrDoctorPayBean;
import com.qualaLia.http.CommonResponse;

public class AgrDoctorPayResp extends CommonResponse {
    @Expose
    public AgrDoctorPayBean data;
}
