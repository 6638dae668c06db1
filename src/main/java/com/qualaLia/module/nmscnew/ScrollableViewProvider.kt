/*
 * Lets a component expose the view that scrolls, or return null when it has none.
 */
package com.qualaLia.module.nmscnew

import android.view.View

interface ScrollableViewProvider {
    fun getScrollableView(): View?
}
