/*
 * CommonResponse subtype with one AgriculturalDoctorInfoBean in data, exposed to Gson through
 * @Expose.
 */
package com.qualaLia.http.response;

import com.google.gson.annotations.Expose;
import com.qualaLia.entity.AgriculturalDoctorInfoBean;
import com.qualaLia.http.CommonResponse;

public class AgriculturalDoctorInfoResp extends CommonResponse {
    @Expose
    public AgriculturalDoctorInfoBean data;
}
