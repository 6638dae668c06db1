/*
 * Thin wrappers over android.util.Log for the error, debug and info levels; a null message is
 * logged as an empty string.
 */
package com.qualaLia.component

import android.util.Log

/** App log; Java calls LHLog.Companion.e(...). */
class LHLog {
    companion object {
        fun e(tag: String?, msg: String?) {
            Log.e(tag, msg ?: "")
        }

        fun d(tag: String?, msg: String?) {
            Log.d(tag, msg ?: "")
        }

        fun i(tag: String?, msg: String?) {
            Log.i(tag, msg ?: "")
        }
    }
}
