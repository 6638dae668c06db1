/*
 * Groups the parts of one order view into a single Serializable object graph: a parent order
 * summary, a pay order with consignee and amounts, a rider delivery value, and a list of
 * per-market orders that each hold their own OrderDetail lines. The outer bean only holds
 * references and neither links nor checks the parts. ParentOrder and PayOrder each keep their own
 * orderTime, orderFee, freight and payFee, and nothing here keeps those copies equal. Writing the
 * whole graph with Java serialization needs every object it reaches to be Serializable.
 */
package com.qualaLia.entity;

import java.io.Serializable;
import java.util.List;

public class MarketDetail implements Serializable {
    private ParentOrder parentOrder;
    private PayOrder payOrder;
    private RiderDelivery riderDelivery;
    /**
     * Null until set. getOrders hands back this same list, so a caller that adds or removes items
     * changes the bean itself.
     */
    private List<Order> orders;

    public ParentOrder getParentOrder() { return parentOrder; }
    public void setParentOrder(ParentOrder parentOrder) { this.parentOrder = parentOrder; }
    public PayOrder getPayOrder() { return payOrder; }
    public void setPayOrder(PayOrder payOrder) { this.payOrder = payOrder; }
    public RiderDelivery getRiderDelivery() { return riderDelivery; }
    public void setRiderDelivery(RiderDelivery riderDelivery) { this.riderDelivery = riderDelivery; }
    public List<Order> getOrders() { return orders; }
    public void setOrders(List<Order> orders) { this.orders = orders; }

    /**
     * Summary of the parent order: its serial number, market name, display strings for status and
     * pay model, three int amounts, two long times and three int status codes. Nothing ties
     * orderStatusString to orderStatus, because each is set on its own.
     */
    public static class ParentOrder implements Serializable {
        private String parentOrderSn;
        private String marketName;
        private String orderStatusString;
        private String payModelString;
        /**
         * The three amounts are stored separately. No code here computes payFee from orderFee and
         * freight, so a caller that needs them to agree must set all three.
         */
        private int orderFee;
        private int freight;
        private int payFee;
        /**
         * Both times are plain long values with no unit or conversion applied here, and each is 0
         * until set.
         */
        private long orderTime;
        private long pay3Time;
        /**
         * Each status code defaults to 0 when no value arrives, so 0 cannot be told apart from an
         * unset field.
         */
        private int orderStatus;
        private int refundStatus;
        private int grabStatus;

        public String getParentOrderSn() { return parentOrderSn; }
        public void setParentOrderSn(String parentOrderSn) { this.parentOrderSn = parentOrderSn; }
        public String getMarketName() { return marketName; }
        public void setMarketName(String marketName) { this.marketName = marketName; }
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
        public int getOrderStatus() { return orderStatus; }
        public void setOrderStatus(int orderStatus) { this.orderStatus = orderStatus; }
        public int getRefundStatus() { return refundStatus; }
        public void setRefundStatus(int refundStatus) { this.refundStatus = refundStatus; }
        public int getGrabStatus() { return grabStatus; }
        public void setGrabStatus(int grabStatus) { this.grabStatus = grabStatus; }
    }

    /**
     * Holds consignee contact details and an address split into name, mobile, address, province,
     * city and area text. It also holds the pay model code, the order time and the same three
     * amounts that ParentOrder carries.
     */
    public static class PayOrder implements Serializable {
        private String consigneeName;
        private String consigneeMobile;
        private String consigneeAddress;
        private String consigneeProvince;
        private String consigneeCity;
        private String consigneeArea;
        /**
         * An int code with no mapping in this class. PayOrder has no display string for it, unlike
         * ParentOrder.payModelString.
         */
        private int payModel;
        private long orderTime;
        private int orderFee;
        private int freight;
        private int payFee;

        public String getConsigneeName() { return consigneeName; }
        public void setConsigneeName(String consigneeName) { this.consigneeName = consigneeName; }
        public String getConsigneeMobile() { return consigneeMobile; }
        public void setConsigneeMobile(String consigneeMobile) { this.consigneeMobile = consigneeMobile; }
        public String getConsigneeAddress() { return consigneeAddress; }
        public void setConsigneeAddress(String consigneeAddress) { this.consigneeAddress = consigneeAddress; }
        public String getConsigneeProvince() { return consigneeProvince; }
        public void setConsigneeProvince(String consigneeProvince) { this.consigneeProvince = consigneeProvince; }
        public String getConsigneeCity() { return consigneeCity; }
        public void setConsigneeCity(String consigneeCity) { this.consigneeCity = consigneeCity; }
        public String getConsigneeArea() { return consigneeArea; }
        public void setConsigneeArea(String consigneeArea) { this.consigneeArea = consigneeArea; }
        public int getPayModel() { return payModel; }
        public void setPayModel(int payModel) { this.payModel = payModel; }
        public long getOrderTime() { return orderTime; }
        public void setOrderTime(long orderTime) { this.orderTime = orderTime; }
        public int getOrderFee() { return orderFee; }
        public void setOrderFee(int orderFee) { this.orderFee = orderFee; }
        public int getFreight() { return freight; }
        public void setFreight(int freight) { this.freight = freight; }
        public int getPayFee() { return payFee; }
        public void setPayFee(int payFee) { this.payFee = payFee; }
    }

    /**
     * One market's part of the order: its int market id, the market and merchant names, and the
     * OrderDetail lines bought there.
     */
    public static class Order implements Serializable {
        private int marketId;
        private String marketName;
        private String merchantName;
        /**
         * Null until set. The getter returns the stored list itself rather than a copy.
         */
        private List<OrderDetail> details;

        public int getMarketId() { return marketId; }
        public void setMarketId(int marketId) { this.marketId = marketId; }
        public String getMarketName() { return marketName; }
        public void setMarketName(String marketName) { this.marketName = marketName; }
        public String getMerchantName() { return merchantName; }
        public void setMerchantName(String merchantName) { this.merchantName = merchantName; }
        public List<OrderDetail> getDetails() { return details; }
        public void setDetails(List<OrderDetail> details) { this.details = details; }
    }
}
