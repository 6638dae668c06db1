/*
 * A category record of parent id, id, image and name strings.
 */
package com.qualaLia.entity

class NutritionCategory {
    var parentId = ""
    var categoryId = ""
    var categoryImg = ""
    var categoryName = ""
}
