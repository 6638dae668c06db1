/*
 * Carries the filters for a data request: user, a sequence number, main and child category ids,
 * price bounds kept as strings, an update flag and a list of SpecItem pairs. SpecItem counts as
 * equal only when both of its ids match, and toString builds a multi-line text summary of most
 * fields.
 */
package com.qualaLia.entity

import java.util.ArrayList

/**
 * 数据请求参数模型
 */
class NZCSQueryParam {

    var userId: String = ""

    var lastSequence: Long = 0

    /**
     * 主分类ID
     */
    var categoryId: String = ""

    /**
     * 次分类ID
     */
    var childCategoryId: String = ""

    /**
     * 价格标签：最小价格
     */
    var priceMin: String = ""

    /**
     * 价格标签：最大价格
     */
    var priceMax: String = ""

    /**
     * 更新标签[默认]
     */
    var updateFlag: String = "0"

    /**
     * 规格目录
     */
    var specList: ArrayList<SpecItem> = arrayListOf()

    class SpecItem {
        var specId: String = ""
        var childSpecId: String = ""
        // If other is null or not a SpecItem, the cast throws and the empty catch leaves the
        // result false; otherwise both specId and childSpecId must match.
        override fun equals(other: Any?): Boolean {
            var isEquals = false
            try {
                var isClass = other is SpecItem
                var isSpecId = (other as SpecItem).specId.equals(specId)
                var isChildSpecId = other.childSpecId.equals(childSpecId)
                if (isClass && isSpecId && isChildSpecId) {
                    isEquals = true
                }
            } catch (e: Throwable) {
            }
            return isEquals
        }

        override fun hashCode(): Int {
            // Uses the same two ids that equals compares, so two items equal under equals always
            // get the same hash.
            return 31 * specId.hashCode() + childSpecId.hashCode()
        }
    }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("categoryId:$categoryId,\n")
        sb.append("childCategoryId:$childCategoryId,\n")
        sb.append("priceMin:$priceMin,\n")
        sb.append("priceMax:$priceMax,\n")
        sb.append("updateFlag:$updateFlag,\n")
        // Only the list's size is written, not its items, and userId is left out of the summary.
        sb.append("specList.size:" + specList.size + ",\n")
        sb.append("lastSequence:$lastSequence")
        return sb.toString()
    }
}
