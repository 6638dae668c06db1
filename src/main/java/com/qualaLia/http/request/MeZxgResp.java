/*
 * Serializable wrapper holding a list of DataBean task entries. The list is stored and returned as
 * set, and it is null until assigned.
 */
package com.qualaLia.http.request;

import java.io.Serializable;
import java.util.List;

public class MeZxgResp implements Serializable {
    private List<DataBean> data;

    public List<DataBean> getData() { return data; }
    public void setData(List<DataBean> data) { this.data = data; }

    /**
     * Each entry mirrors the task summary fields of WorkerTasksBean, except that days is a String
     * here rather than an int. A caller converting between them must parse it, for example "3" to
     * 3, and handle non-numeric text.
     */
    public static class DataBean implements Serializable {
        private String taskId;
        private String displayImg;
        private String name;
        private String price;
        private String days;
        private String startTime;
        /**
         * status is an int code, and this class defines no values for it.
         */
        private int status;
        private long sequence;

        public String getTaskId() { return taskId; }
        public void setTaskId(String taskId) { this.taskId = taskId; }
        public String getDisplayImg() { return displayImg; }
        public void setDisplayImg(String displayImg) { this.displayImg = displayImg; }
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public String getPrice() { return price; }
        public void setPrice(String price) { this.price = price; }
        public String getDays() { return days; }
        public void setDays(String days) { this.days = days; }
        public String getStartTime() { return startTime; }
        public void setStartTime(String startTime) { this.startTime = startTime; }
        public int getStatus() { return status; }
        public void setStatus(int status) { this.status = status; }
        public long getSequence() { return sequence; }
        public void setSequence(long sequence) { this.sequence = sequence; }
    }
}
