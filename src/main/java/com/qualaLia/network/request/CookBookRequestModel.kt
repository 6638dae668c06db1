/*
 * Carries an id, a categoryId and pageNo, which starts at 1.
 */
package com.qualaLia.network.request

class CookBookRequestModel {

    var id = ""
    var categoryId = ""
    var pageNo = 1
}
