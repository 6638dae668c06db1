package com.qualaLia.entity

import java.util.ArrayList

/**
 * 分类：各级目录的关系树结构
 */
class NZCSCategoryRelationBranch {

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
     * 规格目录
     */
    var specsList = ArrayList<NZCSCategoryMainBranchSubItem>()
}
