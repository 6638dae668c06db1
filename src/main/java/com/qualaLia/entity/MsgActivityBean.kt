/*
 * Serializable summary of a shop activity message with its author and time.
 */
package com.qualaLia.entity

import java.io.Serializable

class MsgActivityBean : Serializable {
    var sequence: Long = 0
        /**
         * Only this class can change sequence, and Kotlin code cannot reassign the vals below from
         * their empty defaults.
         */
        private set
    val shopName = ""
    val shopLogoImage = ""
    val author = ""
    val id = ""
    val createTime = ""
}
