/*
 * Response type whose exposed data field is a list of BankCardBean entries.
 */
package com.qualaLia.http.response;

import com.google.gson.annotations.Expose;
import com.qualaLia.entity.BankCardBean;
import com.qualaLia.http.CommonResponse;
import java.util.List;

public class MyBankCardsResp extends CommonResponse {
    @Expose
    public List<BankCardBean> data;
}
