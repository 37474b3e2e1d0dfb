/*
 * Builds a list of third-party library licenses from two raw resources and also reports the app
 * version. getLibraries first reads the metadata resource, where each line gives an offset:length
 * range and a name. Then, for each entry, it reopens the licenses resource, skips to that offset
 * and reads that many characters. All file reads run on the IO dispatcher, so callers need a
 * coroutine.
 */
package jp.co.fennevo.reserve.score.viewmodel.setting.about

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import jp.co.fennevo.reserve.score.R
import jp.co.fennevo.reserve.score.utils.Utilities
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AboutViewModel(application: Application) : AndroidViewModel(application) {
    fun getAppVersion() = "" + getApplication<Application>().run { Utilities.getInstance().getAppVersion(this) }
    suspend fun getLibraries(context: Context) = loadLibraries(context).map {
        LibraryLicense(it.name, loadLicense(context, it))
    }
    private suspend fun loadLibraries(context: Context) = withContext(Dispatchers.IO) {
        context.resources.openRawResource(R.raw.third_party_license_metadata).use {
            it.bufferedReader().use { reader ->
                mutableListOf<Library>().apply {
                    while (true) {
                        val line = reader.readLine() ?: break
                        // For example, "0:1234 Foo Lib" gives range "0:1234" and name "Foo Lib".
                        // The limit of 2 keeps spaces in the name, and a line with no space throws
                        // when destructured.
                        val (range, name) = line.split(" ", limit = 2)
                        val (offset, length) = range.split(":").map { num -> num.toInt() }
                        add(Library(name, offset, length))
                    }
                }.toList()
            }
        }
    }

    private suspend fun loadLicense(
        context: Context,
        library: Library
    ) = CharArray(library.length).let { buf ->
        withContext(Dispatchers.IO) {
            context.resources.openRawResource(R.raw.third_party_licenses).use {
                it.bufferedReader().use { reader ->
                    reader.skip(library.offset.toLong())
                    reader.read(buf, 0, library.length)
                }
            }
            String(buf)
        }
    }
}
