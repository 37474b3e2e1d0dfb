/*
 * Stores SDK settings as properties backed by SecurePrefDelegate, each bound to its own key string
 * and a default value. Two static functions clear groups of token values on the shared
 * AppConfig.settings instance. resetTokens blanks sTkn and sTm and then calls resetStsTokens, so
 * one call blanks five values.
 */
package app.config

import app.prefs.SecurePrefDelegate

class SdkSettings {

    // ---------------------------------------------------------------
    // Preferences
    // ---------------------------------------------------------------
    var xApiKey by SecurePrefDelegate("MTAhF5AbRMf2PTHuPTYcXqXzHvjgObL0CiR2YSJmQkk=", "")
    var sTkn by SecurePrefDelegate("ZDQ3ZjkxYzY1MmQ5YWRiMGFlNGM1MWJmOTlmYjllZTk=", "")
    var sTm by SecurePrefDelegate("ZmRkNzM1ODA3Zjg0YjUzMzM1YzUyMTY1ZWMzYzVlNWM=", "")
    var stsEx by SecurePrefDelegate("ZjEyODNhZjZjMTYxNDI4YjkxMjQ0NjI1ZjEzODhjNGE=", "")

    /**
     * Returns isEmulator, reading it through its delegate on each call.
     */
    fun isEmulator2(): Boolean {
        return isEmulator
    }

    var isEmulator by SecurePrefDelegate("MmM0ZDA5NjJmMDA3ZGU3YjNhMWRjOWQwYjE1NjIwMzA=", false)

    var stsTkn by SecurePrefDelegate("ZmQwNzIwYmJiMzQ1NzdiYTg3NGZjNTk2ZDZlMGRiYTE=", "")
    var stsKid by SecurePrefDelegate("ZTE4Zjg4OGI5YjU5ZDY4NzBjMWEzOWUxNjUyNGMxYzU=", "")
    var stsKs by SecurePrefDelegate("YWZlMzE5OGU5MjRjM2E0YWM2NTUzNmYyNDRkMWU3ZTI=", "")

    var isDbV2MigrationDone by SecurePrefDelegate("YmI1ZWViYzEwNGZlZGY4YWQ4NWY1ODZhMTRiNjFiZGFjY2ZkMTRjZTJlYTQ0MTE3YTFhMDkwMmJjMmIzM2ZmYw==", false)

    // Both reset functions act on the shared settings instance.
    companion object {
        @JvmStatic
        fun resetTokens() {
            val settings = AppConfig.settings
            settings.sTkn = ""
            settings.sTm = ""
            resetStsTokens()
        }

        @JvmStatic
        fun resetStsTokens() {
            val settings = AppConfig.settings
            settings.stsTkn = ""
            settings.stsKid = ""
            settings.stsKs = ""
        }
    }
}
