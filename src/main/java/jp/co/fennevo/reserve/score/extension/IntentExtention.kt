/*
 * Adds Intent extras keyed by a Kotlin property's name, so the receiving side can look them up by
 * the same property name.
 */
package jp.co.fennevo.reserve.score.extension

import android.content.Intent
import android.os.Parcelable

import java.io.Serializable

import kotlin.reflect.KProperty

fun Intent.putExtra(property: KProperty<*>, value: Boolean) {
    this.putExtra(property.name, value)
}

/**
 * Casting to Serializable stores an Int, or null, as a Serializable extra, not as a primitive int
 * extra.
 */
fun Intent.putExtra(property: KProperty<*>, value: Int?) {
    this.putExtra(property.name, value as Serializable?)
}

fun Intent.putExtra(property: KProperty<*>, value: String?) {
    this.putExtra(property.name, value)
}

fun Intent.putExtra(property: KProperty<*>, value: Serializable?) {
    this.putExtra(property.name, value)
}

fun Intent.putExtra(property: KProperty<*>, value: Parcelable?) {
    this.putExtra(property.name, value)
}
