/*
 * Wraps a MemberOrderBean in the mutable bean property, made fresh for each instance.
 */
package com.qualaLia.event

import com.qualaLia.entity.MemberOrderBean

/**
 * 创建会员订单事件
 */
class CreateMemberOrderEvent {

    var bean = MemberOrderBean()

}
