/*
 * Writes entity objects to SQLite by reflection instead of generated code. Each Databasable class
 * must expose a public static TABLE_NAME and TABLE_COLS, an array of [column name, column type]
 * pairs, plus a public field named after every column. The first column is the row key for the
 * single-item update and delete; if it is named id, it must be an integer primary key held in a
 * primitive long, and it is left out of the written values so SQLite assigns it.
 */
package jp.co.fennevo.reserve.score.repository.database

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import java.lang.reflect.Field
import jp.co.fennevo.reserve.score.entity.dto.Databasable

/**
 * DataBaseTransactionManagerの中のSQL処理を行うためのクラス
 */
class Executor(private val db: SQLiteDatabase) {

    /**
     * The first column name is passed as the null-column hack; insertOrThrow throws SQLException
     * when the row cannot be inserted.
     */
    fun insert(item: Databasable) {
        val tables = validateTableNameAndTableColsAndField(item.javaClass)
        db.insertOrThrow(tables.first, tables.second, toContentValues(item))
    }

    fun update(item: Databasable) : Int {
        val tables = validateTableNameAndTableColsAndField(item.javaClass)
        // Example: TABLE_COLS starting with [id, INTEGER PRIMARY KEY] and item.id = 5 gives WHERE
        // id=? with [5], returning the number of rows changed.
        return db.update(tables.first, toContentValues(item), "%s=?".format(tables.second), arrayOf(tables.third.get(item).toString()))
    }

    fun update(item: Databasable, whereKey: String, whereParams: Array<String>) : Int {
        // Validation still runs and can throw, though only the table name is used together with
        // the caller's where clause.
        val tables = validateTableNameAndTableColsAndField(item.javaClass)
        return db.update(tables.first, toContentValues(item), whereKey, whereParams)

    }

    /**
     * Example: columns [a, b] give a=? AND b=?, so whereParams must hold two values in the same
     * order.
     */
    fun update(item: Databasable, whereColumnNames: List<String>, whereParams: Array<String>) : Int {
        return db.update(
            getTableName(item.javaClass),
            toContentValues(item),
            whereColumnNames.joinToString(" AND ") { "$it=?" },
            whereParams
        )
    }

    fun delete(item: Databasable) : Int {
        val tables = validateTableNameAndTableColsAndField(item.javaClass)
        // Deletes by the first column's current field value, the same key used by the single-item
        // update.
        return db.delete(tables.first, "%s=?".format(tables.second), arrayOf(tables.third.get(item).toString()))
    }

    fun deleteWhereArgsAnd(table: Class<*>, whereColumnNames: List<String>, whereArgs: Array<String>) : Int {
        return db.delete(
            getTableName(table),
            whereColumnNames.joinToString(" AND ") { "$it=?" },
            whereArgs
        )
    }

    private fun validateTableNameAndTableColsAndField(clazz: Class<*>) : Triple<String, String, Field> {
        val tableName = getTableName(clazz)
        val tableCols = getTableColumns(clazz)
        if (tableCols == null) {
            throw IllegalArgumentException("tableNameまたはtableColsがnull tableName:$tableName tableCols:$tableCols")
        } else {
            // An empty TABLE_COLS fails here with an index error, and a missing public field
            // throws NoSuchFieldException.
            val field = clazz.getField(tableCols[0][0])
            // Long::class.java is the primitive long type, so an id held in a boxed Long is
            // rejected.
            if (field.type != Long::class.java && "id" == field.name) {
                throw IllegalArgumentException("tableNameまたはtableColsがnull tableName:$tableName tableCols:$tableCols")
            }
            return Triple(tableName, tableCols[0][0], field)
        }
    }

    private fun getTableName(cls: Class<*>): String {
        val field = cls.getField("TABLE_NAME")
        // The receiver is ignored for a static field; a missing TABLE_NAME throws
        // NoSuchFieldException.
        return field[cls] as String
    }

    private fun getTableColumns(cls: Class<*>?): Array<Array<String>>? {
        val cols: Array<Array<String>>
        return if (cls == null) {
            null
        } else {
            try {
                cols = cls.getField("TABLE_COLS")[cls] as Array<Array<String>>
            } catch (_: SecurityException) {
                return null
            } catch (_: NoSuchFieldException) {
                return null
            } catch (_: IllegalArgumentException) {
                return null
            } catch (_: IllegalAccessException) {
                return null
            }
            // Example: a first entry of [id, TEXT] returns null, which
            // validateTableNameAndTableColsAndField turns into IllegalArgumentException and
            // toContentValues into null values.
            return if (cols.isNotEmpty()) {
                when {
                    "id" == cols[0][0] && cols[0][1] != "INTEGER PRIMARY KEY AUTOINCREMENT" && cols[0][1] != "INTEGER PRIMARY KEY" -> null
                    else -> cols
                }
            } else cols
        }
    }

    private fun toContentValues(item: Databasable): ContentValues? {
        val cols = getTableColumns(item.javaClass)
            return if (cols == null) {
                null
            } else {
                getContentValues(cols, item)
            }
    }

    private fun getContentValues(tableCols: Array<Array<String>>, item: Databasable): ContentValues? {
        val values = ContentValues()
        // With id first, i = 1 skips it so the auto-assigned key is never written.
        val i = if ("id" == tableCols[0][0]) 1 else 0
        try {
            for (j in i until tableCols.size) {
                val cs = tableCols[j]
                val field = item.javaClass.getField(cs[0])
                // Primitive field types (and boxed Float/Integer, as in DatabaseManager) map to typed
                // puts; a null value is stored as NULL. Any other type is cast to String, so another
                // object type throws ClassCastException, which is not caught here.
                when (field.type) {
                    java.lang.Boolean.TYPE -> values.put(cs[0], (field[item] as Boolean))
                    java.lang.Byte.TYPE -> values.put(cs[0], (field[item] as Byte))
                    java.lang.Double.TYPE -> values.put(cs[0], field[item] as Double)
                    java.lang.Float.TYPE, java.lang.Float::class.java -> values.put(cs[0], field[item] as Float?)
                    Integer.TYPE, Integer::class.java -> values.put(cs[0], field[item] as Int?)
                    java.lang.Long.TYPE -> values.put(cs[0], field[item] as Long)
                    java.lang.Short.TYPE -> values.put(cs[0], field[item] as Short)
                    else -> values.put(cs[0], field[item] as String?)
                }
            }
        } catch (_: SecurityException) {
            // Any reflection failure discards the values gathered so far and returns null.
            return null
        } catch (_: NoSuchFieldException) {
            return null
        } catch (_: IllegalArgumentException) {
            return null
        } catch (_: IllegalAccessException) {
            return null
        }
        return values
    }
}
