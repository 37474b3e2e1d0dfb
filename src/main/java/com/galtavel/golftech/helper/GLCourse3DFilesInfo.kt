package com.galtavel.golftech.helper

/**
 * Fields are mutable and default to empty strings when not passed.
 */
data class GLCourse3DFilesInfo(
    /* path of the local storage where contains the scene files */
    var filesPath: String = "",
    /* key for encryption/decryption */
    var courseEkey: String = "",
    /* initial vector for encryption/decryption */
    var courseEiv: String = ""
)
