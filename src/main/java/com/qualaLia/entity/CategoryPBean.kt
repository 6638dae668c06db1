/*
 * Category for spinner lists, shown by name, with its CategoryBean children in categoryV2List.
 */
package com.qualaLia.entity

import com.qualaLia.widget.spinner.SpinnerData

// 分类实体
class CategoryPBean : SpinnerData() {
    var id = ""
    var name = ""
    var categoryV2List = arrayListOf<CategoryBean>()

    override fun getStrName(): String {
        return name
    }
}
