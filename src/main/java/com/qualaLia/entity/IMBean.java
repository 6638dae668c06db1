/*
 * Carries four text values for one user record: a head image, an id, a token and a user name. Each
 * value is stored and returned exactly as given.
 */
package com.qualaLia.entity;

import java.io.Serializable;

public class IMBean implements Serializable {
    private String headImg;
    private String id;
    /**
     * getImToken returns the stored string as is, with no copying or masking.
     */
    private String imToken;
    private String userName;

    public String getHeadImg() { return headImg; }
    public void setHeadImg(String headImg) { this.headImg = headImg; }
    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getImToken() { return imToken; }
    public void setImToken(String imToken) { this.imToken = imToken; }
    public String getUserName() { return userName; }
    public void setUserName(String userName) { this.userName = userName; }
}
