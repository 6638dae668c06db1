/*
 * Holds the reply to creating an order: an int pay model plus two result blocks, one with seven
 * signed request fields and one with a single order string. Both blocks may be set or null at
 * once. Nothing ties payModel to which block is filled, so a caller reads payModel and then checks
 * the matching block for null.
 */
package com.qualaLia.entity;

import java.io.Serializable;

public class OrderCreateBean implements Serializable {
    private int payModel;
    private WxResultBean wxResult;
    private AliResultBean aliResult;

    public int getPayModel() { return payModel; }
    public void setPayModel(int payModel) { this.payModel = payModel; }
    public WxResultBean getWxResult() { return wxResult; }
    public void setWxResult(WxResultBean wxResult) { this.wxResult = wxResult; }
    public AliResultBean getAliResult() { return aliResult; }
    public void setAliResult(AliResultBean aliResult) { this.aliResult = aliResult; }

    /**
     * Holds seven text values for a signed payment request: app id, partner id, prepay id, package
     * value, nonce, timestamp and sign. They are stored as given, and nothing here computes or
     * verifies sign.
     */
    public static class WxResultBean implements Serializable {
        private String appId;
        private String partnerId;
        private String prepayId;
        private String packageValue;
        private String nonceStr;
        /**
         * timeStamp is text, not a number, and is passed through without conversion.
         */
        private String timeStamp;
        private String sign;

        public String getAppId() { return appId; }
        public void setAppId(String appId) { this.appId = appId; }
        public String getPartnerId() { return partnerId; }
        public void setPartnerId(String partnerId) { this.partnerId = partnerId; }
        public String getPrepayId() { return prepayId; }
        public void setPrepayId(String prepayId) { this.prepayId = prepayId; }
        public String getPackageValue() { return packageValue; }
        public void setPackageValue(String packageValue) { this.packageValue = packageValue; }
        public String getNonceStr() { return nonceStr; }
        public void setNonceStr(String nonceStr) { this.nonceStr = nonceStr; }
        public String getTimeStamp() { return timeStamp; }
        public void setTimeStamp(String timeStamp) { this.timeStamp = timeStamp; }
        public String getSign() { return sign; }
        public void setSign(String sign) { this.sign = sign; }
    }

    /**
     * Holds a single orderString that is stored and returned exactly as given.
     */
    public static class AliResultBean implements Serializable {
        private String orderString;

        public String getOrderString() { return orderString; }
        public void setOrderString(String orderString) { this.orderString = orderString; }
    }
}
