/*
 * Deletes round.txt from the app-private score directory and returns true only if it was removed.
 */
package jp.co.fennevo.reserve.score.model

import android.content.Context

import java.io.File

suspend fun deleteFile(context: Context) : Boolean {
    return File(context.getDir("score", Context.MODE_PRIVATE).absolutePath + "/round.txt").delete()
}
