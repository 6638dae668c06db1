package com.qualaLia.module.nzcs

import android.graphics.Color
import android.support.design.widget.AppBarLayout

internal object NzcsDetailActivityInitAppBarStatus1 : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        var range = appBarLayout.totalScrollRange
        // Offset 0 gives 1 and offset -range gives 0; range 200, offset -50 gives 0.75.
        var fraction = (verticalOffset + range) * 1.0f / range
        if (fraction < 0) fraction = 0f
        // Alpha rises to 255 as the bar collapses.
        var alpha = (1 - fraction) * 255
        var color = Color.argb(alpha.toInt(), 133, 133, 133)
    }
}
