/*
 * Order record for one merchant within a market. It holds merchant and market ids, fee amounts as
 * ints, status codes, the sub, parent and pay order numbers, the order time and the OrderProduct
 * detail lines. getOrderStatusString maps orderStatus alone to a label; unlike OrderMarket there
 * is no refundStatus, and statuses 2 to 4 get different labels. The other members are plain
 * getters and setters with no checks.
 */
package com.qualaLia.entity;

import java.util.List;

public class ShopOrder {
    private String userId;
    private String merchantId;
    private String merchantName;
    private int marketId;
    private String marketName;
    private int orderFee;
    private int freight; // 运费
    private int grabStatus;
    private int payFee;
    private int discountFee;
    private int orderStatus;
    /**
     * Order numbers are kept as strings; the sub number identifies this record, and the parent and
     * pay numbers are stored as given.
     */
    private String subOrderSn;
    private String parentOrderSn;
    private String payOrderSn;
    private int payModel;
    /**
     * Stored as a long with no conversion; unset instances hold 0L.
     */
    private long orderTime;
    /**
     * Detail product lines; null until set, and getDetails passes the list on as is.
     */
    private List<OrderProduct> details;

    public String getSubOrderSn() {
        return subOrderSn;
    }

    public void setSubOrderSn(String subOrderSn) {
        this.subOrderSn = subOrderSn;
    }

    public String getParentOrderSn() {
        return parentOrderSn;
    }

    public void setParentOrderSn(String parentOrderSn) {
        this.parentOrderSn = parentOrderSn;
    }

    public String getPayOrderSn() {
        return payOrderSn;
    }

    public void setPayOrderSn(String payOrderSn) {
        this.payOrderSn = payOrderSn;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public int getMarketId() {
        return marketId;
    }

    public void setMarketId(int marketId) {
        this.marketId = marketId;
    }

    public String getMarketName() {
        return marketName;
    }

    public void setMarketName(String marketName) {
        this.marketName = marketName;
    }

    public int getOrderFee() {
        return orderFee;
    }

    public void setOrderFee(int orderFee) {
        this.orderFee = orderFee;
    }

    public int getPayFee() {
        return payFee;
    }

    public void setPayFee(int payFee) {
        this.payFee = payFee;
    }

    public int getDiscountFee() {
        return discountFee;
    }

    public void setDiscountFee(int discountFee) {
        this.discountFee = discountFee;
    }

    public int getPayModel() {
        return payModel;
    }

    public void setPayModel(int payModel) {
        this.payModel = payModel;
    }

    public long getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(long orderTime) {
        this.orderTime = orderTime;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public List<OrderProduct> getDetails() {
        return details;
    }

    public void setDetails(List<OrderProduct> details) {
        this.details = details;
    }
    /**
     * Each status from -1 to 4 has its own label; any other value, such as 9, keeps the default
     * "未支付", the same text as status 0. Example: orderStatus 2 gives "已接单" and 4 gives "已确认收货".
     */
    public String getOrderStatusString() {
        String str = "未支付";
        switch (orderStatus) {
            case -1:
                str = "已取消";
                break;
            case 0:
                str = "未支付";
                break;
            case 1:
                str = "已支付";
                break;
            case 2:
                str = "已接单";
                break;
            case 3:
                str = "已打单";
                break;
            case 4:
                str = "已确认收货";
                break;
        }
        return str;
    }

    public int getFreight() {
        return freight;
    }

    public void setFreight(int freight) {
        this.freight = freight;
    }

    public int getGrabStatus() {
        return grabStatus;
    }

    public void setGrabStatus(int grabStatus) {
        this.grabStatus = grabStatus;
    }
}
