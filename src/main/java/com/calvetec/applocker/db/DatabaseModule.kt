/*
 * Lets Hilt inject the database and its DAOs. The database is a singleton taken from
 * CommonLockDB.getInstance, and each DAO is read from it on request.
 */
package com.calvetec.applocker.db

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * Hands the database and its DAOs to injected classes such as HomeViewModel.
 */
@Module
@InstallIn(SingletonComponent::class)
object DatabaseModule {

    @Provides
    @Singleton
    fun provideDatabase(@ApplicationContext context: Context): CommonLockDB =
        CommonLockDB.getInstance(context)

    /**
     * This has no scope, but lockDao is a lazy property of the singleton database, so each request
     * gets the same CommLockDao.
     */
    @Provides
    fun provideCommLockDao(db: CommonLockDB): CommLockDao = db.lockDao

    @Provides
    fun provideIntrudeDao(db: CommonLockDB): IntrudeDAO = db.getIntruderDao()
}
