/*
 * Response type mapping its exposed data field to a list of CommentEntity items.
 */
package com.qualaLia.http.response;

import com.google.gson.annotations.Expose;
import com.qualaLia.entity.CommentEntity;
import com.qualaLia.http.CommonResponse;
import java.util.List;

public class CommengListResp extends CommonResponse {
    @Expose
    public List<CommentEntity> data;
}
