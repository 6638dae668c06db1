/*
 * Immutable image reference that pairs a URL with its pixel width and height.
 */
package com.qualaLia.entity

data class ImgUrl(val height: Int, val url: String, val width: Int)
