/*
 * Collects SDK debug text in a shared buffer that stays inactive until something assigns
 * logBuffer. While the buffer is null, both append methods do nothing. Each entry is tagged
 * GLX_LIB, and getLog returns the collected text trimmed.
 */
package app.log

import android.content.Context
import android.os.Build
import android.provider.Settings
import app.config.AppConfig
import com.galtavel.golftech.GLSDKSetting

object DebugLog {
     var logBuffer: StringBuilder? = null
     var maxLogLength = 0

    /**
     * The prefix uses enclosingMember when it is non-empty, else "stack"; for example, ("boom",
     * "", "") appends "GLX_LIB/stack: boom".
     */
    fun appendStackTrace(msg: String, code: String, enclosingMember: String) {
        logBuffer?.append(if (enclosingMember.isNotEmpty()) "GLX_LIB/$enclosingMember: " else "GLX_LIB/stack: ")
            ?.append(msg)
            ?.append("\n")
    }

    fun getLog(): String {
        // With no buffer, Kotlin's nullable toString gives the text "null".
        return logBuffer.toString().trim()
    }

    fun logDeviceInfo(context: Context) {
        logBuffer?.let {
            // The ID is read through GLSDKSetting.appContext, while the package name comes from
            // the context argument.
            val androidID: String = Settings.Secure.getString(GLSDKSetting.appContext.contentResolver, Settings.Secure.ANDROID_ID)
            val deviceInfo = "Device Info: Id: $androidID | Manufacturer: ${Build.MANUFACTURER} | Model: ${Build.MODEL} | OS Version: ${Build.VERSION.RELEASE} | SDK Version: ${Build.VERSION.SDK_INT} | Network Info: ${NetworkUtils.networkType()}| isSimulator: ${AppConfig.settings.isEmulator}"
            val packageName = context.packageName
            var version: String? = null
            try {
                version = "v1.7.8"
            } catch (e: Exception) {
            }
            val activationMessage = "[GLX_LIB $version] activated by $packageName"
            // Adds two lines: the device summary, then the activation line with the fixed version
            // text.
            it.append(deviceInfo).append("\n").append(activationMessage).append("\n")
        }
    }

}
