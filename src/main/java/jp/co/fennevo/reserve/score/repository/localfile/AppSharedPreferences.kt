package jp.co.fennevo.reserve.score.repository.localfile

import android.content.SharedPreferences
import com.google.gson.Gson
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Stores the value as JSON under key, or under the property name when key is null.
 */
fun <T> SharedPreferences.json(type: Class<T>, key: String? = null) : ReadWriteProperty<Any, T> {
    return object : ReadWriteProperty<Any, T> {
        override fun getValue(thisRef: Any, property: KProperty<*>): T {
            val keyName = key ?: property.name
            return getString(keyName, null)?.let { Gson().fromJson(it, type) } as T
        }

        override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background.
            edit().putString(key ?: property.name, Gson().toJson(value)).apply()
        }
    }
}

/**
 * Reads never yield null: if getter returns null, defaultValue is returned instead.
 */
fun <T : Any> SharedPreferences.delegate(defaultValue: T, key: String?, getter: SharedPreferences.(key: String, default: T) -> T?, setter: SharedPreferences.Editor.(key: String, value: T) -> SharedPreferences.Editor): ReadWriteProperty<Any, T> {
    return object : ReadWriteProperty<Any, T> {
        override fun getValue(thisRef: Any, property: KProperty<*>): T {
            return getter(key ?: property.name, defaultValue) ?: defaultValue
        }

        override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
            edit().setter(key ?: property.name, value).apply()
        }
    }
}

fun <T> SharedPreferences.nullableDelegate(defaultValue: T?, key: String?, getter: SharedPreferences.(key: String, default: T?) -> T?, setter: SharedPreferences.Editor.(key: String, value: T) -> SharedPreferences.Editor): ReadWriteProperty<Any, T?> {
    return object : ReadWriteProperty<Any, T?> {
        override fun getValue(thisRef: Any, property: KProperty<*>): T? {
            val keyName = key ?: property.name
            // getter runs only when the key exists; an absent key returns defaultValue without
            // reading.
            return if (contains(keyName)) {
                getter(keyName, defaultValue)
            } else {
                defaultValue
            }
        }

        override fun setValue(thisRef: Any, property: KProperty<*>, value: T?) {
            val keyName = key ?: property.name
            // Assigning null removes the key, so the next read returns defaultValue again.
            value?.let {
                edit().setter(keyName, it).apply()
            } ?: run {
                edit().remove(keyName).apply()
            }
        }
    }
}
