package app.coursedb

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

internal class Migration1To2 : Migration(1, 2) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE GlxCrs ADD COLUMN cachedVersion TEXT")
        database.execSQL("ALTER TABLE GlxCrs ADD COLUMN serverVersion TEXT")
        database.execSQL("ALTER TABLE GlxCrs ADD COLUMN cachedDate INTEGER")
        database.execSQL("ALTER TABLE GlxCrs ADD COLUMN serverVersionDate INTEGER")
        database.execSQL("ALTER TABLE GlxCrs ADD COLUMN lastAccessDate INTEGER")
    }
}
