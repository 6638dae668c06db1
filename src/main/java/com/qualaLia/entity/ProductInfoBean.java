/*
 * Pairs a food-market record with a shop record. Each nested bean holds ids, a name and one float
 * amount. The outer bean only links the two, and either side may be null until its setter runs.
 */
package com.qualaLia.entity;

import java.io.Serializable;

public class ProductInfoBean implements Serializable {
    private FoodMarketDtoBean foodMarketDto;
    private ShopInfoDtoBean shopInfoDto;

    public FoodMarketDtoBean getFoodMarketDto() { return foodMarketDto; }
    public void setFoodMarketDto(FoodMarketDtoBean foodMarketDto) { this.foodMarketDto = foodMarketDto; }
    public ShopInfoDtoBean getShopInfoDto() { return shopInfoDto; }
    public void setShopInfoDto(ShopInfoDtoBean shopInfoDto) { this.shopInfoDto = shopInfoDto; }

    public static class FoodMarketDtoBean implements Serializable {
        private String id;
        private String name;
        /**
         * A float, so decimal amounts are binary approximations. For example, 0.1f is stored as
         * about 0.100000001, so exact equality checks against a literal can fail.
         */
        private float freight;

        public String getId() { return id; }
        public void setId(String id) { this.id = id; }
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public float getFreight() { return freight; }
        public void setFreight(float freight) { this.freight = freight; }
    }

    public static class ShopInfoDtoBean implements Serializable {
        /**
         * The leading underscore is kept in the accessor names get_id and set_id.
         */
        private String _id;
        private String userId;
        private String name;
        /**
         * A float like freight, defaulting to 0 when never set. A missing value therefore looks
         * the same as an explicit zero.
         */
        private float freightFreeAmoun;

        public String get_id() { return _id; }
        public void set_id(String _id) { this._id = _id; }
        public String getUserId() { return userId; }
        public void setUserId(String userId) { this.userId = userId; }
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public float getFreightFreeAmoun() { return freightFreeAmoun; }
        public void setFreightFreeAmoun(float freightFreeAmoun) { this.freightFreeAmoun = freightFreeAmoun; }
    }
}
