/*
 * Stores a nullable String in SharedPreferences under the key or the property name. A missing key
 * stands for the default, and writing null deletes the key.
 */
package jp.co.fennevo.reserve.score.repository.localfile

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class NullableStringPreferenceDelegate(
    private val key: String?,
    private val preferences: SharedPreferences,
    private val defaultValue: Any?
) : ReadWriteProperty<Any, Any?> {

    override fun getValue(thisRef: Any, property: KProperty<*>): Any? {
        val keyName = key ?: property.name
        return if (preferences.contains(keyName)) {
            preferences.getString(keyName, defaultValue as String?)
        } else {
            defaultValue
        }
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: Any?) {
        val keyName = key ?: property.name
        // Because assigning null removes the key, the next read gives the default, for example ""
        // for a default of "", not null.
        value?.let {
            preferences.edit().putString(keyName, it as String).apply()
        } ?: run {
            preferences.edit().remove(keyName).apply()
        }
    }
}
