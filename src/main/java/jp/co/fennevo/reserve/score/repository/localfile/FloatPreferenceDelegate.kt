/*
 * Stores a Float property in SharedPreferences under the key or the property name. The default and
 * the value may be any Number and pass through toFloat, so an Int default of 2 reads back as 2.0f.
 */
package jp.co.fennevo.reserve.score.repository.localfile

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class FloatPreferenceDelegate(
    private val preferences: SharedPreferences,
    private val key: String?,
    private val defaultValue: Any?
) : ReadWriteProperty<Any, Any?> {

    override fun getValue(thisRef: Any, property: KProperty<*>) =
        preferences.getFloat(key ?: property.name, (defaultValue as Number).toFloat())

    override fun setValue(thisRef: Any, property: KProperty<*>, value: Any?) =
        preferences.edit().putFloat(key ?: property.name, (value as Number).toFloat()).apply()
}
