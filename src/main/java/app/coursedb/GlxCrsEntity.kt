package app.coursedb

import androidx.room.PrimaryKey

data class GlxCrsEntity(
    @PrimaryKey
    @JvmField val crGuid : String,
    @JvmField val crsSS : String,
    @JvmField val crsG1 : String,
    @JvmField val crsU1 : String,
    @JvmField val crsK1 : String,
    @JvmField val crsV1 : String,
    @JvmField val crsHasGv : Boolean,
    @JvmField val cachedVersion : String?,
    @JvmField val serverVersion : String?,
    @JvmField val cachedDate : Long?,
    @JvmField val serverVersionDate : Long?,
    @JvmField val lastAccessDate : Long?,
)
