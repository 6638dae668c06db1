/*
 * Persists the app's session and location settings in Android SharedPreferences, exposing each
 * value as a Kotlin property whose getter and setter go straight to storage, with no copy held in
 * memory. The signed-in user and the channle value live in the preferences file named "default".
 * Every other property lives in a file named after LApplication's app name, so the two groups are
 * separate files. Callers reach it through the lazily built shared instance, and every write uses
 * commit, which completes the write synchronously before the setter returns.
 */
package com.qualaLia.sp

import android.content.Context
import android.text.TextUtils
import com.ZalvoLix.application.LApplication
import com.cyrevan.base.http.utils.GsonUtils
import com.cyrevan.base.app.BaseApp
import com.qualaLia.entity.UserBean

class SPState {


    // Login state is derived from the stored user, so there is nothing to store here.
    fun setLogin(value: Boolean) {

    }

    /**
     * True whenever a user JSON is stored, so assigning null to user is what makes this false.
     */
    fun isLogin(): Boolean = user != null

    /**
     * Stored as a Gson JSON string under the key "user". Each read parses it anew, so changing the
     * returned object is not persisted until it is assigned back.
     */
    var user: UserBean?
        get() {
            val pre =
                BaseApp.getInstance().getSharedPreferences("default", Context.MODE_PRIVATE)

            val json = pre.getString("user", "")

            // A missing key also returns the "" default and ends up here, so a user that was never
            // saved and a cleared user both read as null.
            if (TextUtils.isEmpty(json)) {
                return null
            }

            return GsonUtils.GsonToBean<UserBean>(json, UserBean::class.java)
        }
        set(value) {
            val pre =
                BaseApp.getInstance().getSharedPreferences("default", Context.MODE_PRIVATE)
            if (value == null) {
                // Null is written as an empty string rather than removed, and the getter's isEmpty
                // check is what turns it back into null.
                pre.edit().putString("user", "").commit()
            } else {
                pre.edit().putString("user", GsonUtils.gson2Str(value)).commit()
            }
        }


    /**
     * Unlike the other string properties, city and cityCode return a non-empty default when
     * nothing has been saved, so an empty check cannot tell whether a location was ever set.
     */
    var city: String
        get() {
            return BaseApp.getInstance()
                .getSharedPreferences(
                    LApplication.getInstance().getAppName(),
                    Context.MODE_PRIVATE
                )
                .getString("city", "合肥")!!
        }
        set(value) {
            BaseApp.getInstance()
                .getSharedPreferences(
                    LApplication.getInstance().getAppName(),
                    Context.MODE_PRIVATE
                )
                .edit().putString("city", value).commit()
        }


    var cityCode: String
        get() {
            return BaseApp.getInstance()
                .getSharedPreferences(
                    LApplication.getInstance().getAppName(),
                    Context.MODE_PRIVATE
                )
                .getString("citycode", "0551")!!
        }
        set(value) {
            BaseApp.getInstance()
                .getSharedPreferences(
                    LApplication.getInstance().getAppName(),
                    Context.MODE_PRIVATE
                )
                .edit().putString("citycode", value).commit()
        }

    /**
     * The value is stored under the key "longtitude", and renaming the key would leave previously
     * saved longitudes unread. Both coordinates are kept as strings, so callers must parse them.
     */
    var longitude: String
        get() {
            return BaseApp.getInstance()
                .getSharedPreferences(
                    LApplication.getInstance().getAppName(),
                    Context.MODE_PRIVATE
                )
                .getString("longtitude", "")!!
        }
        set(value) {
            BaseApp.getInstance()
                .getSharedPreferences(
                    LApplication.getInstance().getAppName(),
                    Context.MODE_PRIVATE
                )
                .edit().putString("longtitude", value).commit()
        }


    var latitude: String
        get() {
            return BaseApp.getInstance()
                .getSharedPreferences(
                    LApplication.getInstance().getAppName(),
                    Context.MODE_PRIVATE
                )
                .getString("latitude", "")!!
        }
        set(value) {
            BaseApp.getInstance()
                .getSharedPreferences(
                    LApplication.getInstance().getAppName(),
                    Context.MODE_PRIVATE
                )
                .edit().putString("latitude", value).commit()
        }

    var deviceId: String
        get() {
            return BaseApp.getInstance()
                .getSharedPreferences(
                    LApplication.getInstance().getAppName(),
                    Context.MODE_PRIVATE
                )
                .getString("deviceid", "")!!
        }
        set(value) {
            BaseApp.getInstance()
                .getSharedPreferences(
                    LApplication.getInstance().getAppName(),
                    Context.MODE_PRIVATE
                )
                .edit().putString("deviceid", value).commit()
        }

    /**
     * Kept apart from the user JSON and in a different file, so assigning null to user leaves this
     * value in place.
     */
    var uid: String
        get() {
            return BaseApp.getInstance()
                .getSharedPreferences(
                    LApplication.getInstance().getAppName(),
                    Context.MODE_PRIVATE
                )
                .getString("sp_user_id", "")!!
        }
        set(value) {
            BaseApp.getInstance()
                .getSharedPreferences(
                    LApplication.getInstance().getAppName(),
                    Context.MODE_PRIVATE
                )
                .edit().putString("sp_user_id", value).commit()
        }

    /**
     * Unlike its neighbours, this value is stored in the "default" file next to user, under the
     * key "channlel".
     */
    var channle: String
        get() {
            return BaseApp.getInstance()
                .getSharedPreferences(
                    "default",
                    Context.MODE_PRIVATE
                )
                .getString("channlel", "")!!
        }
        set(value) {
            BaseApp.getInstance()
                .getSharedPreferences(
                    "default",
                    Context.MODE_PRIVATE
                )
                .edit().putString("channlel", value).commit()
        }

    var address: String
        get() = BaseApp.getInstance().getSharedPreferences(LApplication.getInstance().getAppName(), Context.MODE_PRIVATE)
            .getString("address", "")!!
        set(value) {
            BaseApp.getInstance().getSharedPreferences(LApplication.getInstance().getAppName(), Context.MODE_PRIVATE)
                .edit().putString("address", value).commit()
        }

    /**
     * The only Boolean setting here, and it reads false until it is first set.
     */
    var wakeupEnable: Boolean
        get() = BaseApp.getInstance().getSharedPreferences(LApplication.getInstance().getAppName(), Context.MODE_PRIVATE)
            .getBoolean("wakeup_enable", false)
        set(value) {
            BaseApp.getInstance().getSharedPreferences(LApplication.getInstance().getAppName(), Context.MODE_PRIVATE)
                .edit().putBoolean("wakeup_enable", value).commit()
        }

    companion object {
        @JvmStatic
        fun getInstance(): SPState = instance

        /**
         * Renaming the Java getter to instance() avoids a clash with the explicit getInstance()
         * above. The by lazy delegate builds the single object on first access, with synchronized
         * initialization.
         */
        @get:JvmName("instance")
        val instance: SPState by lazy { SPState() }

        /**
         * These three values can be read anywhere but assigned only inside this companion object,
         * and nothing in this class reassigns them.
         */
        var UMENGKEY = "YOUR_UMENG_APP_KEY"
            private set
        var WXAPPID = "YOUR_WECHAT_APP_ID"
            private set
        var WXAPPSCRET = "YOUR_WECHAT_APP_SECRET"
            private set
    }

}
