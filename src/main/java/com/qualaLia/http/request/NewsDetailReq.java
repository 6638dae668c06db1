/*
 * One request type serves three news calls. Each constructor fills a different subset of Param
 * together with newsId: the view/like status, the comment-paging values, or a new comment's author
 * and text.
 */
package com.qualaLia.http.request;

import com.google.gson.annotations.Expose;
import com.qualaLia.http.CommonRequest;

import java.io.Serializable;

/**
 * 新闻详情
 */
public class NewsDetailReq extends CommonRequest implements Serializable {

    /**
     * newsId:主键ID
     * status: 0 浏览  1：点赞 2：收藏  3：评论母贴   4：评论子贴
     * //对象type( 1-新闻2-商品 )
     */

    @Expose
    public Param param;

    /**
     * Only newsId and status are set here. commentType, type and lastSequence are primitives and
     * still go out as 0, while the String fields stay null and are omitted by default.
     */
    public NewsDetailReq(String newsId, int status) {
        param = new Param(newsId, status);
    }


    public NewsDetailReq(String newsId, int commentType, int type, long lastSequence) {
        param = new Param(newsId, commentType, type, lastSequence);
    }

    /**
     * The overloads are told apart by their argument types; this one sets type, not commentType,
     * and leaves status and lastSequence at 0.
     */
    public NewsDetailReq(String newsId, int type, String userImage, String userName, String commentedId, String content) {
        param = new Param(newsId, type, userImage, userName, commentedId, content);
    }

    class Param implements Serializable {


        public Param(String newsId, int status) {
            this.newsId = newsId;
            this.status = status;
        }

        /**
         * For example, (id, 1, 1, 0) sends commentType 1, type 1, lastSequence 0, and also status
         * 0.
         */
        public Param(String newsId, int commentType, int type, long lastSequence) {
            this.newsId = newsId;
            this.commentType = commentType;
            this.type = type;
            this.lastSequence = lastSequence;
        }

        public Param(String newsId, int type, String userImage, String userName, String commentedId, String content) {
            this.newsId = newsId;
            this.type = type;
            this.userImage = userImage;
            this.userName = userName;
            this.commentedId = commentedId;
            this.content = content;
        }

        @Expose
        public String newsId;
        @Expose
        public int status;
        @Expose
        public int commentType;
        @Expose
        public int type;
        @Expose
        public long lastSequence;
        @Expose
        public String userImage;//  userImage 用户头像


        @Expose
        public String userName;//   userName 用户姓名
        @Expose
        public String commentedId;//  commentedId 主评论id
        @Expose
        public String content;//  content 内容
    }
}
