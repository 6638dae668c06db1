/*
 * Holds one product's detail as plain mutable fields, each starting at a non-null default: empty
 * strings, zero Ints, empty lists and a fresh ShopDetailBean for shopInfo.
 */
package com.qualaLia.entity

import java.util.ArrayList

class ProductDetailModel {
    /**
     * isConcern and isNeedAddress are flags kept as Int rather than Boolean, so any caller testing
     * them must compare numbers; both start at 0.
     */
    var isConcern: Int = 0
    var isNeedAddress: Int = 0
    var id: String = ""
    var number: Int = 0
    var status: Int = 0
    var name: String = ""
    var images: ArrayList<UploadImageBean> = ArrayList()
    /**
     * Counts such as inventory, turnover, commentCnt and viewCnt are Strings here, not numbers.
     */
    var inventory: String = ""
    var turnover: String = ""
    var province: String = ""
    var city: String = ""
    var county: String = ""
    var address: String = ""
    var detailAddress: String = ""
    var score: String = ""
    var price: String = ""
    var unit: String = ""
    var categoryId: String = ""
    var userId: String = ""
    var commentCnt: String = ""
    var provinceName: String = ""
    var cityName: String = ""
    var countyName: String = ""
    var viewCnt: String = ""
    var shopInfo: ShopDetailBean = ShopDetailBean()
    var commentList: ArrayList<CommentEntity> = ArrayList()
    var logistical: String = ""
    var content: String = ""
    var shareUrl: String = ""
    var categoryV1Id: String = ""
    var shopUserId: String = ""
    var subsInfo: ArrayList<GoodSpec> = ArrayList()
}
