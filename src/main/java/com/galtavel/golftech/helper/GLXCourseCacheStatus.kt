package com.galtavel.golftech.helper

import java.util.Date

/* A class contain the caching information of the scene */
data class GLXCourseCacheStatus(
    val cacheExist: Boolean? = false,
    val cachedVer: String? = "",
    val serverVer: String? = "",
    val cachedAt: Date? = null,
    val lastAccessedAt: Date? = null,
    val hasUpdatedVer: Boolean? = false
)
