/*
 * Declares the contract through which error analysis reaches the host SDK: forwarding crashes and
 * network events, saving crashes and log messages, and reading session, user, screen-view and
 * configuration state.
 */
package com.solraren.android.error.analysis

import com.solraren.android.common.error.analysis.NetworkEvent
import com.solraren.android.common.utils.ScreenViewTracker
import com.solraren.android.error.analysis.internal.crash.Crash

interface SdkDataProvider {
    fun sendCrashToSessionReplay(crash: Crash)
    fun sendNetworkEventToAnalytics(networkEvent: NetworkEvent)
    fun sendNetworkMetricToSessionReplay(networkEvent: NetworkEvent)
    fun logCrash(crashData: ByteArray)
    fun storeLogEvent(message: String)
    fun saveCrashToDisk(crash: Crash)
    fun getPendingCrashFiles(): List<String>
    fun registerConfigurationChangedListener(listener: ConfigurationChangedListener)
    fun getSessionId(): Int?
    fun getErrorAnalysisConfiguration(): ErrorAnalysisConfiguration
    fun getUserId(): String?
    fun getScreenViewTracker(): ScreenViewTracker

    /**
     * A listener passed to registerConfigurationChangedListener is called with a String key when a
     * configuration change is reported.
     */
    interface ConfigurationChangedListener {
        fun onConfigurationChanged(key: String)
    }
}
