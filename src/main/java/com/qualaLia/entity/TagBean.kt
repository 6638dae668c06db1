/*
 * Holds a tag's id, name and price, with a mutable isSelect flag that starts false.
 */
package com.qualaLia.entity

class TagBean {
    var id:String = ""
    var name:String = ""
    var isSelect:Boolean = false
    var price:String = ""
}
