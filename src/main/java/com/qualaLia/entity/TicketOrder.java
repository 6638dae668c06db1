/*
 * Models a ticket order as nested Serializable beans. One DataBean holds the parent order summary,
 * the payment order with consignee details and order time, and a list of per-merchant orders, each
 * with its own detail lines. Every class only stores and returns values. Totals such as line
 * amounts plus freight are never computed here; callers must derive them by walking the lists,
 * which may be null.
 */
package com.qualaLia.entity;

import java.io.Serializable;
import java.util.List;

public class TicketOrder implements Serializable {
    private DataBean data;

    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }

    public static class DataBean implements Serializable {
        private ParentOrderBean parentOrder;
        private PayOrderBean payOrder;
        /**
         * The orders list keeps the order it was set in; no sorting by merchant happens here.
         */
        private List<OrdersBean> orders;

        public ParentOrderBean getParentOrder() { return parentOrder; }
        public void setParentOrder(ParentOrderBean parentOrder) { this.parentOrder = parentOrder; }
        public PayOrderBean getPayOrder() { return payOrder; }
        public void setPayOrder(PayOrderBean payOrder) { this.payOrder = payOrder; }
        public List<OrdersBean> getOrders() { return orders; }
        public void setOrders(List<OrdersBean> orders) { this.orders = orders; }

        /**
         * Parent-level summary. freight is an int held once here rather than on each merchant
         * order.
         */
        public static class ParentOrderBean implements Serializable {
            private String parentOrderSn;
            private String marketName;
            private int freight;

            public String getParentOrderSn() { return parentOrderSn; }
            public void setParentOrderSn(String parentOrderSn) { this.parentOrderSn = parentOrderSn; }
            public String getMarketName() { return marketName; }
            public void setMarketName(String marketName) { this.marketName = marketName; }
            public int getFreight() { return freight; }
            public void setFreight(int freight) { this.freight = freight; }
        }

        /**
         * Same consignee fields as the payment block in ShopOrderDetail, plus orderTime as a long
         * that reads 0 when unset.
         */
        public static class PayOrderBean implements Serializable {
            private String consigneeName;
            private String consigneeMobile;
            private String consigneeAddress;
            private long orderTime;

            public String getConsigneeName() { return consigneeName; }
            public void setConsigneeName(String consigneeName) { this.consigneeName = consigneeName; }
            public String getConsigneeMobile() { return consigneeMobile; }
            public void setConsigneeMobile(String consigneeMobile) { this.consigneeMobile = consigneeMobile; }
            public String getConsigneeAddress() { return consigneeAddress; }
            public void setConsigneeAddress(String consigneeAddress) { this.consigneeAddress = consigneeAddress; }
            public long getOrderTime() { return orderTime; }
            public void setOrderTime(long orderTime) { this.orderTime = orderTime; }
        }

        /**
         * One merchant's slice of the order. details stays null until set, so iterate it only
         * after a null check.
         */
        public static class OrdersBean implements Serializable {
            private String merchantName;
            private List<DetailsBean> details;

            public String getMerchantName() { return merchantName; }
            public void setMerchantName(String merchantName) { this.merchantName = merchantName; }
            public List<DetailsBean> getDetails() { return details; }
            public void setDetails(List<DetailsBean> details) { this.details = details; }

            /**
             * A single line with product name, unit and remark as strings, and count and amount as
             * ints. Nothing links amount to productCount, so changing one never recomputes the
             * other. For example, setting productCount from 2 to 3 leaves amount as it was.
             */
            public static class DetailsBean implements Serializable {
                private String productName;
                private String productUnit;
                private String remark;
                private int productCount;
                private int amount;

                public String getProductName() { return productName; }
                public void setProductName(String productName) { this.productName = productName; }
                public String getProductUnit() { return productUnit; }
                public void setProductUnit(String productUnit) { this.productUnit = productUnit; }
                public String getRemark() { return remark; }
                public void setRemark(String remark) { this.remark = remark; }
                public int getProductCount() { return productCount; }
                public void setProductCount(int productCount) { this.productCount = productCount; }
                public int getAmount() { return amount; }
                public void setAmount(int amount) { this.amount = amount; }
            }
        }
    }
}
