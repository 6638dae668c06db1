/*
 * Member order request whose memberId, amount and realAmount are strings set after construction.
 */
package com.qualaLia.network.request

class ReqMemberOrderParam {
    var memberId: String = ""
    var amount: String = ""
    var realAmount: String = ""
}
