package com.qualaLia.entity

import java.util.ArrayList

/**
 * Pairs one categoryV1 id, name and image with a list of CategoryBean entries, which starts empty.
 */
class ShopCategoryBean {
    var categoryV1Id: String = ""
    var categoryV1Name: String = ""
    var categoryV1Img: String = ""
    var categorys:ArrayList<CategoryBean> = ArrayList()
}
