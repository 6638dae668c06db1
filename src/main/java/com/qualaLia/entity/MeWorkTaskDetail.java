/*
 * Wraps a single task record in data. The record holds a name, content, price, day count, start
 * and end times, a contact person and phone, an address broken into province, city and county
 * codes plus their names, and a list of images. Every field except the image list is a String, so
 * no value is parsed, range-checked or converted here. Each field stays null until set.
 */
package com.qualaLia.entity;

import java.io.Serializable;
import java.util.List;

public class MeWorkTaskDetail implements Serializable {
    private DataBean data;

    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }

    /**
     * Region fields come in pairs, such as province with provinceName. Each half is set on its
     * own, so nothing keeps a code and its name in step.
     */
    public static class DataBean implements Serializable {
        private String name;
        private String content;
        /**
         * Price and days are text. A caller doing arithmetic must parse them and handle null or
         * non-numeric values itself.
         */
        private String price;
        private String days;
        /**
         * Start and end times are text with no format imposed, and nothing checks that endTime
         * falls after startTime.
         */
        private String startTime;
        private String endTime;
        private String contactor;
        private String contactorMobile;
        private String address;
        private String province;
        private String provinceName;
        private String city;
        private String cityName;
        private String county;
        private String countyName;
        private List<ImagesBean> images;

        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public String getContent() { return content; }
        public void setContent(String content) { this.content = content; }
        public String getPrice() { return price; }
        public void setPrice(String price) { this.price = price; }
        public String getDays() { return days; }
        public void setDays(String days) { this.days = days; }
        public String getStartTime() { return startTime; }
        public void setStartTime(String startTime) { this.startTime = startTime; }
        public String getEndTime() { return endTime; }
        public void setEndTime(String endTime) { this.endTime = endTime; }
        public String getContactor() { return contactor; }
        public void setContactor(String contactor) { this.contactor = contactor; }
        public String getContactorMobile() { return contactorMobile; }
        public void setContactorMobile(String contactorMobile) { this.contactorMobile = contactorMobile; }
        public String getAddress() { return address; }
        public void setAddress(String address) { this.address = address; }
        public String getProvince() { return province; }
        public void setProvince(String province) { this.province = province; }
        public String getProvinceName() { return provinceName; }
        public void setProvinceName(String provinceName) { this.provinceName = provinceName; }
        public String getCity() { return city; }
        public void setCity(String city) { this.city = city; }
        public String getCityName() { return cityName; }
        public void setCityName(String cityName) { this.cityName = cityName; }
        public String getCounty() { return county; }
        public void setCounty(String county) { this.county = county; }
        public String getCountyName() { return countyName; }
        public void setCountyName(String countyName) { this.countyName = countyName; }
        public List<ImagesBean> getImages() { return images; }
        public void setImages(List<ImagesBean> images) { this.images = images; }

        /**
         * Each image entry holds two text values, image and originImage. They are set
         * independently, so either may be null.
         */
        public static class ImagesBean implements Serializable {
            private String image;
            private String originImage;

            public String getImage() { return image; }
            public void setImage(String image) { this.image = image; }
            public String getOriginImage() { return originImage; }
            public void setOriginImage(String originImage) { this.originImage = originImage; }
        }
    }
}
