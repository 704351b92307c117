package com.calvetec.applocker.activities.protect

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.hardware.fingerprint.FingerprintManager
import android.os.CancellationSignal
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.calvetec.applocker.ui.main.NewMainActivity

/**
 * Listens for a fingerprint on a lock screen. A recognised finger unlocks: from the app's own
 * lock ("lock_from_lock_main_activity" or "lock_from_deeplink") it opens the main screen or the
 * deep-link target and closes the lock screen; from any other lock it sends
 * UnlockSystemSettingsActivity.BROADCAST_FINGERPRINT_SUCCESS within the app. Listening stops when
 * the screen's lifecycle ends.
 */
@Suppress("DEPRECATION")
class FingerPrintHandler1(private val context: Context, lifecycle: Lifecycle) :
    FingerprintManager.AuthenticationCallback(), DefaultLifecycleObserver {

    private var actionFrom = ""
    private var path = ""
    private var signal: CancellationSignal? = null

    init {
        lifecycle.addObserver(this)
    }

    fun startAuth(
        manager: FingerprintManager?,
        cryptoObject: FingerprintManager.CryptoObject?,
        actionFrom: String?,
        path: String?
    ) {
        this.actionFrom = actionFrom ?: ""
        this.path = path ?: ""
        stopFingerAuth()
        signal = CancellationSignal().also { cancellationSignal = it }
        manager?.authenticate(cryptoObject, signal, 0, this, null)
    }

    /**
     * Stops whichever listening was started last, also when called on another handler instance.
     * On destroy, a handler stops only its own listening.
     */
    fun stopFingerAuth() {
        cancellationSignal?.cancel()
        cancellationSignal = null
    }

    override fun onDestroy(owner: LifecycleOwner) {
        if (signal != null && signal === cancellationSignal) stopFingerAuth()
    }

    override fun onAuthenticationSucceeded(result: FingerprintManager.AuthenticationResult?) {
        cancellationSignal = null
        when (actionFrom) {
            "lock_from_lock_main_activity", "lock_from_deeplink" -> {
                context.startActivity(
                    if (actionFrom == "lock_from_deeplink")
                        (context as? NewSplashUnlockActivity)?.getDeeplinkIntent(path)
                            ?: Intent(context, NewMainActivity::class.java).putExtra("type", path)
                    else Intent(context, NewMainActivity::class.java)
                )
                (context as? Activity)?.finish()
            }
            else -> context.sendBroadcast(
                Intent(UnlockSystemSettingsActivity.BROADCAST_FINGERPRINT_SUCCESS)
                    .setPackage(context.packageName)
            )
        }
    }

    override fun onAuthenticationFailed() {
        (context as? NewSplashUnlockActivity)?.runWrongAnimation()
    }

    private companion object {
        var cancellationSignal: CancellationSignal? = null
    }
}
