/*
 * Response type whose data field is a list of ExpressBean entries.
 */
package com.qualaLia.http.response;

import com.google.gson.annotations.Expose;
import com.qualaLia.http.CommonResponse;
import java.util.List;

public class ExpressListResp extends CommonResponse {
    @Expose
    public List<ExpressBean> data;
}
