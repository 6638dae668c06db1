package com.qualaLia.http.request;

import com.google.gson.annotations.Expose;
import com.qualaLia.http.CommonRequest;

import java.io.Serializable;

public class GenerateOrderReq extends CommonRequest implements Serializable{


    //    commodityId	是	string	商品id
//    title	是	string	商品名称
//    image	否	string	商品主图
//    storekeeperUserId	是	string	家具店用户id
//    number	是	int	购买数量
//    price	是	float	商品价格
//    unitl	是	string	商品单位
//    amount	是	float	总金额
//    realAmount	是	float	实付金额
//    addressId	否	string	地址id
//    buyRemark	否	string	用户留言

    @Expose
    public Param param;
    /**
     * The argument order follows the field list in the comment above. amount and realAmount are
     * taken as given; this class does not derive them from price and number.
     */
    public GenerateOrderReq(String commodityId, String title, String image, String storekeeperUserId, int number, float price, String unitl, float amount, float realAmount, String addressId, String buyRemark) {
        param = new Param(commodityId, title, image, storekeeperUserId, number, price, unitl, amount, realAmount, addressId, buyRemark);
    }

    class Param implements Serializable {
        public Param(String commodityId, String title, String image, String storekeeperUserId, int number, float price, String unitl, float amount, float realAmount, String addressId, String buyRemark) {
            this.commodityId = commodityId;
            this.title = title;
            this.image = image;
            this.storekeeperUserId = storekeeperUserId;
            this.number = number;
            this.price = price;
            this.unitl = unitl;
            this.amount = amount;
            this.realAmount = realAmount;
            this.addressId = addressId;
            this.buyRemark = buyRemark;
        }

        @Expose
        public String commodityId;
        @Expose
        public String title;
        @Expose
        public String image;
        @Expose
        public String storekeeperUserId;
        @Expose
        public int number;
        /**
         * A float keeps about seven significant digits: 123456.78f is stored as 123456.78125, so
         * large prices lose cent precision.
         */
        @Expose
        public float price;
        @Expose
        public String unitl;
        @Expose
        public float amount;
        @Expose
        public float realAmount;
        /**
         * addressId and buyRemark are optional per the notes above and may be null.
         */
        @Expose
        public String addressId;
        @Expose
        public String buyRemark;
    }
}
