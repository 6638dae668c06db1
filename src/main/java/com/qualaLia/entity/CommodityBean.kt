/*
 * Holds one goods record with its shop, location, images, specs and counters, plus a selected
 * quantity kept beside the loaded fields.
 */
package com.qualaLia.entity

/**
 * As a data class, equals, hashCode and copy cover every constructor field, including the mutable
 * number, so changing it changes equality.
 */
data class CommodityBean(
    var _id: String,
    var id: String,
    val address: String,
    val marketId: Int,
    val categoryId: Int,
    val categoryPId: Int,
    val city: String,
    val attrList: List<Any>,
    val commentCount: Int,
    val content: String,
    val county: String,
    val createSequence: Long,
    val createUserId: String,
    val imgUrl: List<ImgUrl>,
    val imageUrl: String,
    val inventory: Int,
    val isDiscount: Boolean,
    var name: String,
    val originImgUrl: List<OriginImgUrl>,
    val subInfo: List<GoodSpec>,
    var price: Double,
    val province: String,
    val score: Double,
    val shopId: String,
    val shopName: String,
    val shopUserId: String,
    val status: Int,
    val turnover: Int,
    val unit: String,
    val updateSequence: Long,
    val updateUserId: String,
    val viewCnt: Int,
    var number: Int,//选中数量
)
