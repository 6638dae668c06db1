/*
 * CommonResponse subtype whose data is a list of AddressMailBean, null when never set.
 */
package com.qualaLia.http.response;

import com.google.gson.annotations.Expose;
import com.qualaLia.entity.AddressMailBean;
import com.qualaLia.http.CommonResponse;
import java.util.List;

public class AdressMailResp extends CommonResponse {
    @Expose
    public List<AddressMailBean> data;
}
