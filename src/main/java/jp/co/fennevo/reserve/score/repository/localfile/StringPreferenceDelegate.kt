/*
 * Stores a String in SharedPreferences under the key or the property name. A read falls back to
 * the default when getString yields null, and setValue casts value to String, so assigning null
 * throws.
 */
package jp.co.fennevo.reserve.score.repository.localfile

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class StringPreferenceDelegate (
    private val preferences: SharedPreferences,
    private val key: String?,
    private val defaultValue: Any?
) : ReadWriteProperty<Any, Any?> {

    override fun getValue(thisRef: Any, property: KProperty<*>): Any? =
        preferences.getString(key ?: property.name, defaultValue as String?) ?: defaultValue

    override fun setValue(thisRef: Any, property: KProperty<*>, value: Any?) =
        preferences.edit().putString(key ?: property.name, value as String).apply()
}
