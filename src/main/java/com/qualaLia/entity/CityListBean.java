/*
 * Groups a proName with a list of CityNameBean entries; both are plain properties, and cityname
 * stays null until set, so callers iterating it need a null check.
 */
package com.qualaLia.entity;

import java.io.Serializable;
import java.util.List;

public class CityListBean implements Serializable {
    private String proName;
    private List<CityNameBean> cityname;

    public String getProName() { return proName; }
    public void setProName(String proName) { this.proName = proName; }
    public List<CityNameBean> getCityname() { return cityname; }
    public void setCityname(List<CityNameBean> cityname) { this.cityname = cityname; }
}
