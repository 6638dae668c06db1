/*
 * Static wrappers that send registration, unregistration and posting through the one default
 * EventBus instance, so every caller shares a single bus.
 */
package com.cyrevan.base.utils

import org.greenrobot.eventbus.EventBus

class EBUtils {
    companion object {

        fun register(widget: Any) {
            EventBus.getDefault().register(widget)
        }

        fun ungister(widget: Any) {
            EventBus.getDefault().unregister(widget)
        }

        fun post(event: Any) {
            EventBus.getDefault().post(event)
        }

    }
}
