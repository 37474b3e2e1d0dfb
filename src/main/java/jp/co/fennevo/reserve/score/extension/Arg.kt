package jp.co.fennevo.reserve.score.extension

import androidx.fragment.app.Fragment

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Fragment twin of [Extra]: reads the argument stored under the property name (see the putX
 * writers in FragmentExtension.kt).
 */
class Arg<T> @JvmOverloads constructor(private val default: Any? = null) : ReadWriteProperty<Fragment, T> {
	
	private object UninitializedValueForArg
	
	var field: Any? = UninitializedValueForArg
	
	@Suppress("UNCHECKED_CAST", "DEPRECATION")
	override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
		if (field == UninitializedValueForArg) {
			field = thisRef.arguments?.get(property.name) ?: default
		}
		
		return field as T
	}
	
	override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
		field = value
	}
}
