/*
 * Adds nothing to StateLayout; it only gives it a class in this package.
 */
package com.qualaLia.widget

import android.content.Context
import android.util.AttributeSet

import com.cyrevan.base.widget.statelayout.StateLayout

class LHStateLayout(context: Context, attrs: AttributeSet?) : StateLayout(context, attrs) {

}
