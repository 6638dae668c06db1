package com.qualaLia.module.nmscnew

import android.view.View
import android.view.animation.AnimationUtils

/** dp to px for this view's screen. */
fun View.dp(value: Int): Int = (value * resources.displayMetrics.density + 0.5f).toInt()

@JvmName("dpOf")
fun dp(view: View, value: Int): Int = view.dp(value)

fun View.screenWidth(): Int = resources.displayMetrics.widthPixels

fun screenHeight(view: View): Int = view.resources.displayMetrics.heightPixels

/** Plays an animation resource on this view after the given delay in ms. */
fun View.anim(animRes: Int, delay: Long) {
    val animation = AnimationUtils.loadAnimation(context, animRes)
    animation.startOffset = delay
    startAnimation(animation)
}
