package com.calvetec.applocker.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import com.calvetec.applocker.base.AppConstants
import com.calvetec.applocker.model.CommLockInfo
import com.calvetec.applocker.model.IntrudeModel
import com.calvetec.applocker.utils.MainUtil

/**
 * The app's one database: the lock list (lockInfo) and the intruder records (intrude).
 * Blocking DAO reads may run on the main thread.
 */
@Database(entities = [CommLockInfo::class, IntrudeModel::class], version = 1, exportSchema = false)
abstract class CommonLockDB : RoomDatabase() {

    /**
     * The lock list is served by the given CommLockDao_Impl, so Room generates no impl for it.
     */
    val lockDao: CommLockDao by lazy { CommLockDao_Impl(this) }

    abstract fun getIntruderDao(): IntrudeDAO

    companion object {
        private const val DB_NAME = "common_lock_db"

        @Volatile
        private var instance: CommonLockDB? = null

        @Volatile
        private var boundContext: Context? = null

        /**
         * Bound to the running application, so a new application gets its own database.
         */
        @JvmStatic
        fun getInstance(context: Context): CommonLockDB {
            val appContext = context.applicationContext
            return instance?.takeIf { boundContext === appContext } ?: synchronized(this) {
                instance?.takeIf { boundContext === appContext } ?: Room.databaseBuilder(
                    context.applicationContext,
                    CommonLockDB::class.java,
                    DB_NAME
                )
                    .allowMainThreadQueries()
                    .fallbackToDestructiveMigration()
                    .addCallback(object : Callback() {
                        // The rows were dropped, so ShowAppListFragment locks the preselected apps
                        // again once the list is refilled.
                        override fun onDestructiveMigration(db: SupportSQLiteDatabase) {
                            MainUtil.getInstance().putBoolean(AppConstants.DB_DESTRUCTIVE_MIGRATION, true)
                        }
                    })
                    .build()
                    .also { instance = it; boundContext = appContext }
            }
        }
    }
}
