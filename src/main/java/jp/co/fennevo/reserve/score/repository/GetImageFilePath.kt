/*
 * Queries MediaStore for every image in external storage, newest first by DATE_ADDED, and builds a
 * content URI from each row's _ID.
 */
package jp.co.fennevo.reserve.score.repository

import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.provider.MediaStore

class GetImageFilePath {
    fun getImageFilePathList(context: Context): List<Uri> {
        val uris: MutableList<Uri> = ArrayList()
        val collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val sortOrder = "${MediaStore.Images.Media.DATE_ADDED} DESC"
        // query can return null; then use is skipped and an empty list is returned. Otherwise use
        // closes the cursor after the loop.
        context.contentResolver.query(
            collection,
            null,
            null,
            null,
            sortOrder
        )?.use { cursor ->
            // Cache column indices.
            val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
            while (cursor.moveToNext()) {
                // Get values of columns for a given image.
                val id = cursor.getLong(idColumn)
                // Get an image URI
                val imageUri: Uri = ContentUris.withAppendedId(collection, id)
                uris.add(imageUri)
            }
        }
        return uris
    }
}
