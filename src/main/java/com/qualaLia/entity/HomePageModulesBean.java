/*
 * Carries one module entry: an int module id, which reads 0 until set, plus a name and image URL
 * as text that read null until set.
 */
package com.qualaLia.entity;

import java.io.Serializable;

public class HomePageModulesBean implements Serializable {
    private int moduleId;
    private String name;
    private String imgUrl;

    public int getModuleId() { return moduleId; }
    public void setModuleId(int moduleId) { this.moduleId = moduleId; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getImgUrl() { return imgUrl; }
    public void setImgUrl(String imgUrl) { this.imgUrl = imgUrl; }
}
