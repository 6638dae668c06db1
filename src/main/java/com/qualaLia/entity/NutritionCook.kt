/*
 * One cooking entry with sort order, name, media URLs and expert details.
 */
package com.qualaLia.entity

class NutritionCook {
    var sortNum: Int = 0
    var id = ""
    var name = ""
    var imgUrl = ""
    var videoUrl = ""
    var imgOrVideo: Int = 1
    var expertAvatar = ""
    var expertName = ""
}
