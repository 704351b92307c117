/*
 * Base activity that inflates a view binding supplied by the subclass, sets it as the content view
 * and then runs the subclass's init hook. During creation it loads a cached premium flag from
 * default shared preferences. It then starts a coroutine that pushes every subscription state from
 * the purchase SDK into that flag, the ad and utility singletons, the stored preference and an
 * optional listener. The permission helpers store one pending callable. The callable runs at once
 * when the permission is already held or the API level is below M, and otherwise runs from
 * onRequestPermissionsResult once no requested permission was denied.
 */
package com.calvetec.applocker.base

import android.Manifest
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.lifecycleScope
import androidx.preference.PreferenceManager
import androidx.viewbinding.ViewBinding
import com.calvetec.applocker.MyApp
import com.calvetec.applocker.utils.AdUtilsKotlin
import com.calvetec.applocker.utils.MainUtil
import com.calvetec.iap_sdk.sdk.PurchaseSdk
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import java.util.concurrent.Callable

abstract class BindingActivity<ViewBindingType : ViewBinding> : AppCompatActivity(),
    LifecycleObserver {
    /**
     * Set in onCreate and cleared on destroy, so it is null before onCreate and after destruction.
     */
    private var _binding: ViewBindingType? = null
    /**
     * Holds at most one pending action, because each ask method clears the list before adding, so
     * a newer request replaces one still waiting.
     */
    private val callables: MutableList<Callable<*>> = ArrayList()
    /**
     * Starts from the saved preference and is overwritten by each value the purchase SDK emits.
     */
    var userProFlag = false
    lateinit var prefs: SharedPreferences

    abstract fun init()
    abstract fun setupViewBinding(inflater: LayoutInflater): ViewBindingType

    val binding: ViewBindingType?
        @JvmName("binding") get() = _binding

    fun getBinding(): ViewBindingType? {
        return _binding
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before setContentView. checkPremium runs before init, so
        // subclasses already have prefs and the cached premium flag.
        _binding = setupViewBinding(layoutInflater)
        setContentView(requireNotNull(_binding).root)
        checkPremium()
        lifecycle.addObserver(this)
        MyApp.getInstance().doForCreate(this)
        init()
    }

    open fun askPermissionStorage(callable: Callable<*>) {
        callables.clear()
        callables.add(callable)
        // Below API 23 permissions are granted at install time, so the action runs immediately.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Both storage permissions are requested together under RESULT_CODE_GALLERY if either
            // one is missing.
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    ),
                    RESULT_CODE_GALLERY
                )
            } else {
                callable.call()
            }
        } else {
            callable.call()
        }
    }

    @Throws(Exception::class)
    open fun askPermissionCamera(callable: Callable<Void>) {
        callables.clear()
        callables.add(callable)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.CAMERA
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.CAMERA),
                    RESULT_CODE_CAMERA
                )
            } else {
                callable.call()
            }
        } else {
            callable.call()
        }
    }

    @Throws(Exception::class)
    open fun askPermissionNetwork(callable: Callable<Void?>) {
        callables.clear()
        callables.add(callable as Callable<Void>)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_NETWORK_STATE
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.ACCESS_NETWORK_STATE),
                    RESULT_CODE_NETWORK
                )
            } else {
                callable.call()
            }
        } else {
            callable.call()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The request code is not checked, and an empty grantResults array finds no denial, so the
        // stored callables run in that case too.
        var isDenied = false
        for (grantResult in grantResults) {
            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                isDenied = true
                break
            }
        }
        if (!isDenied) {
            for (callable in callables) {
                try {
                    callable.call()
                } catch (e: Exception) {
                    // A failing action finishes the activity instead of propagating the exception.
                    e.printStackTrace()
                    finish()
                }
            }
            // Cleared only on the granted path, so after a denial the action stays stored until
            // the next ask call replaces it.
            callables.clear()
        }
    }


    /**
     * Runs through the observer added in onCreate, dropping the binding and unregistering itself.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun clearViewBinding() {
        _binding = null
        lifecycle.removeObserver(this)
    }

    override fun onDestroy() {
        _binding = null
        MyApp.getInstance().doForFinish(this)
        super.onDestroy()
    }

    // Reads the cached premium flag, then keeps it in sync with the purchase SDK
    private fun checkPremium() {
        this.prefs = PreferenceManager.getDefaultSharedPreferences(this.applicationContext)
        userProFlag = this.prefs.getBoolean("isUserPro", false)
        lifecycleScope.launch {
            // collectLatest cancels handling of a previous value when a new one arrives, and
            // collection stops when lifecycleScope is cancelled on destroy.
            PurchaseSdk.hasAnySubscription().collectLatest {
                // Fires only on a false-to-true change, for example cached false then SDK true.
                // True followed by true does not fire it.
                if (!userProFlag && it) {
                    subscriptionListener?.onPremiumSubscribed()
                }
                MainUtil.getInstance().setPremium(it)
                AdUtilsKotlin.setPremium(it)
                userProFlag = it
                // Persisted so the next activity starts from the last known state before the SDK
                // reports.
                prefs.edit().putBoolean("isUserPro", it).apply()
            }
        }
    }

    /**
     * Only one listener is kept, and addPremiumSubscriptionListener replaces any previous one.
     */
    var subscriptionListener: SubscriptionListener? = null

    interface SubscriptionListener {
        fun onPremiumSubscribed()
    }

    fun addPremiumSubscriptionListener(subscriptionListener: SubscriptionListener) {
        this.subscriptionListener = subscriptionListener
    }

    val isUserPro: Boolean
        get() {
        // Before checkPremium initializes prefs this returns the in-memory flag. Afterwards it
        // reads the stored value, which checkPremium writes alongside userProFlag.
        if (!::prefs.isInitialized) return userProFlag
        return prefs.getBoolean("isUserPro", false)
    }

    companion object {
        /**
         * onRequestPermissionsResult treats all three codes the same way.
         */
        const val RESULT_CODE_NETWORK = 2013
        const val RESULT_CODE_CAMERA = 2014
        const val RESULT_CODE_GALLERY = 2015
        private const val TAG = "BindingActivity"
    }
}
