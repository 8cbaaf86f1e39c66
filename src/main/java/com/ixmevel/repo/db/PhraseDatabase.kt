/*
 * Declares the Room database that stores Category rows, with Convertor handling their complex
 * fields, and hands out one shared instance whose CategoryDao PhraseHelper uses.
 */
package com.ixmevel.repo.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.ixmevel.model.Category

@Database(
    entities = [Category::class],
    version = 1,
    exportSchema = false
)
@TypeConverters(Convertor::class)
abstract class PhraseDatabase : RoomDatabase() {
    abstract fun getPhraseDao(): CategoryDao

    companion object {
        private var instance: PhraseDatabase? = null

        /**
         * Built on the application context; after a version change the tables are dropped and
         * rebuilt, which loses stored categories and favorites.
         */
        @Synchronized
        fun obtain(context: Context): PhraseDatabase {
            if (instance == null) {
                instance = Room.databaseBuilder(
                    context.applicationContext,
                    PhraseDatabase::class.java,
                    "ph_phrase_db"
                ).fallbackToDestructiveMigration().build()
            }
            return instance!!
        }
    }
}
