package com.qualaLia.module.nzcs

import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.qualaLia.R
import kotlin.jvm.internal.Ref

internal class NzcsDetailActivityShowPriceCategoryPopup1(
    private val updateStr: Ref.ObjectRef<String>, private val updateInThree: TextView,
    private val updateInSeven: TextView
) : View.OnClickListener {
    /**
     * Stores "3" in the shared holder and styles only the three button as selected; Popup2 mirrors
     * this with "7".
     */
    override fun onClick(v: View?) {
        updateStr.element = "3"
        updateInThree.setTextColor(Color.parseColor("#FFFFFF"))
        updateInThree.setBackgroundResource(R.drawable.shape_green_round_14)
        updateInSeven.setTextColor(Color.parseColor("#1C1C1C"))
        updateInSeven.setBackgroundResource(R.drawable.shape_white_round_14)
    }
}
