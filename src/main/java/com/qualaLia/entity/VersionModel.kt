/*
 * Holds version info strings, with an Int type field that defaults to 0.
 */
package com.qualaLia.entity

class VersionModel {
    var version: String = ""
    var type:Int = 0
    var downloadUrl: String = ""
    var upgradeDesc: String = ""
}
