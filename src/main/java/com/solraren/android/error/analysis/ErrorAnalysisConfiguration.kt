/*
 * Bundles the error-analysis settings; every field except featureConfiguration may be null.
 */
package com.solraren.android.error.analysis

data class ErrorAnalysisConfiguration(
        val projectEndpoint: String?,
        val csProjectId: Int?,
        val apiErrorConfiguration: ApiErrorConfiguration?,
        val featureConfiguration: FeatureConfiguration
)
