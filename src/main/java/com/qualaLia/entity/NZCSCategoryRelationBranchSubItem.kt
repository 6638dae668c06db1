/*
 * A plain category record of parent id, id, name and icon, all defaulting to empty strings.
 */
package com.qualaLia.entity

class NZCSCategoryRelationBranchSubItem {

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
}
