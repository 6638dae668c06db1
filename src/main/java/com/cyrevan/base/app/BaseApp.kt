package com.cyrevan.base.app

import com.ZalvoLix.application.LApplication

/**
 * Application base of the app: the app's Application class extends it, so `BaseApp.getInstance()` and
 * LApplication.getInstance() both point at the running application once onCreate has run.
 */
open class BaseApp : LApplication() {

    override fun onCreate() {
        super.onCreate()
        instance = this
        setLApplication(this)
    }

    companion object {
        private lateinit var instance: BaseApp

        fun getInstance(): BaseApp = instance
    }
}
