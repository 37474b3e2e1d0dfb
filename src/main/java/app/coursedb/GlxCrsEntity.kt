package app.coursedb

import androidx.room.PrimaryKey

data class GlxCrsEntity(
    @PrimaryKey
    val crGuid : String,
    val crsSS : String,
    val crsG1 : String,
    val crsU1 : String,
    val crsK1 : String,
    val crsV1 : String,
    val crsHasGv : Boolean,
    val cachedVersion : String?,
    val serverVersion : String?,
    val cachedDate : Long?,
    val serverVersionDate : Long?,
    val lastAccessDate : Long?,
)
