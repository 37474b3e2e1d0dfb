package app.config

/**
 * Holds the one SdkSettings instance that the SDK reads and writes.
 */
object AppConfig {
    val settings = SdkSettings()

    fun getSdkSettings(): SdkSettings = settings
}
