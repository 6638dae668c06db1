/*
 * Holds shop info fields. Unlike ProductDetailModel, viewCount and turnover are Ints here, both
 * defaulting to 0. images starts as an empty list.
 */
package com.qualaLia.entity

import java.util.ArrayList

class ShopInfoBean {
    var shopId: String = ""
    var name: String = ""
    var userId: String = ""
    var nickName: String = ""
    var score: String = ""
    var content: String = ""
    var viewCount:Int = 0
    var turnover:Int = 0
    var days:Int = 0
    var isConcern: Int = 0
    var images:ArrayList<UploadImageBean> = ArrayList()
}
