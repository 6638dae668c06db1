/*
 * Holds one ObservableField for each form value. Each starts as an empty string and can be two-way
 * bound from a layout, and submit is a click listener exposed for that same binding.
 */
package com.qualaLia.module.release.vmodel

import android.databinding.ObservableField
import android.view.View

import com.cyrevan.base.base.BaseVM

class ReleaseProductVM : BaseVM() {

    var name: ObservableField<String> = ObservableField("")
    var price: ObservableField<String> = ObservableField("")
    var unit: ObservableField<String> = ObservableField("")
    var storate: ObservableField<String> = ObservableField("")
    var selectAddress: ObservableField<String> = ObservableField("")
    var detailAddress: ObservableField<String> = ObservableField("")
    var content: ObservableField<String> = ObservableField("")

    var submit: View.OnClickListener = View.OnClickListener {

    }

}
