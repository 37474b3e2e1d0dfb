/*
 * Stores an Int property in SharedPreferences under the key or the property name. Any Number
 * default or value is narrowed by toInt, so a Long of 5_000_000_000 is written as 705032704.
 */
package jp.co.fennevo.reserve.score.repository.localfile

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class IntPreferenceDelegate(
    private val preferences: SharedPreferences,
    private val key: String?,
    private val defaultValue: Any?
) : ReadWriteProperty<Any, Any?> {

    override fun getValue(thisRef: Any, property: KProperty<*>) =
        preferences.getInt(key ?: property.name, (defaultValue as Number).toInt())

    override fun setValue(thisRef: Any, property: KProperty<*>, value: Any?) =
        preferences.edit().putInt(key ?: property.name, (value as Number).toInt()).apply()
}
