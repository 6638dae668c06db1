/*
 * Serializable pair of an express company id and its display name, both strings with getters and
 * setters. Instances are the elements of the data list in ExpressListResp.
 */
package com.qualaLia.http.response;

import java.io.Serializable;

public class ExpressBean implements Serializable {
    private String expressCompanyId;
    private String expressCompanyName;

    public String getExpressCompanyId() { return expressCompanyId; }
    public void setExpressCompanyId(String expressCompanyId) { this.expressCompanyId = expressCompanyId; }
    public String getExpressCompanyName() { return expressCompanyName; }
    public void setExpressCompanyName(String expressCompanyName) { this.expressCompanyName = expressCompanyName; }
}
