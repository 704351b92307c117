/*
 * Opens the screens of an on-demand "phone_cleaner" feature module and installs that module
 * through Play Core when it is missing. Each open method first checks installedModules. If the
 * module is absent, it calls enableModule with a callback that calls the same open method again
 * once the split reports INSTALLED. If the module is present, it launches an activity by explicit
 * class name. The boost, cooler and power-saving screens are also gated by a per-function
 * timestamp in SharedPreferences: within five minutes of the stored time, the result screen opens
 * instead. Only one install listener is kept, in installListener.
 */
package com.calvetec.applocker.cleanerutils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.util.Log
import com.calvetec.applocker.R
import com.google.android.play.core.splitinstall.SplitInstallManager
import com.google.android.play.core.splitinstall.SplitInstallManagerFactory
import com.google.android.play.core.splitinstall.SplitInstallRequest
import com.google.android.play.core.splitinstall.SplitInstallStateUpdatedListener
import com.google.android.play.core.splitinstall.model.SplitInstallSessionStatus

class CleanerModuleUtils(private val context: Context) {

    companion object {
        const val app_name = "AppLock"
        @JvmField
        val app_icon = R.drawable.ic_app_logo
        const val admob_interstitial = "YOUR_ADMOB_INTERSTITIAL_UNIT_ID"
        const val admob_banner = "YOUR_ADMOB_BANNER_UNIT_ID"
        const val admob_native = "YOUR_ADMOB_NATIVE_UNIT_ID"
        /**
         * Request code passed with the confirmation dialog, so the Activity can match the dialog's
         * result when it comes back.
         */
        private const val CONFIRMATION_REQUEST_CODE = 1
    }

    /**
     * Prefix of the preference key with the function id appended, so CPU_COOLER (2) reads the key
     * "last time used function2".
     */
    private val LAST_TIME_BOOST = "last time used function"
    /**
     * Cooldown in milliseconds: 5 * 60 * 1000 = 300000, which is five minutes.
     */
    private val TIME_ALLOW_BOOOST = 5 * 60 * 1000

    private val preferences: SharedPreferences by lazy {
        // The file name is packageName plus "_preferences", the same name the platform uses for
        // default shared preferences.
        context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
    }

    private fun getLastTimeUseFunction(mFunction: Int): Long {
        // A missing key reads as 0, so a function with no stored time counts as last used at the
        // epoch and passes the cooldown check.
        return preferences.getLong(LAST_TIME_BOOST + mFunction, 0)
    }

    // True when the function was last used longer ago than TIME_ALLOW_BOOOST
    private fun checkLastTimeUseFunction(mFunction: Int): Boolean {
        val lastTimeUseFunction = getLastTimeUseFunction(mFunction)
        // For example, with a stored 1000000 and now 1200000, the difference of 200000 is not
        // above 300000, so this returns false; a difference of exactly 300000 also returns false.
        return (System.currentTimeMillis() - lastTimeUseFunction) > TIME_ALLOW_BOOOST
    }

    private val manager: SplitInstallManager by lazy {
        // Created on first use, so a caller that only reads preferences does no Play Core setup.
        SplitInstallManagerFactory.create(context)
    }

    /**
     * Holds the single registered listener so that it can be unregistered later; it is null when
     * none is registered.
     */
    private var installListener: SplitInstallStateUpdatedListener? = null

    /**
     * Does nothing when no listener is set; otherwise it unregisters the listener and clears the
     * field.
     */
    private fun releaseInstallListener() {
        installListener?.let { manager.unregisterListener(it) }
        installListener = null
    }

    /**
     * Installs the "phone_cleaner" split on demand. The callback runs only on INSTALLED; a download
     * that needs the user's approval opens the store's confirmation dialog, and FAILED and other
     * states are logged and the caller gets no call.
     */
    fun enableModule(callback: CleanerModuleInterface?) {
        val request = SplitInstallRequest.newBuilder().addModule("phone_cleaner").build()
        manager.startInstall(request)
        // Drops any listener left by an earlier call, so only this call's listener stays
        // registered and an older callback is never invoked.
        releaseInstallListener()
        val listener = SplitInstallStateUpdatedListener {
            // Statuses not matched below, such as downloading or installing, take no action, and
            // the listener stays registered.
            when (it.status()) {
                SplitInstallSessionStatus.INSTALLED -> {
                    // The listener is removed before the callback because the callback re-enters
                    // an open method, which now finds the module installed and launches directly.
                    releaseInstallListener()
                    callback?.onModuleEnabled()
                }
                SplitInstallSessionStatus.FAILED -> {
                    releaseInstallListener()
                    Log.e("Status Failed", "${it.errorCode()}")
                }
                SplitInstallSessionStatus.REQUIRES_USER_CONFIRMATION -> {
                    Log.e("USER_CONFIRMATION", "Downloading on demand module: state REQUIRES USER CONFIRMATION")
                    // The store asks the user to approve the download; the listener stays for the
                    // states that follow.
                    (context as? Activity)?.let { activity ->
                        manager.startConfirmationDialogForResult(it, activity, CONFIRMATION_REQUEST_CODE)
                    }
                }
                SplitInstallSessionStatus.UNKNOWN -> {
                    Log.e("UNKNOWN", "Downloading on demand module: state UNKNOWN")
                }
            }
        }
        installListener = listener
        manager.registerListener(listener)
    }

    fun isModuleEnabled(): Boolean {
        // The name must match the one requested in enableModule, or this check and the install
        // would refer to different splits.
        return manager.installedModules.contains("phone_cleaner")
    }

