/*
 * Property delegate that reads and writes one SharedPreferences entry, picking the typed getter
 * from the runtime type of the default and the typed setter from the runtime type of the new
 * value. The shared prefSecSharedPreferences must be assigned before any delegated property is
 * first read or written, or the lateinit access throws. Types other than Int, String, Boolean,
 * Float, Long and Double throw IllegalArgumentException.
 */
package app.prefs

import android.annotation.SuppressLint
import android.content.SharedPreferences
import app.log.ConfigCrypto
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class SecurePrefDelegate<T>(
    val key: String, private val defaultValue: T,
) : ReadWriteProperty<Any?, T> {

    companion object {
        lateinit var prefSecSharedPreferences: SharedPreferences
    }

    // String and Boolean values are stored under the decrypted key, the other types under the raw key.
    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        // Dispatch uses defaultValue, so for a Double default the stored text is parsed on each
        // read, e.g. "1.5" gives 1.5; stored text that is not a number throws
        // NumberFormatException.
        return with(defaultValue) {
            when (this) {
                is Int -> prefSecSharedPreferences.getInt(key, this) as T
                is String -> prefSecSharedPreferences.getString(doDecrypt(key), this) as T
                is Boolean -> prefSecSharedPreferences.getBoolean(doDecrypt(key), this) as T
                is Float -> prefSecSharedPreferences.getFloat(key, this) as T
                is Long -> prefSecSharedPreferences.getLong(key, this) as T
                //we save the doubles in Preferences as Strings
                is Double -> prefSecSharedPreferences.getString(key, this.toString())?.toDouble() as T
                else -> throw IllegalArgumentException("Data type not supported")
            }
        }
    }

    @SuppressLint("CommitPrefEdits")
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        // apply() updates the in-memory map at once and writes to disk later, so an immediate
        // getValue already sees the new value.
        with(prefSecSharedPreferences.edit()) {
            // A null value for a nullable T matches no branch and throws.
            when (value) {
                is String -> putString(doDecrypt(key), value)
                is Float -> putFloat(key, value)
                is Int -> putInt(key, value)
                is Boolean -> putBoolean(doDecrypt(key), value)
                is Long -> putLong(key, value)
                is Double -> putString(key, value.toString())
                else -> throw IllegalArgumentException("${property.name} variable type is not supported yet!!")
            }
        }.apply()
    }

    /**
     * Called on every String or Boolean read and write, so the same key transform runs on each
     * access.
     */
    private fun doDecrypt(string: String): String {
        return ConfigCrypto.decryptWithBuiltInKey(string)
    }
}
