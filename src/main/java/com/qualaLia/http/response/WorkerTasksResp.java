/*
 * Wraps the common response with a Gson-exposed data field that holds a list of worker task beans.
 */
package com.qualaLia.http.response;

import com.google.gson.annotations.Expose;
import com.qualaLia.entity.WorkerTasksBean;
import com.qualaLia.http.CommonResponse;

import java.util.List;

public class WorkerTasksResp extends CommonResponse{
    @Expose
    public List<WorkerTasksBean> data;
}