    fun openJunkFileCleaner() {
        if (isModuleEnabled()) {
            val intent = Intent()
            // An explicit package and class name reach an activity inside the feature module
            // without a compile-time reference to its class.
            intent.setClassName(
                "app.lockapps.fingerprint.locker.applock",
                "com.calvetec.phone_cleaner.screen.junkfile.CleanerJunkFileActivityCleaner"
            )
            context.startActivity(intent)
        } else {
            // If the install fails, no callback runs and nothing opens; on success the callback
            // calls this method again and takes the launch branch.
            enableModule(object : CleanerModuleInterface {
                override fun onModuleEnabled() {
                    openJunkFileCleaner()
                }
            })
        }
    }

    fun openPhoneCooler() {
        if (isModuleEnabled()) {
            // The cooldown is keyed by CPU_COOLER.id, which is 2.
            val isTimeAllowFunction = checkLastTimeUseFunction(Functions.CPU_COOLER.id)
            if (isTimeAllowFunction) {
                val intent = Intent()
                intent.setClassName(
                    "app.lockapps.fingerprint.locker.applock",
                    "com.calvetec.phone_cleaner.screen.phoneboost.CleanerPhoneBoostActivityCleaner"
                )
                // The "function" extra tells the shared boost activity which mode to run: cooler
                // sends 2, boost 1 and power saving 3, values set here apart from the Functions
                // ids.
                intent.putExtra("function", 2)
                context.startActivity(intent)
            } else {
                openScreenResult(Functions.CPU_COOLER.id)
            }

        } else {
            enableModule(object : CleanerModuleInterface {
                override fun onModuleEnabled() {
                    openPhoneCooler()
                }
            })
        }
    }

    fun openPhoneBoost() {
        if (isModuleEnabled()) {
            // The cooldown key uses PHONE_BOOST.id (3), while the extra sent below is 1.
            val isTimeAllowFunction = checkLastTimeUseFunction(Functions.PHONE_BOOST.id)
            if (isTimeAllowFunction) {
                val intent = Intent()
                intent.setClassName(
                    "app.lockapps.fingerprint.locker.applock",
                    "com.calvetec.phone_cleaner.screen.phoneboost.CleanerPhoneBoostActivityCleaner"
                )
                intent.putExtra("function", 1)
                context.startActivity(intent)
            } else {
                openScreenResult(Functions.PHONE_BOOST.id)
            }
        } else {
            enableModule(object : CleanerModuleInterface {
                override fun onModuleEnabled() {
                    openPhoneBoost()
                }
            })
        }
    }

    fun openPowerSaving() {
        if (isModuleEnabled()) {
            // The cooldown key uses POWER_SAVING.id (5), while the extra sent below is 3.
            val isTimeAllowFunction = checkLastTimeUseFunction(Functions.POWER_SAVING.id)
            if (isTimeAllowFunction) {
                val intent = Intent()
                intent.setClassName(
                    "app.lockapps.fingerprint.locker.applock",
                    "com.calvetec.phone_cleaner.screen.phoneboost.CleanerPhoneBoostActivityCleaner"
                )
                intent.putExtra("function", 3)
                context.startActivity(intent)
            } else {
                openScreenResult(Functions.POWER_SAVING.id)
            }
        } else {
            enableModule(object : CleanerModuleInterface {
                override fun onModuleEnabled() {
                    openPowerSaving()
                }
            })
        }
    }

    fun openAntivirus() {
        if (isModuleEnabled()) {
            val intent = Intent()
            intent.setClassName(
                "app.lockapps.fingerprint.locker.applock",
                "com.calvetec.phone_cleaner.screen.antivirus.CleanerAntivirusActivityCleaner"
            )
            context.startActivity(intent)
        } else {
            enableModule(object : CleanerModuleInterface {
                override fun onModuleEnabled() {
                    openAntivirus()
                }
            })
        }
    }

    fun openUninstaller() {
        if (isModuleEnabled()) {
            val intent = Intent()
            intent.setClassName(
                "app.lockapps.fingerprint.locker.applock",
                "com.calvetec.phone_cleaner.screen.appManager.CleanerAppManagerActivityCleaner"
            )
            context.startActivity(intent)
        } else {
            enableModule(object : CleanerModuleInterface {
                override fun onModuleEnabled() {
                    openUninstaller()
                }
            })
        }
    }

    private fun openScreenResult(function: Int) {
        val intent = Intent()
        intent.setClassName(
            "app.lockapps.fingerprint.locker.applock",
            "com.calvetec.phone_cleaner.screen.result.CleanerResultAcitvity"
        )
        // The result screen receives the Functions id, not the "function" extra used by the boost
        // activity.
        intent.putExtra("data open result screen", function)
        context.startActivity(intent)
    }

    /**
     * Ids are appended to preference keys and sent to the result screen. Changing one leaves the
     * old stored timestamp unread, so that function passes its next cooldown check.
     */
    enum class Functions(val id: Int) {
        JUNK_FILES(1),
        CPU_COOLER(2),
        PHONE_BOOST(3),
        ANTIVIRUS(4),
        POWER_SAVING(5),
        GAME_BOOSTER_MAIN(6),
        APP_LOCK(7),
        SMART_CHARGE(8),
        DEEP_CLEAN(9),
        APP_UNINSTALL(10),
        GAME_BOOSTER(11),
        NOTIFICATION_MANAGER(12)
    }

    /**
     * Callback given to enableModule; it is invoked only when the install reaches INSTALLED.
     */
    interface CleanerModuleInterface {
        fun onModuleEnabled()
    }
}
