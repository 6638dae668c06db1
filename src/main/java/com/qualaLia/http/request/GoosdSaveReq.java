/*
 * Builds the create-or-edit payload for a commodity. The outer constructor reorders its fifteen
 * arguments into Param, which holds the listing details, location and image list, while the static
 * ImagesBean describes one image with two sets of dimensions. Only the param field is exposed, so
 * Param and its ImagesBean list form the body.
 */
package com.qualaLia.http.request;

import com.google.gson.annotations.Expose;
import com.qualaLia.http.CommonRequest;

import java.io.Serializable;
import java.util.List;

public class GoosdSaveReq extends CommonRequest implements Serializable {

    /**
     * commodityId : 商品id(修改时必填)
     * name : 商品名称
     * price : 商品售价
     * unit : 商品单位
     * content : 商品介绍
     * inventory : 商品量
     * categoryId : 商品类型
     * province : 家具店所在省
     * city : 家具店所在市
     * county : 家具店所在区
     * address : 家具店详细地址
     */

    @Expose
    public Param param;

    /**
     * unit is the third argument here but the twelfth in Param's constructor; the call moves it so
     * that each value still reaches the field of the same name.
     */
    public GoosdSaveReq(String commodityId, String name, String unit, String inventory, double price, String content, int categoryId, String province, String city, String county, String town, String address, List<ImagesBean> images, Double longitude, Double latitude) {
        param = new Param(commodityId, name, inventory, price, content, categoryId, province, city, county, town, address, unit, images, longitude, latitude);
    }



    /**
     * ImagesBean is a static nested class, so callers can build the image entries before any
     * request object exists.
     */
    public static class ImagesBean implements Serializable{
        /**
         * "images": [
         * {
         * "image": "",
         * "originImage": "",
         * "width": 324,
         * "height": 215,
         * "originWidth": 640,
         * "originHeight": 477
         * },

         */
        @Expose
        String image;
        @Expose
        String originImage;
        @Expose
        int width;
        @Expose
        int height;
        @Expose
        int originWidth;
        @Expose
        int originHeight;

        /**
         * Stores all six values as given; no size is derived from another, so the caller must
         * supply both the image and the origin dimensions.
         */
        public ImagesBean(String image, String originImage, int width, int height, int originWidth, int originHeight) {
            this.image = image;
            this.originImage = originImage;
            this.width = width;
            this.height = height;
            this.originWidth = originWidth;
            this.originHeight = originHeight;
        }
    }

    class Param implements Serializable {
        public Param(String commodityId, String name, String inventory, double price, String content, int categoryId, String province, String city, String county,String town, String address, String unit, List<ImagesBean> images, Double longitude, Double latitude) {
            this.commodityId = commodityId;
            this.name = name;
            this.price = price;
            this.content = content;
            this.inventory = inventory;
            this.categoryId = categoryId;
            this.province = province;
            this.city = city;
            this.county = county;
            this.address = address;
            // The list is assigned by reference, not copied, so entries added to it after
            // construction still appear when the request is serialized.
            this.images = images;
            this.unit = unit;
            // longitude and latitude are boxed Doubles, so null is allowed and is then left out of
            // the JSON by default, whereas price and categoryId are primitives and are always
            // sent.
            this.longitude = longitude;
            this.latitude = latitude;
            this.town = town;
        }

        @Expose
        String commodityId;
        @Expose
        String name;
        @Expose
        double price;
        @Expose
        String content;
        @Expose
        String inventory;
        @Expose
        int categoryId;
        @Expose
        String province;
        @Expose
        String city;
        @Expose
        String county;
        @Expose
        String address;
        @Expose
        List<ImagesBean> images;

        @Expose
        String unit;
        @Expose
        Double longitude;
        @Expose
        Double latitude;
        @Expose
        String town;

    }


}
