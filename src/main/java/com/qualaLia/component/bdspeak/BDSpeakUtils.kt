/*
 * Starts speech recognition after asking at runtime for audio, phone-state and storage
 * permissions. Once they are granted, it releases any recognizer kept from an earlier call and
 * builds a new one. That recognizer reports through a handler that only logs what it receives. The
 * recognizer, a chained listener and a parameter map are passed to BaiduAsrDialogActivity through
 * a static setter, and then the activity is launched with the caller's type. Because myRecognizer
 * lives in the companion, each granted call replaces the recognizer from the previous call.
 */
package com.qualaLia.component.bdspeak

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Message
import android.util.Log
import com.qualaLia.component.bdspeak.dialog.BaiduAsrDialogActivity
import com.qualaLia.component.bdspeak.dialog.DigitalDialogInput
import com.qualaLia.component.bdspeak.recog.MyRecognizer
import com.qualaLia.component.bdspeak.recog.listener.ChainRecogListener
import com.qualaLia.component.bdspeak.recog.listener.MessageStatusRecogListener
import com.qualaLia.event.AudioEvent
import com.qualaLia.utils.ToastUtils
import com.yanzhenjie.permission.AndPermission
import java.util.HashMap

class BDSpeakUtils {
    companion object {
        fun startRecogCommon(context: Context?) {
            startRecog(context, AudioEvent.COMMON_TYPE)
        }

        /**
         * Shared by all calls. Each granted start releases and clears it before assigning a new
         * one, so this code keeps at most one recognizer alive.
         */
        var myRecognizer: MyRecognizer? = null

        /**
         * A null context does nothing: there is no prompt and no toast. The type value is passed
         * through unchanged as the "type" extra.
         */
        fun startRecog(context: Context?, type: Int) {
            if (context != null) {
                AndPermission.with(context)
                    .permission("android.permission.RECORD_AUDIO", "android.permission.READ_PHONE_STATE", "android.permission.WRITE_EXTERNAL_STORAGE")
                    .onGranted { //权限同意
                        var textViewLines: Int = 0
                        var textLog: StringBuffer = StringBuffer()
                        if (myRecognizer != null) {
                            myRecognizer?.release()
                            myRecognizer = null
                        }
                        // The handler has no looper argument, so it binds to the looper of the
                        // thread that runs the grant callback.
                        val handler: Handler = object : Handler() {
                            override fun handleMessage(msg: Message) {
                                super.handleMessage(msg)
                                if (msg.obj != null) {
                                    // The counter wraps to 0 after passing 100, but textLog is
                                    // never cleared, so each log line prints every message
                                    // received so far.
                                    textViewLines++
                                    if (textViewLines > 100) {
                                        textViewLines = 0
                                    }
                                    textLog.append(msg.obj.toString() + "\n")
                                    Log.e("gacmy", "handleMessage:" + textLog.toString())
                                }
                            }
                        }

                        val listener: MessageStatusRecogListener = MessageStatusRecogListener(handler)
                        myRecognizer = MyRecognizer(context, listener)
                        val chainListener: ChainRecogListener = ChainRecogListener()
                        // The chain listener gets its own MessageStatusRecogListener on the same
                        // handler, so messages from both listeners end up in the same log.
                        chainListener.addListener(MessageStatusRecogListener(handler))
                        myRecognizer?.setEventListener(chainListener)

                        val map: MutableMap<String, Any> = HashMap<String, Any>()
                        map["accept-audio-volume"] = false
                        map["pid"] = 1536
                        // This second put on the same key overwrites the first, so the map carries
                        // accept-audio-volume as true.
                        map["accept-audio-volume"] = true
                        // The dialog gets its input through this static call rather than the
                        // intent, so the call must come before startActivity.
                        BaiduAsrDialogActivity.setInput(
                            DigitalDialogInput(
                                myRecognizer,
                                chainListener,
                                map
                            )
                        )

                        val intent = Intent(context, BaiduAsrDialogActivity::class.java)
                        intent.putExtra("type", type)
                        context.startActivity(intent)
                    }
                    .onDenied {//权限拒绝
                        // On denial only a toast appears, and any existing myRecognizer is left
                        // untouched.
                        ToastUtils.SingleToastUtil(context, "请打开录音权限")
                    }
                    .start()
            }
        }
    }
}
