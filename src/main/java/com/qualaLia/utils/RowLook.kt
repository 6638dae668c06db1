package com.qualaLia.utils

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.widget.TextView

/**
 * Keeps the look a row's status label and price had when the row was first bound and puts it back
 * on each bind, so a reused row never keeps the previous item's text, colours or background.
 */
fun resetRowLook(label: TextView?, price: TextView?) {
    if (label == null || price == null) return
    val defaults = label.getTag(label.id) as? Array<*>
        ?: arrayOf<Any?>(label.text, label.textColors, label.background, price.textColors).also { label.setTag(label.id, it) }
    label.text = defaults[0] as CharSequence?
    label.setTextColor(defaults[1] as ColorStateList)
    label.background = defaults[2] as Drawable?
    price.setTextColor(defaults[3] as ColorStateList)
}
