/*
 * Wraps shipping tracking data: the express company name, tracking number, delivery status and
 * courier phone as text. It also holds a list of tracking entries, each with a context string and
 * a time string.
 */
package com.qualaLia.entity;

import java.io.Serializable;
import java.util.List;

public class OrderExpressBean implements Serializable {
    private DataBean data;

    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }

    public static class DataBean implements Serializable {
        private String expressName;
        private String trackingNo;
        /**
         * Delivery status is text rather than a code, so any check against it is a string
         * comparison.
         */
        private String deliverystatus;
        private String courierPhone;
        /**
         * The list is held and returned as given. Its order is whatever the setter received, and
         * nothing here sorts entries by time.
         */
        private List<AddresssBean> addresss;

        public String getExpressName() { return expressName; }
        public void setExpressName(String expressName) { this.expressName = expressName; }
        public String getTrackingNo() { return trackingNo; }
        public void setTrackingNo(String trackingNo) { this.trackingNo = trackingNo; }
        public String getDeliverystatus() { return deliverystatus; }
        public void setDeliverystatus(String deliverystatus) { this.deliverystatus = deliverystatus; }
        public String getCourierPhone() { return courierPhone; }
        public void setCourierPhone(String courierPhone) { this.courierPhone = courierPhone; }
        public List<AddresssBean> getAddresss() { return addresss; }
        public void setAddresss(List<AddresssBean> addresss) { this.addresss = addresss; }

        /**
         * time is a String, so a caller that wants to sort entries must parse it first.
         */
        public static class AddresssBean implements Serializable {
            private String context;
            private String time;

            public String getContext() { return context; }
            public void setContext(String context) { this.context = context; }
            public String getTime() { return time; }
            public void setTime(String time) { this.time = time; }
        }
    }
}
