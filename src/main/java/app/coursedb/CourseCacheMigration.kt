package app.coursedb

import android.content.Context
import app.config.AppConfig
import com.galtavel.golftech.provider.db.GlxDb
import java.io.File

object CourseCacheMigration {

    val lock = GlxDbHolder()
    lateinit var instance: GlxDb

    // Runs once: stamps every cached course with version "1.0" and its directory's modification time.
    fun migrateCourseDirs(appContext: Context, glxDb: GlxDb) {
        val appConfig = AppConfig.settings
        if (!appConfig.isDbV2MigrationDone) {
            glxDb.runInTransaction { updateCourseDirs(appContext) }
            appConfig.isDbV2MigrationDone = true
        }
    }

    private fun updateCourseDirs(context: Context) {
        val glxCrsDao = instance.getDao()
        for (crGuid in glxCrsDao.getAllCrGuids()) {
            val filesDir = context.filesDir.path + "/" + crGuid + "/"
            val file = File(filesDir)
            val lastModified = if (file.exists()) file.lastModified() / 1000 else 0L
            glxCrsDao.updateAll("1.0", "1.0", lastModified, lastModified, lastModified, crGuid)
        }
    }
}
