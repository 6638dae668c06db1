/*
 * CommonResponse subtype whose data holds a single AgrDoctorOrderBean, or null if absent.
 */
package com.qualaLia.http.response;

import com.google.gson.annotations.Expose;
import com.qualaLia.entity.AgrDoctorOrderBean;
import com.qualaLia.http.CommonResponse;

public class AgrDoctorOrderResp extends CommonResponse {
    @Expose
    public AgrDoctorOrderBean data;
}
