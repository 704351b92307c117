/*
 * Keeps a few settings in a Preferences DataStore: a pinch-animation flag, two refresh timers, a
 * pro flag and the current subscription id. Each value has a Flow getter that maps every stored
 * snapshot to that value or its default (false, 0L, or null for the subscription) and a suspend
 * setter that edits it. getCurrentPlan reads one snapshot of the subscription id and maps the ids
 * it knows to Plans, with any other id or no id giving Plans.none.
 */
package com.calvetec.applocker.utils.iap

import android.content.Context

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map

class PrefsUtil(private val context: Context) {

    companion object {
        /**
         * The delegate creates the DataStore once and returns the same instance afterwards, so
         * every PrefsUtil instance reads and writes the same "settingPrefs" file.
         */
        private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "settingPrefs")
        private val pinchAnimationKey = booleanPreferencesKey("isPinchAnimationShown")
        private val nativeRefreshTimerKey = longPreferencesKey("nativeRefreshTimer")
        private val bannerRefreshTimerKey = longPreferencesKey("bannerRefreshTimer")
        private val isUserPro = booleanPreferencesKey("isPro")
        private val currentSubscription = stringPreferencesKey("currentSubscription")
    }

    /**
     * Each access builds a new Flow, which emits again after every edit to the store, including
     * edits to other keys.
     */
    val getIsPinchAnimationShown: Flow<Boolean>
        get() = context.dataStore.data.map {
            it[pinchAnimationKey] ?: false
        }

    /**
     * edit runs the block as one atomic read-modify-write and suspends until the change is
     * written.
     */
    suspend fun setPinchAnimationShown(value: Boolean) {
        context.dataStore.edit {
            it[pinchAnimationKey] = value
        }
    }

    val getNativeRefreshTimer: Flow<Long>
        get() = context.dataStore.data.map {
            it[nativeRefreshTimerKey] ?: 0L
        }

    suspend fun setNativeRefreshTimer(value: Long) {
        context.dataStore.edit {
            it[nativeRefreshTimerKey] = value
        }
    }

    val getBannerRefreshTimer: Flow<Long>
        get() = context.dataStore.data.map {
            it[bannerRefreshTimerKey] ?: 0L
        }

    suspend fun setBannerRefreshTimer(value: Long) {
        context.dataStore.edit {
            it[bannerRefreshTimerKey] = value
        }
    }

    suspend fun setIsUserPro(value: Boolean) {
        context.dataStore.edit {
            it[isUserPro] = value
        }
    }

    val getIsUserPro: Flow<Boolean>
        get() = context.dataStore.data.map {
            it[isUserPro] ?: false
        }

    /**
     * Stores the id later read by getCurrentPlan; only the six ids listed there map to a plan
     * other than none.
     */
    suspend fun currentSubscription(value: String) {
        context.dataStore.edit {
            it[currentSubscription] = value
        }
    }

    /**
     * Null means no subscription id has ever been stored.
     */
    val getcurrentSubscription: Flow<String?>
        get() = context.dataStore.data.map {
            it[currentSubscription]
        }

    suspend fun getCurrentPlan(): Plans {
        // firstOrNull takes the current snapshot, loading it from disk on first use, and does not
        // wait for later changes. Example: "pictoon_yearly" gives Plans.yearly, while an unknown
        // id or null gives Plans.none.
        return when (getcurrentSubscription.firstOrNull()) {
            "weekly_pro_purchasely" -> {
                Plans.weekly
            }
            "pictoon_weekly" -> {
                Plans.weekly
            }
            "yearly_pro_purchasely" -> {
                Plans.yearly
            }
            "pictoon_yearly" -> {
                Plans.yearly
            }
            "6months_pro_purchasely" -> {
                Plans.half_yearly
            }
            "pictoon_half_yearly" -> {
                Plans.half_yearly
            }
            else -> {
                Plans.none
            }
        }
    }
}
