/*
 * A serializable payment option with a checked flag, numeric type, name and image.
 */
package com.qualaLia.entity

import java.io.Serializable

class PayMehodBean : Serializable {

    var isChecked = false
    var type = 1
    var name = ""
    var image = ""
}
