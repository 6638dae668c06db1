/*
 * CommonResponse subtype whose data is a list of AgriculturalDoctorBean entries, null until set.
 */
package com.qualaLia.http.response;

import com.google.gson.annotations.Expose;
import com.qualaLia.entity.AgriculturalDoctorBean;
import com.qualaLia.http.CommonResponse;
import java.util.List;

public class AgriculturalDoctorResp extends CommonResponse {
    @Expose
    public List<AgriculturalDoctorBean> data;
}
