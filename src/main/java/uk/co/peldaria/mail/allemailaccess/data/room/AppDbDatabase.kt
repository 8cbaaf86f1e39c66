package uk.co.peldaria.mail.allemailaccess.data.room

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

/** The saved-apps database; Room finds its implementation, AppDbDatabase_Impl, by name. */
@Database(entities = [AppDbModel::class], version = 2)
abstract class AppDbDatabase : RoomDatabase() {
    abstract fun dao(): AppDbDao

    /** RoomDatabase asks every database for this; the given AppDbDatabase_Impl has none. */
    override fun clearAllTables() {
        runInTransaction { openHelper.writableDatabase.execSQL("DELETE FROM `app_db_table`") }
    }

    companion object {
        @Volatile
        private var instance: AppDbDatabase? = null

        /** One instance for the app, so every screen's LiveData sees the others' writes. */
        fun getInstance(context: Context): AppDbDatabase = instance ?: synchronized(this) {
            instance ?: Room.databaseBuilder(context.applicationContext, AppDbDatabase::class.java, "app_db")
                .build().also { instance = it }
        }
    }
}
