/*
 * Holds the app context and an optional cloud project number in companion state, and sets up
 * shared singletons at startup. initialize stores its arguments and then runs init. init builds an
 * encrypted preferences store for SecurePrefDelegate, opens the Room database for
 * CourseCacheMigration, migrates course directories, and records an emulator guess in
 * AppConfig.settings. initialize must run before anything reads appContext. The API key is written
 * to AppConfig.settings only after init returns.
 */
package com.galtavel.golftech

import android.content.Context
import androidx.room.Room
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import com.galtavel.golftech.provider.db.GlxDb
import app.config.AppConfig
import app.coursedb.CourseCacheMigration
import app.coursedb.Migration1To2
import app.prefs.SecurePrefDelegate

class GLSDKSetting {
    companion object {

        /**
         * Reading this before initialize assigns it throws, because it is lateinit; init depends
         * on it being set first.
         */
        lateinit var appContext: Context
        /**
         * Each initialize call overwrites this, so omitting the argument resets it to null.
         */
        var cloudProjectNo : Long? = null

        // Sets up the encrypted preferences, the course database and the emulator flag.
        private fun init() {
            // Gets the alias of an AES-256-GCM master key in the Android keystore, creating it on
            // first run and reusing it afterwards.
            val masterKey = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)

            val prefs = EncryptedSharedPreferences.create(
                "com.galtavel.golftech.datastore",
                masterKey,
                appContext,
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM)
            SecurePrefDelegate.prefSecSharedPreferences = prefs

            val migration1to2 = Migration1To2()
            // Room keeps this application context rather than the context that was passed in,
            // which may be shorter-lived.
            val context = appContext.applicationContext
            // Without allowMainThreadQueries, Room throws when a query runs on the main thread.
            val db: GlxDb =
                Room.databaseBuilder(context, GlxDb::class.java, "glxdat.db")
                    .allowMainThreadQueries()
                    .addMigrations(migration1to2)
                    .build()
            CourseCacheMigration.instance = db
            // Runs only after the database is built and assigned to instance on the previous line.
            CourseCacheMigration.migrateCourseDirs(appContext, db)
            AppConfig.settings.isEmulator = isEmulator()
        }

        fun initialize(appContext: Context, apiKey: String, cloudProjectNo : Long? = null) {
            this.appContext = appContext
            this.cloudProjectNo = cloudProjectNo
            // If init throws, xApiKey is never written.
            init()
            AppConfig.settings.xApiKey = apiKey

        }


        /**
         * A single matching marker is enough. The broad contains("sdk") check already covers
         * "sdk_x86", "sdk_gphone64_arm64" and "sdk_google".
         */
        private fun isEmulator(): Boolean {
            val device = android.os.Build.DEVICE
            val brand = android.os.Build.BRAND
            val fingerprint = android.os.Build.FINGERPRINT
            val hardware = android.os.Build.HARDWARE
            val model = android.os.Build.MODEL
            val manufacturer = android.os.Build.MANUFACTURER
            val product = android.os.Build.PRODUCT
            // TAGS is checked for null before contains is called on it.
            return (device.startsWith("generic")
                    || brand.startsWith("generic")
                    || fingerprint.startsWith("generic")
                    || fingerprint.startsWith("unknown")
                    || fingerprint.contains("robolectric")
                    || hardware.contains("goldfish")
                    || hardware.contains("ranchu")
                    || model.contains("google_sdk")
                    || model.contains("Emulator")
                    || model.contains("Android SDK built for x86")
                    || manufacturer.contains("Genymotion")
                    || manufacturer.contains("unknown")
                    || manufacturer.contains("microvirt")
                    || manufacturer.contains("memu")
                    || product.contains("sdk_google")
                    || product.contains("google_sdk")
                    || product.contains("sdk")
                    || product.contains("sdk_x86")
                    || product.contains("sdk_gphone64_arm64")
                    || product.contains("vbox86p")
                    || product.contains("emulator")
                    || product.contains("simulator")
                    || android.os.Build.TAGS != null && android.os.Build.TAGS.contains("test-keys"))
        }
    }
}
