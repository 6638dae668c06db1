/*
 * Holds one comment: author fields, the comment text, a createdTime string, an int praiseCnt, a
 * long seqence and a list of images, each a plain property. Its nested ImagesBean keeps image and
 * originImage; it is a different type from the ImagesBean classes nested in other beans, even
 * where the fields match.
 */
package com.qualaLia.entity;

import java.io.Serializable;
import java.util.List;

public class CommentEntity implements Serializable {
    private String id;
    private String userId;
    private String userName;
    private String userImage;
    private String comment;
    /**
     * createdTime is a String, unlike the long time fields in other beans, so ordering by it
     * compares text.
     */
    private String createdTime;
    private int praiseCnt;
    /**
     * The field and both accessors use the name seqence exactly; renaming one side leaves the bean
     * property name and the field name out of step.
     */
    private long seqence;
    private List<ImagesBean> images;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public String getUserName() { return userName; }
    public void setUserName(String userName) { this.userName = userName; }
    public String getUserImage() { return userImage; }
    public void setUserImage(String userImage) { this.userImage = userImage; }
    public String getComment() { return comment; }
    public void setComment(String comment) { this.comment = comment; }
    public String getCreatedTime() { return createdTime; }
    public void setCreatedTime(String createdTime) { this.createdTime = createdTime; }
    public int getPraiseCnt() { return praiseCnt; }
    public void setPraiseCnt(int praiseCnt) { this.praiseCnt = praiseCnt; }
    public long getSeqence() { return seqence; }
    public void setSeqence(long seqence) { this.seqence = seqence; }
    public List<ImagesBean> getImages() { return images; }
    public void setImages(List<ImagesBean> images) { this.images = images; }

    public static class ImagesBean implements Serializable {
        private String image;
        private String originImage;

        public String getImage() { return image; }
        public void setImage(String image) { this.image = image; }
        public String getOriginImage() { return originImage; }
        public void setOriginImage(String originImage) { this.originImage = originImage; }
    }
}
