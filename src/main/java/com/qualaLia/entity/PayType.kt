/*
 * A payment type for a spinner, which returns name as its label through getStrName.
 */
package com.qualaLia.entity

import com.qualaLia.widget.spinner.SpinnerData

class PayType : SpinnerData() {
    var name = ""
    var type = -1

    override fun getStrName(): String {
        return name
    }
}
