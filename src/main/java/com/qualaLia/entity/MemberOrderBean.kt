/*
 * Order created on buying a membership: amounts are strings, while pay type and status are integer
 * codes.
 */
package com.qualaLia.entity

/**
 * 购买会员 后创建生成的订单号
 */
class MemberOrderBean {
    var id = ""
    var memberId = ""
    var userId = ""
    var amount = ""
    var realAmount = ""
    var payType = 0
    var status = 0

    var orderNo = ""
}
