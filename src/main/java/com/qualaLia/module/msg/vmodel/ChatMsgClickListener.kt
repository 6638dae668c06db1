/*
 * Singleton View.OnClickListener whose onClick takes no action.
 */
package com.qualaLia.module.msg.vmodel

import android.view.View

internal object ChatMsgClickListener : View.OnClickListener {

    override fun onClick(v: View) {
    }

}
