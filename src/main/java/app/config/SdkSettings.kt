package app.config

import app.prefs.SecurePrefDelegate

/**
 * Each property is stored through SecurePrefDelegate under the encoded key in its first argument,
 * and its type follows the second argument.
 */
class SdkSettings {

    // ---------------------------------------------------------------
    // Preferences
    // ---------------------------------------------------------------
    var xApiKey by SecurePrefDelegate("Njf0XUMtGBM5Fbo7OUReZXP1ToddJrv7JWBsVHxtTZS=", "")
    var sTkn by SecurePrefDelegate("NGI4ZWVhYWNiNGZmZTk0MzEwYmRlZDQxMTY0Zjg5NGM=", "")
    var sTm by SecurePrefDelegate("OWViZjlkNDE5NzFlZjdjNzdjMmE0MDNiYzYzYTEwZmE=", "")
    var stsEx by SecurePrefDelegate("Mjg2YmQ0MDY2NjhhYTNjZGNmOWZkMWEyMWVhYjYyMWE=", "")

    fun isEmulator2(): Boolean {
        return isEmulator
    }

    var isEmulator by SecurePrefDelegate("NTRjZjEwMTA0MDk1MGU1MzNlZTEwNzA4ZDliMDIyYTY=", false)

    var stsTkn by SecurePrefDelegate("M2M1YmQ0NGVlOGZlZDM4ZWFjNDA3N2U5MjQ4MWJhM2ExNDNiZGFkYWM1Y2U3Y2RiOTIzNWQ3NzMxZTg1ZDk5Mg==", "")
    var stsKid by SecurePrefDelegate("NmE5ZDQzYmFhNDc2MDYwOTNhNmY3ZGUzZjAyNzI4MmY=", "")
    var stsKs by SecurePrefDelegate("OTE5OWQyODA0MTY0Y2Y1YmUyOGZiYWJmYTk2N2FhZTA=", "")

    var isDbV2MigrationDone by SecurePrefDelegate("MjJkNzkwZTQzZWU1MmQ3NWRhMGJlYTA3YmQ2NDk3ZDRlY2EzZDY3N2RlOWFkZDY0NTY2MzEwNDBmYWZhMDZhMw==", false)

    // Both reset functions act on the shared settings instance.
    companion object {
        @JvmStatic
        fun resetTokens() {
            val settings = SdkSettingsHolder.settings
            settings.sTkn = ""
            settings.sTm = ""
            resetStsTokens()
        }

        @JvmStatic
        fun resetStsTokens() {
            val settings = SdkSettingsHolder.settings
            settings.stsTkn = ""
            settings.stsKid = ""
            settings.stsKs = ""
        }
    }
}
