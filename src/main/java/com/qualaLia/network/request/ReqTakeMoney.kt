package com.qualaLia.network.request

class ReqTakeMoney {
     /**
     * type : 0
     * amount : string
     * accountId : string
     */
    var type: Int = 0

    /**
     * The amount is held as a String, not a number; type stays 0 unless set.
     */
    var amount: String = ""

    var accountId: String = ""


}
