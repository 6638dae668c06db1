/*
 * Property delegate that stores one key in the shared preferences file named by FILE. The runtime
 * type of the default picks the getter, and the runtime type of the assigned value picks the
 * putter, so a key must keep one type.
 */
package com.cyrevan.base.extensions

import android.content.Context
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** Property delegate backed by SharedPreferences: `var t: Long by Preference(ctx, "key", 0L)`. */
class Preference<T>(context: Context, private val name: String, private val default: T) :
    ReadWriteProperty<Any?, T> {

    private val prefs = context.applicationContext.getSharedPreferences(FILE, Context.MODE_PRIVATE)

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any?, property: KProperty<*>): T = with(prefs) {
        // A null default matches no branch and throws. For example, a default of 0L reads with
        // getLong, while 0 reads with getInt.
        when (default) {
            is Long -> getLong(name, default)
            is Int -> getInt(name, default)
            is Boolean -> getBoolean(name, default)
            is Float -> getFloat(name, default)
            is String -> getString(name, default)
            else -> throw IllegalArgumentException("unsupported preference type")
        } as T
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        // apply saves asynchronously, but readers see the new value in memory at once.
        with(prefs.edit()) {
            when (value) {
                is Long -> putLong(name, value)
                is Int -> putInt(name, value)
                is Boolean -> putBoolean(name, value)
                is Float -> putFloat(name, value)
                is String -> putString(name, value)
                else -> throw IllegalArgumentException("unsupported preference type")
            }.apply()
        }
    }

    companion object {
        private const val FILE = "default"
    }
}
