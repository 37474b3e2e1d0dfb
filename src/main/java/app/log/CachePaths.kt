/*
 * Builds folder paths under the app's files directory from one directory name. It also maps a
 * download URL to a file in the temp folder, named after the URL's last path segment.
 */
package app.log

import android.content.Context
import java.io.File
import java.net.URI

class CachePaths(val context: Context, val directoryName: String) {
    fun basePath(): String = "${context.filesDir.path}/$directoryName/"
    fun rawDataPath(): String = "${context.filesDir.path}/${directoryName}/rawDat/"
    /**
     * The temp folder is a sibling of the base folder, with a "_temp" suffix, not a subfolder
     * inside it.
     */
    fun tempPath(): String = "${context.filesDir.path}/${directoryName}_temp/"
    fun unzippedPath(): String = "${context.filesDir.path}/${directoryName}/unZipped/"

    fun fileForUrl(url: String): File {
        val filename = run {
            val path = URI.create(url).path
            // last path segment of the URL, or a placeholder when there is no slash
            val idx = path.lastIndexOf('/')
            // For example, the path /a/b.zip gives b.zip.
            if (idx == -1) "Noname" else path.substring(idx + 1)
        }
        return File(tempPath() + "/", filename)
    }
}
