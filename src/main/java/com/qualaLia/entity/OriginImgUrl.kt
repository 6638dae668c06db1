/*
 * An image URL with its height and width; data class equality compares all three values.
 */
package com.qualaLia.entity

data class OriginImgUrl(val height: Int, val url: String, val width: Int)
