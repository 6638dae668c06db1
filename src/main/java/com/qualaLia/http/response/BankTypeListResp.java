/*
 * CommonResponse subtype carrying a list of BankTypeBean entries in its public data field.
 */
package com.qualaLia.http.response;

import com.google.gson.annotations.Expose;
import com.qualaLia.entity.BankTypeBean;
import com.qualaLia.http.CommonResponse;
import java.util.List;

public class BankTypeListResp extends CommonResponse {
    @Expose
    public List<BankTypeBean> data;
}
