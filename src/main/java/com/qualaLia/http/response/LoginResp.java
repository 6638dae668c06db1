/*
 * Response type whose exposed data field is one UserBean object.
 */
package com.qualaLia.http.response;

import com.google.gson.annotations.Expose;
import com.qualaLia.entity.UserBean;
import com.qualaLia.http.CommonResponse;

public class LoginResp extends CommonResponse {
    @Expose
    public UserBean data;
}
