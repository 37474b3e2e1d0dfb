/*
 * Room database base class exposing one DAO; Room generates the concrete implementation.
 */
package com.galtavel.golftech.provider.db

import androidx.room.RoomDatabase
import app.coursedb.CrsDaoImpl

abstract class GlxDb : RoomDatabase() {
    abstract fun getDao(): CrsDaoImpl
}
