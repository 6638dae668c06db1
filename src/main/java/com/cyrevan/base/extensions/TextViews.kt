package com.cyrevan.base.extensions

import android.widget.TextView

/** Sets an already resolved colour; lets callers import it under another name. */
fun TextView.setTextColor(color: Int) = setTextColor(color)

var TextView.textColor: Int
    get() = currentTextColor
    @JvmName("setTextColorValue")
    set(value) = setTextColor(value)
