/*
 * CommonResponse subtype carrying a list of AddressBean in data, which @Expose marks for Gson's
 * exposed-only mode.
 */
package com.qualaLia.http.response;

import com.google.gson.annotations.Expose;
import com.qualaLia.entity.AddressBean;
import com.qualaLia.http.CommonResponse;
import java.util.List;

public class AddressResp extends CommonResponse {
    @Expose
    public List<AddressBean> data;
}
