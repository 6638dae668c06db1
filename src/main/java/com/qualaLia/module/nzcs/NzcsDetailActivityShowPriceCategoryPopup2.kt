package com.qualaLia.module.nzcs

import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.qualaLia.R
import kotlin.jvm.internal.Ref

internal class NzcsDetailActivityShowPriceCategoryPopup2(
    private val updateStr: Ref.ObjectRef<String>, private val updateInThree: TextView,
    private val updateInSeven: TextView
) : View.OnClickListener {
    /**
     * Stores "7" in the shared holder and styles only the seven button as selected; Popup1 mirrors
     * this with "3".
     */
    override fun onClick(v: View?) {
        updateStr.element = "7"
        updateInThree.setTextColor(Color.parseColor("#1C1C1C"))
        updateInThree.setBackgroundResource(R.drawable.shape_white_round_14)
        updateInSeven.setTextColor(Color.parseColor("#FFFFFF"))
        updateInSeven.setBackgroundResource(R.drawable.shape_green_round_14)
    }
}
