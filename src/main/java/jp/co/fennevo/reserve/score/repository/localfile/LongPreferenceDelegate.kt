/*
 * Stores a Long property in SharedPreferences under the key or the property name. Any Number
 * default or value passes through toLong, so an Int default of -1 is read as -1L and a Double
 * loses its fraction.
 */
package jp.co.fennevo.reserve.score.repository.localfile

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class LongPreferenceDelegate(
    private val preferences: SharedPreferences,
    private val key: String?,
    private val defaultValue: Any?
) : ReadWriteProperty<Any, Any?> {

    override fun getValue(thisRef: Any, property: KProperty<*>) =
        preferences.getLong(key ?: property.name, (defaultValue as Number).toLong())

    override fun setValue(thisRef: Any, property: KProperty<*>, value: Any?) =
        preferences.edit().putLong(key ?: property.name, (value as Number).toLong()).apply()
}
