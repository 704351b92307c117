/*
 * Keeps one premium flag in a Preferences DataStore. Writes go through a suspending edit, and
 * reads map each stored snapshot to the flag as a Flow.
 */
package com.calvetec.iap_sdk.util

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class StatusProvider(private val context: Context) {

    companion object {
        /**
         * As a companion extension, every StatusProvider reaches the same file-backed store
         * through any Context.
         */
        private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "iapPrefs")
        val isUserPro = booleanPreferencesKey("isPro")
    }

    suspend fun setPremium(value: Boolean) {
        this.context.dataStore.edit {
            it[isUserPro] = value
        }
    }

    fun isPremium(): Flow<Boolean> {
        return context.dataStore.data.map {
            // A missing key reads as false, so nothing stored means not premium.
            it[isUserPro] ?: false
        }
    }
}
