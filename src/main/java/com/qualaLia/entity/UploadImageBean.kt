/*
 * Pairs an image string with an originImage string, both empty by default.
 */
package com.qualaLia.entity

class UploadImageBean {
    var image:String = ""
    var originImage:String = ""
}
