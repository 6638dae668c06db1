/*
 * Implements Serializable, so instances can go through Java serialization; isForceUpdate defaults
 * to false.
 */
package com.qualaLia.entity

import java.io.Serializable

class UpdateParam : Serializable {
    var content: String = ""
    var isForceUpdate: Boolean = false
}
