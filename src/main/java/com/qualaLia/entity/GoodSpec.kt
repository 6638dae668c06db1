package com.qualaLia.entity

import java.io.Serializable

/**
 * 商品规格
 */
class GoodSpec : Serializable {
    /**
     * unitPrice keeps the price as text while price keeps it as a number; nothing here keeps the
     * two in step.
     */
    var id = "" //ID
    var name = "" //名称
    var unitPrice = "" //单价
    var price = 0.0 //单价

    /**
     * Every spec starts unselected.
     */
    var isSelected = false
}
