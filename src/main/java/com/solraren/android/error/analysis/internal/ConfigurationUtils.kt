/*
 * Assembles error-analysis settings from the SDK's current project configuration, remote
 * configuration, session and local preferences. getErrorAnalysisConfiguration collects the project
 * IDs, sample rate and API-error capture options, then asks the three feature checks for their
 * state; two of those checks go through the shared private flag reader. When the SDK state or
 * session singleton is absent, values fall back to null or false instead of failing.
 */
package com.solraren.android.error.analysis.internal

import com.solraren.android.common.features.logging.Logger
import com.solraren.android.common.features.preferences.PreferencesKey
import com.solraren.android.error.analysis.ApiErrorConfiguration
import com.solraren.android.error.analysis.ErrorAnalysisConfiguration
import com.solraren.android.error.analysis.FeatureConfiguration
import com.solraren.android.internal.features.config.models.JsonConfig
import com.solraren.android.sdk.ConfigurationFlagReader
import com.solraren.android.sdk.ConfigurationProvider
import com.solraren.android.sdk.SdkSession
import com.solraren.android.sdk.SdkState

internal object ConfigurationUtils {

    /**
     * Return the value of the configuration of a specific feature flag
     */
    private fun isFlagEnabled(flag: String): Boolean {
        // Any throwable raised while reading the configuration or the flag is logged and becomes
        // false.
        return try {
            val projectConfiguration = SdkState.instance?.let {
                ConfigurationProvider.getProjectConfiguration(it)
            }
            // Without a session no flag can be read, so every flag counts as disabled.
            val configurationFlagReader: (JsonConfig.ProjectConfiguration, String) -> Boolean? =
                SdkSession.instance?.let {
                    ConfigurationFlagReader(it)
                } ?: { _: JsonConfig.ProjectConfiguration, _: String -> false }

            // The result is false when there is no SDK state or project configuration, or when the
            // reader returns null for the flag.
            return projectConfiguration?.let {
                configurationFlagReader.invoke(it, flag)
            } ?: false
        } catch (t: Throwable) {
            Logger().e(t, "Cannot find if error analysis is enabled")
            false
        }
    }

    fun getErrorAnalysisConfiguration(): ErrorAnalysisConfiguration {
        val sdkState = SdkState.instance
        // Each value below is null when SdkState.instance is null, and the project configuration
        // is fetched again for every field.
        val replayVideoID = sdkState?.let {
            ConfigurationProvider.getProjectConfiguration(sdkState)?.replayVideoId
        }
        val projectIDReplay = sdkState?.let {
            ConfigurationProvider.getProjectConfiguration(sdkState)?.replayProjectId?.toLong()
        }
        val projectIDAnalytics = sdkState?.let {
            ConfigurationProvider.getProjectConfiguration(sdkState)?.analyticsProjectId
        }
        val sampleRate = sdkState?.let {
            SdkState.remoteConfig?.rootConfig?.sampleRate
        }

        val apiCFGObj = sdkState?.let {
            ConfigurationProvider.getProjectConfiguration(sdkState)?.apiErrors
        }

        // API-error settings are null when the project configuration has no apiErrors block, while
        // the feature flags are evaluated independently of it.
        return ErrorAnalysisConfiguration(
            projectIDAnalytics,
            sampleRate,
            apiCFGObj?.let { apiErrors ->
                ApiErrorConfiguration(
                    replayVideoID,
                    projectIDReplay,
                    apiErrors.urlPatterns,
                    apiErrors.bodyAttributePaths,
                    apiErrors.collectRequestBody,
                    apiErrors.collectResponseBody,
                    apiErrors.collectHeaders,
                    apiErrors.collectQueryParameters,
                )
            },
            FeatureConfiguration(
                isApiErrorEnabled(),
                isCrashReportingEnabled(),
                isLogVisualizerEnabled(),
            ),
        )
    }

    fun isCrashReportingEnabled(): Boolean {
        // Elvis binds tighter than &&, so this is the session's crash reporting state (default
        // false) AND the crash_reporter flag, and the flag is only read when the first part is
        // true.
        return SdkSession.instance?.crashReportingState?.enabled ?: false &&
            isFlagEnabled("crash_reporter")
    }

    fun isLogVisualizerEnabled(): Boolean {
        // This is a local switch only, and it is false when the SDK state, the preferences store
        // or the key is missing.
        return SdkState.instance?.let {
            SdkState.preferencesStore?.getBoolean(PreferencesKey.LOCAL_LOG_VISUALIZER_MODE, false)
        } ?: false
    }

    fun isApiErrorEnabled(): Boolean {
        return isFlagEnabled("api_errors")
    }
}
