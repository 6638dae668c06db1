/*
 * Spinner entry that reports its name through getStrName and carries typeNumber alongside.
 */
package com.qualaLia.entity

import com.qualaLia.widget.spinner.SpinnerData

class ExpertType : SpinnerData(){
    var name = ""
    var typeNumber = ""
    override fun getStrName(): String {
        return name
    }
}
