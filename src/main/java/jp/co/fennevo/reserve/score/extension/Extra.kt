/*
 * A property delegate that lazily reads an activity's intent extra named after the property and
 * falls back to default. It caches the result, and assignments replace the cache without touching
 * the intent.
 */
package jp.co.fennevo.reserve.score.extension

import androidx.appcompat.app.AppCompatActivity

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class Extra<T> @JvmOverloads constructor(private val default: T? = null) : ReadWriteProperty<AppCompatActivity, T> {
	
	private object UninitializedValueForExtra
	
	var field: Any? = UninitializedValueForExtra
	
	@Suppress("UNCHECKED_CAST", "DEPRECATION")
	override fun getValue(thisRef: AppCompatActivity, property: KProperty<*>): T {
		// A private sentinel marks the unread state, so a null result is cached too and the extra
		// is not read again.
		if (field == UninitializedValueForExtra) {
			field = thisRef.intent.extras?.get(property.name) ?: default
		}
		
		return field as T
	}
	
	override fun setValue(thisRef: AppCompatActivity, property: KProperty<*>, value: T) {
		field = value
	}
}
