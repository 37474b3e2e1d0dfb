/*
 * Stores a Boolean property in SharedPreferences under the key, or under the property name when
 * key is null. The default and the value are cast to Boolean, so a null throws, and writes use
 * apply.
 */
package jp.co.fennevo.reserve.score.repository.localfile

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class BooleanPreferenceDelegate(
    private val preferences: SharedPreferences,
    private val key: String?,
    private val defaultValue: Any?
) : ReadWriteProperty<Any, Any?> {

    override fun getValue(thisRef: Any, property: KProperty<*>) =
        preferences.getBoolean(key ?: property.name, defaultValue as Boolean)

    override fun setValue(thisRef: Any, property: KProperty<*>, value: Any?) =
        preferences.edit().putBoolean(key ?: property.name, value as Boolean).apply()
}
