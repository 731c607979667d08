package com.elrino.beauty_full.common.fitting.data.local.database

import A2.p_2
import A2.q_2
import android.content.Context
import app.dao.StyleDao

internal abstract class FittingStyleDatabase : q_2() {

    abstract fun getFittingStyleDao(): StyleDao

    companion object {
        /**
         * Volatile so a database stored by one thread is seen by other threads that read it
         * outside the lock.
         */
        @Volatile
        private var instance: FittingStyleDatabase? = null

        internal fun getDatabase(context: Context): FittingStyleDatabase {
            return instance ?: synchronized(this) {
                // The application context keeps this process-wide instance from holding on to an
                // Activity.
                val applicationContext = context.applicationContext
                val database = p_2.a(
                    applicationContext,
                    FittingStyleDatabase::class.java,
                    "fitting_style_database"
                ).d()
                instance = database
                database
            }
        }
    }
}
