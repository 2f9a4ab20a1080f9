/*
 * Declares the app's Room database, which holds MeasuringNote rows at schema version 2 and stores
 * their records through RecordConverter. The companion builds the database file from the
 * application context on first use and keeps it for later calls, so callers reach the DAO through
 * getManager().daoMeasuring.
 */
package com.landalor.surveying.room

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.landalor.surveying.base.BaseApp
import com.landalor.surveying.room.entity.MeasuringNote
import com.landalor.surveying.utils.ext.isNull

/**
 * Raising the version needs a matching Migration in getManager, or Room refuses to open an
 * existing version 2 database.
 */
@Database(entities = [MeasuringNote::class], version = 2)
@TypeConverters(RecordConverter::class)
abstract class RoomManager : RoomDatabase() {
    abstract val daoMeasuring: DaoMeasuring

    companion object {
        /**
         * Volatile lets other threads see an instance stored here without taking the lock.
         */
        @Volatile
        private var INSTANCE: RoomManager? = null

        /**
         * While INSTANCE is null, builds measuring_database under a lock on the companion and
         * stores it. Later calls return the stored instance.
         */
        fun getManager(): RoomManager =
            if (isNull(INSTANCE)) {
                synchronized(this) {
                    Room.databaseBuilder(
                        BaseApp.appContent,
                        RoomManager::class.java,
                        "measuring_database"
                    ).addMigrations(object : Migration(1, 2) {
                        // Version 2 only has Room number new notes. The id column is already the
                        // table's rowid, so SQLite numbers them in the version 1 table as well.
                        override fun migrate(db: SupportSQLiteDatabase) {}
                    }).build().also { INSTANCE = it }
                }
            } else {
                // INSTANCE is only assigned built databases, so the !! holds after the null check.
                INSTANCE!!
            }
    }
}
