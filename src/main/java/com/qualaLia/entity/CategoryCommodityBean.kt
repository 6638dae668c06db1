/*
 * Holds one commodity record as a Kotlin data class. As a result, equals, hashCode, toString and
 * copy all cover every constructor property, including the nested OriginImgUrl and GoodSpec lists.
 */
package com.qualaLia.entity

/**
 * Only _id, id, name, price and number are var, so just those can be reassigned in place. The
 * generated hashCode reads them too, so reassigning one after the object is put into a hash-based
 * set or map key leaves it filed under its old hash.
 */
data class CategoryCommodityBean(var _id: String,
                                 var id: String,
                                 val address: String,
                                 val marketId:Int,
                                 val categoryId:Int,
                                 val categoryPId:Int,
                                 val city: String,
                                 val attrList: List<String>,
                                 val commentCount: Int,
                                 val content: String,
                                 val county: String,
                                 val createSequence: Long,
                                 val createUserId: String,
                                 val imageUrl: String,
                                 val imgUrl:String,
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
                                 var number: Int)
