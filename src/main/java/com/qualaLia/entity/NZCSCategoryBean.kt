/*
 * First-level category with its name and image, plus a mutable NZCSCategoryMainBranch list that
 * starts empty.
 */
package com.qualaLia.entity

class NZCSCategoryBean {
    var categoryV1Id = ""
    var categoryV1Name = ""
    var categoryV1Img = ""
    var categoryList = arrayListOf<NZCSCategoryMainBranch>()

}
