/*
 * Models a shop order detail as nested Serializable beans. The outer object wraps one DataBean,
 * which groups a rider delivery record, the consignee block of the payment order and the shop
 * order with its line items. Each level only stores and returns values through getters and
 * setters, with no checks or derived fields. Any reference that was never set stays null, so a
 * caller walking down from getData() must check for null at every step.
 */
package com.qualaLia.entity;

import java.io.Serializable;
import java.util.List;

public class ShopOrderDetail implements Serializable {
    private DataBean data;

    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }

    /**
     * Groups three independent parts. None is required, and setting one leaves the others
     * untouched.
     */
    public static class DataBean implements Serializable {
        private RiderDelivery riderDelivery;
        private PayOrderBean payOrder;
        private ShopOrderBean shopOrder;

        public RiderDelivery getRiderDelivery() { return riderDelivery; }
        public void setRiderDelivery(RiderDelivery riderDelivery) { this.riderDelivery = riderDelivery; }
        public PayOrderBean getPayOrder() { return payOrder; }
        public void setPayOrder(PayOrderBean payOrder) { this.payOrder = payOrder; }
        public ShopOrderBean getShopOrder() { return shopOrder; }
        public void setShopOrder(ShopOrderBean shopOrder) { this.shopOrder = shopOrder; }

        /**
         * Consignee name, mobile and address, kept as strings exactly as set.
         */
        public static class PayOrderBean implements Serializable {
            private String consigneeName;
            private String consigneeMobile;
            private String consigneeAddress;

            public String getConsigneeName() { return consigneeName; }
            public void setConsigneeName(String consigneeName) { this.consigneeName = consigneeName; }
            public String getConsigneeMobile() { return consigneeMobile; }
            public void setConsigneeMobile(String consigneeMobile) { this.consigneeMobile = consigneeMobile; }
            public String getConsigneeAddress() { return consigneeAddress; }
            public void setConsigneeAddress(String consigneeAddress) { this.consigneeAddress = consigneeAddress; }
        }

        /**
         * orderFee, freight and payFee are stored as separate ints, and the class never computes
         * payFee from the other two. Any relation between them depends on whoever fills the
         * object. The order status and pay model are already plain strings, so nothing here maps
         * codes to text.
         */
        public static class ShopOrderBean implements Serializable {
            private String parentOrderSn;
            private String marketName;
            private String merchantName;
            private String orderStatusString;
            private String payModelString;
            private int orderFee;
            private int freight;
            private int payFee;
            /**
             * Two long timestamps with no unit or zone fixed by this class; unset values read as
             * 0.
             */
            private long orderTime;
            private long pay3Time;
            /**
             * Line items of type OrderDetail. The list is null until set, and the setter keeps the
             * given reference instead of copying it.
             */
            private List<OrderDetail> details;

            public String getParentOrderSn() { return parentOrderSn; }
            public void setParentOrderSn(String parentOrderSn) { this.parentOrderSn = parentOrderSn; }
            public String getMarketName() { return marketName; }
            public void setMarketName(String marketName) { this.marketName = marketName; }
            public String getMerchantName() { return merchantName; }
            public void setMerchantName(String merchantName) { this.merchantName = merchantName; }
            public String getOrderStatusString() { return orderStatusString; }
            public void setOrderStatusString(String orderStatusString) { this.orderStatusString = orderStatusString; }
            public String getPayModelString() { return payModelString; }
            public void setPayModelString(String payModelString) { this.payModelString = payModelString; }
            public int getOrderFee() { return orderFee; }
            public void setOrderFee(int orderFee) { this.orderFee = orderFee; }
            public int getFreight() { return freight; }
            public void setFreight(int freight) { this.freight = freight; }
            public int getPayFee() { return payFee; }
            public void setPayFee(int payFee) { this.payFee = payFee; }
            public long getOrderTime() { return orderTime; }
            public void setOrderTime(long orderTime) { this.orderTime = orderTime; }
            public long getPay3Time() { return pay3Time; }
            public void setPay3Time(long pay3Time) { this.pay3Time = pay3Time; }
            public List<OrderDetail> getDetails() { return details; }
            public void setDetails(List<OrderDetail> details) { this.details = details; }
        }
    }
}
