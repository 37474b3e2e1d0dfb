/*
 * Reports whether a table holds at least one row. It returns false when the database is
 * unavailable, when the query yields no cursor, or when SQLite throws.
 */
package jp.co.fennevo.reserve.score.model.input.courseselect

import android.content.Context
import android.database.Cursor
import android.database.SQLException

import jp.co.fennevo.reserve.score.repository.database.DatabaseHelper

object HasScoreList {
    fun run(context: Context, tableName: String, column: String): Boolean {
        var cursor: Cursor? = null
        return try {
            val db = DatabaseHelper.getReadableDatabase(context)
            if (db == null) {
                false
            } else {
                // No selection is given, so every row counts. A column missing from the table
                // raises SQLException and gives false.
                cursor = db.query(
                    tableName,
                    arrayOf(column),
                    null,
                    null,
                    null,
                    null,
                    null
                )
                if (cursor == null) {
                    false
                } else {
                    cursor.count != 0
                }
            }
        } catch (e: SQLException) {
            false
        } finally {
            // The cursor is closed on every path, including the exception path.
            cursor?.close()
        }
    }
}
