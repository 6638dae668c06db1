/*
 * Wraps one delivery address in data: the recipient's name and phone, the province, city and area
 * names, and a detail line, all as text.
 */
package com.qualaLia.entity;

import java.io.Serializable;

public class OrderAddressBean implements Serializable {
    private DataBean data;

    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }

    /**
     * Only names are kept for province, city and area, whereas MeWorkTaskDetail also keeps the
     * codes. Nothing here builds a full address string, so a caller must join the parts and allow
     * for any of them being null.
     */
    public static class DataBean implements Serializable {
        private String name;
        private String phone;
        private String provinceName;
        private String cityName;
        private String areaName;
        private String detail;

        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public String getPhone() { return phone; }
        public void setPhone(String phone) { this.phone = phone; }
        public String getProvinceName() { return provinceName; }
        public void setProvinceName(String provinceName) { this.provinceName = provinceName; }
        public String getCityName() { return cityName; }
        public void setCityName(String cityName) { this.cityName = cityName; }
        public String getAreaName() { return areaName; }
        public void setAreaName(String areaName) { this.areaName = areaName; }
        public String getDetail() { return detail; }
        public void setDetail(String detail) { this.detail = detail; }
    }
}
