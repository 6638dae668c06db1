/*
 * Holds ad fields with a list of image strings. isClick is an Int defaulting to 0.
 */
package com.qualaLia.entity

import java.util.ArrayList

class StartAdBean {
    var title:String = ""
    var images:ArrayList<String> = ArrayList()
    var url:String = ""
    var isClick:Int = 0
    var cityCode:String = ""
}
