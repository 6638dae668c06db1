/*
 * Builds a comment submission. It carries the author's name and image, the object id and commented
 * id, the content, a score, an order id and a list of image entries, all nested in Param. Each
 * image entry is an ImagesBean holding a display image and an origin image, each with its own
 * width and height.
 */
package com.qualaLia.http.request;

import com.google.gson.annotations.Expose;
import com.qualaLia.http.CommonRequest;

import java.io.Serializable;
import java.util.List;

public class CommentSaveReq extends CommonRequest implements Serializable {

    @Expose
    public CommentSaveReq.Param param;

    /**
     * The images list is stored by reference, not copied, so changes the caller makes before
     * serialization appear in the request. With default Gson settings, an empty list is written as
     * [] and a null list is left out.
     */
    public CommentSaveReq (int type, String userName, String userImage, String objectId, String commentedId, String content, int score, String orderId, List<ImagesBean> images){
        param = new CommentSaveReq.Param(type,userName,userImage,objectId,commentedId,content,score,orderId,images);
    }

    /**
     * Declared static, unlike Param, so callers can create entries with new
     * CommentSaveReq.ImagesBean(...) without an outer CommentSaveReq instance.
     */
    public static class ImagesBean implements Serializable{
        @Expose
        String image;

        @Expose
        String originImage;

        @Expose
        int width;

        @Expose
        int height;

        @Expose
        int originWidth;

        @Expose
        int originHeight;

        public ImagesBean(String image, String originImage, int width, int height, int originWidth, int originHeight) {
            this.image = image;
            this.originImage = originImage;
            this.width = width;
            this.height = height;
            this.originWidth = originWidth;
            this.originHeight = originHeight;
        }
    }

    class Param implements Serializable{

        @Expose
        int type;
        @Expose
        String userName;
        @Expose
        String userImage;
        @Expose
        String content;
        @Expose
        String objectId;
        @Expose
        String commentedId;
        @Expose
        int score;
        @Expose
        String orderId;
        @Expose
        List<ImagesBean> images;

        public Param(int type, String userName, String userImage, String objectId, String commentedId, String content, int score, String orderId, List<ImagesBean> images){
            this.type = type;
            this.userName = userName;
            this.userImage = userImage;
            this.content = content;
            this.objectId = objectId;
            this.commentedId = commentedId;
            this.content = content;
            this.score = score;
            this.orderId = orderId;
            this.images = images;
        }
    }
}
