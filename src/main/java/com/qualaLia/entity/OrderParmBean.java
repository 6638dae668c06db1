/*
 * Holds a list of order categories. Each one pairs a name and an int orderType with a list of buy
 * types and a list of order statuses. The nested beans only store the values they are given. They
 * run no checks, hold no shared state and need no particular call order.
 */
package com.qualaLia.entity;

import java.io.Serializable;
import java.util.List;

public class OrderParmBean implements Serializable {
    /**
     * Stays null until set. getData returns the stored list itself, not a copy, so a caller that
     * edits the returned list changes this bean.
     */
    private List<DataBean> data;

    public List<DataBean> getData() { return data; }
    public void setData(List<DataBean> data) { this.data = data; }

    /**
     * One order category. Its two lists are independent, so a status entry carries no link to any
     * buy type.
     */
    public static class DataBean implements Serializable {
        private String orderName;
        /**
         * A primitive int, so a category whose type was never set reads as 0, not null.
         */
        private int orderType;
        private List<BuyTypesBean> buyTypes;
        private List<OrderStatusBean> orderStatus;

        public String getOrderName() { return orderName; }
        public void setOrderName(String orderName) { this.orderName = orderName; }
        public int getOrderType() { return orderType; }
        public void setOrderType(int orderType) { this.orderType = orderType; }
        public List<BuyTypesBean> getBuyTypes() { return buyTypes; }
        public void setBuyTypes(List<BuyTypesBean> buyTypes) { this.buyTypes = buyTypes; }
        public List<OrderStatusBean> getOrderStatus() { return orderStatus; }
        public void setOrderStatus(List<OrderStatusBean> orderStatus) { this.orderStatus = orderStatus; }

        /**
         * Stores an int buyType code beside its buyTypeName text, along with ppName and position.
         * Nothing here checks that a code matches its name.
         */
        public static class BuyTypesBean implements Serializable {
            private int buyType;
            private String buyTypeName;
            private String ppName;
            /**
             * Held as a plain int that defaults to 0. This class never uses it to sort or reorder
             * the list.
             */
            private int position;

            public int getBuyType() { return buyType; }
            public void setBuyType(int buyType) { this.buyType = buyType; }
            public String getBuyTypeName() { return buyTypeName; }
            public void setBuyTypeName(String buyTypeName) { this.buyTypeName = buyTypeName; }
            public String getPpName() { return ppName; }
            public void setPpName(String ppName) { this.ppName = ppName; }
            public int getPosition() { return position; }
            public void setPosition(int position) { this.position = position; }
        }

        /**
         * Pairs an int status code with statusName. The two fields are set separately, so the
         * caller must keep them in step.
         */
        public static class OrderStatusBean implements Serializable {
            private int status;
            private String statusName;

            public int getStatus() { return status; }
            public void setStatus(int status) { this.status = status; }
            public String getStatusName() { return statusName; }
            public void setStatusName(String statusName) { this.statusName = statusName; }
        }
    }
}
