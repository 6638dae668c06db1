/*
 * Response type whose exposed data field is one WorkerTaskApplyBean object.
 */
package com.qualaLia.http.response;

import com.google.gson.annotations.Expose;
import com.qualaLia.entity.WorkerTaskApplyBean;
import com.qualaLia.http.CommonResponse;

public class WorkerTaskApplyResp extends CommonResponse {
    @Expose
    public WorkerTaskApplyBean data;
}
