/*
 * Wraps a list of order rows in data. Each row is a flat record covering identity, item, delivery,
 * payment, return, remarks, status codes, author and lesson count, employer contact, and a long
 * sequence. Money values are Strings while codes are ints, so no arithmetic or lookup happens in
 * this class. Each field keeps whatever the setter received.
 */
package com.qualaLia.entity;

import java.io.Serializable;
import java.util.List;

public class OrderListBean implements Serializable {
    private List<DataBean> data;

    public List<DataBean> getData() { return data; }
    public void setData(List<DataBean> data) { this.data = data; }

    /**
     * All 34 fields are independent, and no setter validates a value or derives another field from
     * it.
     */
    public static class DataBean implements Serializable {
        /**
         * orderId and orderNo are two separate text values, and this class does not relate one to
         * the other.
         */
        private String orderId;
        private String orderNo;
        private String objectId;
        private String name;
        private String image;
        private String address;
        /**
         * number is an int count while price, amount and realAmount are text. Given a number of 2
         * and a price of "5.00", nothing here yields amount; it holds only what was set.
         */
        private int number;
        private String price;
        private String unit;
        /**
         * realAmount is kept apart from amount, and this class never compares them or derives one
         * from the other.
         */
        private String amount;
        private String realAmount;
        /**
         * An int code that defaults to 0 when unset. This class attaches no meaning to any value.
         */
        private int logisticsType;
        /**
         * The express company id, address id and tracking number are held as text only, and
         * nothing here resolves them.
         */
        private String expressCompanyId;
        private String addressId;
        private String trackingNo;
        /**
         * payType is an int code while payTime is text. A payType of 0 reads the same as one never
         * set.
         */
        private int payType;
        private String payTime;
        /**
         * The return data is an int state plus an id and an amount as text, each set on its own.
         */
        private int returnState;
        private String returnId;
        private String returnAmount;
        /**
         * Buyer and seller remarks are separate text fields, both null until set.
         */
        private String buyRemark;
        private String sellRemark;
        /**
         * status and orderType are int codes. orderStatusName is text set on its own, so nothing
         * keeps the name and the code in step.
         */
        private int status;
        private int orderType;
        /**
         * author and lessonNum are text, and lessonNum is not parsed as a number here.
         */
        private String author;
        private String lessonNum;
        private String createTime;
        /**
         * A long that defaults to 0. The class does not sort or compare rows by it.
         */
        private long sequence;
        private int buyType;
        private String orderStatusName;
        /**
         * operaIds is a single String, and nothing here splits it into separate ids.
         */
        private String operaIds;
        /**
         * The employer name and phone are text, stored as given and null until set.
         */
        private String employerName;
        private String employerPhone;
        private String fromAddress;

        public String getOrderId() { return orderId; }
        public void setOrderId(String orderId) { this.orderId = orderId; }
        public String getOrderNo() { return orderNo; }
        public void setOrderNo(String orderNo) { this.orderNo = orderNo; }
        public String getObjectId() { return objectId; }
        public void setObjectId(String objectId) { this.objectId = objectId; }
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public String getImage() { return image; }
        public void setImage(String image) { this.image = image; }
        public String getAddress() { return address; }
        public void setAddress(String address) { this.address = address; }
        public int getNumber() { return number; }
        public void setNumber(int number) { this.number = number; }
        public String getPrice() { return price; }
        public void setPrice(String price) { this.price = price; }
        public String getUnit() { return unit; }
        public void setUnit(String unit) { this.unit = unit; }
        public String getAmount() { return amount; }
        public void setAmount(String amount) { this.amount = amount; }
        public String getRealAmount() { return realAmount; }
        public void setRealAmount(String realAmount) { this.realAmount = realAmount; }
        public int getLogisticsType() { return logisticsType; }
        public void setLogisticsType(int logisticsType) { this.logisticsType = logisticsType; }
        public String getExpressCompanyId() { return expressCompanyId; }
        public void setExpressCompanyId(String expressCompanyId) { this.expressCompanyId = expressCompanyId; }
        public String getAddressId() { return addressId; }
        public void setAddressId(String addressId) { this.addressId = addressId; }
        public String getTrackingNo() { return trackingNo; }
        public void setTrackingNo(String trackingNo) { this.trackingNo = trackingNo; }
        public int getPayType() { return payType; }
        public void setPayType(int payType) { this.payType = payType; }
        public String getPayTime() { return payTime; }
        public void setPayTime(String payTime) { this.payTime = payTime; }
        public int getReturnState() { return returnState; }
        public void setReturnState(int returnState) { this.returnState = returnState; }
        public String getReturnId() { return returnId; }
        public void setReturnId(String returnId) { this.returnId = returnId; }
        public String getReturnAmount() { return returnAmount; }
        public void setReturnAmount(String returnAmount) { this.returnAmount = returnAmount; }
        public String getBuyRemark() { return buyRemark; }
        public void setBuyRemark(String buyRemark) { this.buyRemark = buyRemark; }
        public String getSellRemark() { return sellRemark; }
        public void setSellRemark(String sellRemark) { this.sellRemark = sellRemark; }
        public int getStatus() { return status; }
        public void setStatus(int status) { this.status = status; }
        public int getOrderType() { return orderType; }
        public void setOrderType(int orderType) { this.orderType = orderType; }
        public String getAuthor() { return author; }
        public void setAuthor(String author) { this.author = author; }
        public String getLessonNum() { return lessonNum; }
        public void setLessonNum(String lessonNum) { this.lessonNum = lessonNum; }
        public String getCreateTime() { return createTime; }
        public void setCreateTime(String createTime) { this.createTime = createTime; }
        public long getSequence() { return sequence; }
        public void setSequence(long sequence) { this.sequence = sequence; }
        public int getBuyType() { return buyType; }
        public void setBuyType(int buyType) { this.buyType = buyType; }
        public String getOrderStatusName() { return orderStatusName; }
        public void setOrderStatusName(String orderStatusName) { this.orderStatusName = orderStatusName; }
        public String getOperaIds() { return operaIds; }
        public void setOperaIds(String operaIds) { this.operaIds = operaIds; }
        public String getEmployerName() { return employerName; }
        public void setEmployerName(String employerName) { this.employerName = employerName; }
        public String getEmployerPhone() { return employerPhone; }
        public void setEmployerPhone(String employerPhone) { this.employerPhone = employerPhone; }
        public String getFromAddress() { return fromAddress; }
        public void setFromAddress(String fromAddress) { this.fromAddress = fromAddress; }
    }
}
