/*
 * Non-null on/off switches for three error-analysis features.
 */
package com.solraren.android.error.analysis

data class FeatureConfiguration(
        val apiErrorEnabled: Boolean,
        val crashReportingEnabled: Boolean,
        val logVisualizerEnabled: Boolean
)
