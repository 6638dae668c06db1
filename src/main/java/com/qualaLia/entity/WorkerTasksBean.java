/*
 * Serializable task summary with the same fields as WorkerTaskBean except type. Values are stored
 * exactly as set.
 */
package com.qualaLia.entity;

import java.io.Serializable;

public class WorkerTasksBean implements Serializable {
    private String taskId;
    private String name;
    private String displayImg;
    /**
     * price is a string, so any numeric sort or sum needs it parsed first.
     */
    private String price;
    /**
     * days is an int here, unlike the string days in MeZxgResp.DataBean.
     */
    private int days;
    private String startTime;
    private int status;
    /**
     * sequence is a long that reads 0 when never set.
     */
    private long sequence;

    public String getTaskId() { return taskId; }
    public void setTaskId(String taskId) { this.taskId = taskId; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getDisplayImg() { return displayImg; }
    public void setDisplayImg(String displayImg) { this.displayImg = displayImg; }
    public String getPrice() { return price; }
    public void setPrice(String price) { this.price = price; }
    public int getDays() { return days; }
    public void setDays(int days) { this.days = days; }
    public String getStartTime() { return startTime; }
    public void setStartTime(String startTime) { this.startTime = startTime; }
    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
    public long getSequence() { return sequence; }
    public void setSequence(long sequence) { this.sequence = sequence; }
}
