/*
 * A leaf category entry with ids, name, icon and a selection flag, built either empty or from an
 * id, name and selection.
 */
package com.qualaLia.entity

class NZCSCategoryMainBranchSubItem {

    /**
     * 父级ID
     */
    var parentId: String = ""

    /**
     * 分类ID
     */
    var categoryId: String = ""

    /**
     * 分类名称
     */
    var categoryName: String = ""

    /**
     * 分类图标
     */
    var categoryImg: String = ""

    /**
     * 是否选中
     */
    var isSelected: Boolean = false

    /**
     * parentId and categoryImg keep their empty-string defaults here; only the three given values
     * are set.
     */
    constructor(id: String, name: String, isSelected: Boolean) {
        this.categoryId = id
        this.categoryName = name
        this.isSelected = isSelected
    }

    constructor() {}
}
