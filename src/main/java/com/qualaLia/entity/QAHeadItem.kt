/*
 * An expandable list head item whose children are QuestionAnswersBean entries.
 */
package com.qualaLia.entity

import com.cyrevan.base.widget.adapter.entity.AbstractExpandableItem
import com.cyrevan.base.widget.adapter.entity.MultiItemEntity

class QAHeadItem: AbstractExpandableItem<QuestionAnswersBean>(), MultiItemEntity {

    var search:String = ""

    /**
     * Both getters return constants, so every instance reports item type -1 and level 1.
     */
    override val itemType: Int
        get() = -1

    override val level: Int
        get() = 1
}
