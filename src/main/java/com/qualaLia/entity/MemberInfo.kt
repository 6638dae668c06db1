/*
 * Serializable membership plan; charge and days are kept as strings, not numbers.
 */
package com.qualaLia.entity

import java.io.Serializable

/**
 * 会员信息
 */
class MemberInfo : Serializable {
    var memberId = ""
    var name = ""
    var charge = ""
    var content = ""
    var days = ""
}
