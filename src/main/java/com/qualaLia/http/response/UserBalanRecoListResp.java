/*
 * Response type whose exposed data field is a list of BalanceRecordBean entries.
 */
package com.qualaLia.http.response;

import com.google.gson.annotations.Expose;
import com.qualaLia.entity.BalanceRecordBean;
import com.qualaLia.http.CommonResponse;
import java.util.List;

public class UserBalanRecoListResp extends CommonResponse {
    @Expose
    public List<BalanceRecordBean> data;
}
