/*
 * Holds a full cooking entry with the same fields as NutritionCook, plus a list of Food rows with
 * quantities and a list of Step rows with images, each row carrying a stepSort number.
 */
package com.qualaLia.entity

import java.util.ArrayList

class NutritionCookDetail {
    var sortNum: Int = 0
    var id: String = ""
    var imgOrVideo: Int = 1
    var name = ""
    var imgUrl = ""
    var videoUrl = ""
    var expertName = ""
    var expertAvatar = ""
    var foodList = ArrayList<Food>()
    var stepList = ArrayList<Step>()

    class Food {
        var stepSort: Int = 0
        var id = ""
        var name = ""
        var quantity = ""
    }

    class Step {
        var stepSort: Int = 0
        var id = ""
        var name = ""
        var imgUrl = ""
    }
}
