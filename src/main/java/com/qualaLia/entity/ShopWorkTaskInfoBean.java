/*
 * Serializable record of one task. It holds identifiers, text, a double price, a day count, start
 * and end times as strings, int status and type codes, an address and a list of image pairs.
 * Values are kept exactly as set, with no parsing or validation between fields.
 */
package com.qualaLia.entity;

import java.io.Serializable;
import java.util.List;

public class ShopWorkTaskInfoBean implements Serializable {
    private String taskId;
    private String userId;
    private String name;
    private String content;
    /**
     * Held as a double, unlike the string price in WorkerTaskBean, so callers that format it must
     * choose their own rounding.
     */
    private double price;
    private int days;
    /**
     * Start and end are free-form strings. Nothing here checks that end follows start or that days
     * matches their span.
     */
    private String startTime;
    private String endTime;
    private int status;
    private int type;
    private String address;
    private List<ImagesBean> images;

    public String getTaskId() { return taskId; }
    public void setTaskId(String taskId) { this.taskId = taskId; }
    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public double getPrice() { return price; }
    public void setPrice(double price) { this.price = price; }
    public int getDays() { return days; }
    public void setDays(int days) { this.days = days; }
    public String getStartTime() { return startTime; }
    public void setStartTime(String startTime) { this.startTime = startTime; }
    public String getEndTime() { return endTime; }
    public void setEndTime(String endTime) { this.endTime = endTime; }
    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address; }
    public List<ImagesBean> getImages() { return images; }
    public void setImages(List<ImagesBean> images) { this.images = images; }

    /**
     * Each image entry pairs an image string with an originImage string, and either may be null.
     */
    public static class ImagesBean implements Serializable {
        private String image;
        private String originImage;

        public String getImage() { return image; }
        public void setImage(String image) { this.image = image; }
        public String getOriginImage() { return originImage; }
        public void setOriginImage(String originImage) { this.originImage = originImage; }
    }
}
