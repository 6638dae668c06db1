package com.cyrevan.base.widget.adapter.entity

/**
 * A list item at some level that holds child items and can be expanded or collapsed.
 */
abstract class AbstractExpandableItem<T> {
    var isExpanded = false
    private var mSubItems: MutableList<T>? = null

    abstract val level: Int

    fun getSubItems(): List<T>? = mSubItems

    fun setSubItems(list: List<T>?) {
        mSubItems = list?.toMutableList()
    }

    fun hasSubItem(): Boolean = !mSubItems.isNullOrEmpty()
}
