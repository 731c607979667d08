/*
 * Provides one shared Room database for the process, built on first request and then reused, from
 * which callers get the style DAO.
 */
package com.elrino.beauty_full.common.fitting.data.local.database

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import dao.StyleDao

internal abstract class FittingStyleDatabase : RoomDatabase() {

    abstract fun getFittingStyleDao(): StyleDao

    companion object {
        @Volatile
        private var instance: FittingStyleDatabase? = null

        internal fun getDatabase(context: Context): FittingStyleDatabase {
            return instance ?: synchronized(this) {
                // Rechecks inside the lock so a thread that waited while another built the
                // database returns that one instead of building a second.
                instance?.let { return it }
                val applicationContext = context.applicationContext
                val database = Room.databaseBuilder(
                    applicationContext,
                    FittingStyleDatabase::class.java,
                    "fitting_style_database"
                ).build()
                instance = database
                database
            }
        }
    }
}
