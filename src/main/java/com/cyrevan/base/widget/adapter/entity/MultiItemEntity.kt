package com.cyrevan.base.widget.adapter.entity

/**
 * A list item that names its own view type.
 */
interface MultiItemEntity {
    val itemType: Int
}
