/*
 * Exposes getChatMsg for binding, defaulting to the shared ChatMsgClickListener singleton.
 */
package com.qualaLia.module.msg.vmodel

import android.view.View

import com.cyrevan.base.base.BaseVM

class MsgVM : BaseVM() {

   var getChatMsg: View.OnClickListener = ChatMsgClickListener

}
