package app.coursedb

import com.galtavel.golftech.provider.db.GlxDb

class GlxDbHolder {

    fun withDatabase(block: (GlxDb) -> Unit) {
        synchronized(this) {
            block(CourseCacheMigration.instance)
        }
    }
}
