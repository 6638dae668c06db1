/*
 * Holds one top-level category node: selection and expansion flags, its ids, name and icon, a list
 * of NZCSCategoryMainBranchSubItem children and a list of NZCSCategoryRelationBranch nodes, all
 * mutable and starting empty or false.
 */
package com.qualaLia.entity

import java.util.ArrayList

class NZCSCategoryMainBranch {

    /**
     * 是否选中
     */
    var isSelected: Boolean = false

    /**
     * 是否展开
     */
    var isShowing: Boolean = false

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
     * 一级目录
     */
    var categoryList = ArrayList<NZCSCategoryMainBranchSubItem>()

    /**
     * 二级目录
     */
    var specsList = ArrayList<NZCSCategoryRelationBranch>()
}
