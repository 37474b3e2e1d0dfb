/*
 * Holds optional settings for capturing API errors; every field is nullable, so callers must
 * choose their own fallback when a value is absent.
 */
package com.solraren.android.error.analysis

data class ApiErrorConfiguration(
        val encryptionPublicKey: String?,
        val encryptionPublicKeyId: Long?,
        val validUrls: List<String>?,
        val validCustomHeaders: List<String>?,
        val collectRequestBody: Boolean?,
        val collectResponseBody: Boolean?,
        val collectStandardHeaders: Boolean?,
        val collectQueryParams: Boolean?
)
