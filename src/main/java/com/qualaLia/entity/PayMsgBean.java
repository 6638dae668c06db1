/*
 * Groups the seven string values of a payment request: app, partner and prepay ids, a nonce, a
 * package value, a timestamp and a sign. Nothing here builds, checks or signs them; each setter
 * only stores its argument.
 */
package com.qualaLia.entity;

import java.io.Serializable;

public class PayMsgBean implements Serializable {
    private String appId;
    private String nonceStr;
    /**
     * Named packageValue because package is a Java keyword and cannot be used as a field name.
     */
    private String packageValue;
    private String partnerId;
    private String prepayId;
    private String sign;
    /**
     * Kept as a String, not a number, so it is passed on as text with no parsing or unit
     * conversion.
     */
    private String timeStamp;

    public String getAppId() { return appId; }
    public void setAppId(String appId) { this.appId = appId; }
    public String getNonceStr() { return nonceStr; }
    public void setNonceStr(String nonceStr) { this.nonceStr = nonceStr; }
    public String getPackageValue() { return packageValue; }
    public void setPackageValue(String packageValue) { this.packageValue = packageValue; }
    public String getPartnerId() { return partnerId; }
    public void setPartnerId(String partnerId) { this.partnerId = partnerId; }
    public String getPrepayId() { return prepayId; }
    public void setPrepayId(String prepayId) { this.prepayId = prepayId; }
    public String getSign() { return sign; }
    public void setSign(String sign) { this.sign = sign; }
    public String getTimeStamp() { return timeStamp; }
    public void setTimeStamp(String timeStamp) { this.timeStamp = timeStamp; }
}
