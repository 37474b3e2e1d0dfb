package app.db

import android.util.Log

/**
 * Debug log of the course cache database work.
 */
object GlxLog {
    fun logln(message: String) {
        Log.d("GlxLog", message)
    }
}
