/*
 * Response type whose exposed data field is a list of VideoLessonsBean entries.
 */
package com.qualaLia.http.response;

import com.google.gson.annotations.Expose;
import com.qualaLia.entity.VideoLessonsBean;
import com.qualaLia.http.CommonResponse;
import java.util.List;

public class VideoLessonsResp extends CommonResponse {
    @Expose
    public List<VideoLessonsBean> data;
}
