/*
 * Shows the intruder-selfie settings screen: a switch that turns the feature on or off, and a list
 * of stored intruder records read from the local database. The switch state is stored under
 * INTRUDE_ENABLED in the default shared preferences. Turning the switch on first checks camera,
 * storage and, on Android 11+, all-files access. If anything is missing, it runs a coroutine that
 * opens the all-files settings, then either explains the need, asks the system, or sends the user
 * to app settings. The permission result under request code 1536 then enables the feature or turns
 * the switch back off.
 */
package com.calvetec.applocker.activities.setting.Intrude

import android.Manifest
import android.app.ActivityManager
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.preference.PreferenceManager
import android.provider.Settings
import android.view.View
import android.widget.Button
import android.widget.CompoundButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.calvetec.applocker.R
import com.calvetec.applocker.adapters.IntrudeSelfieAdapter
import com.calvetec.applocker.base.AppConstants
import com.calvetec.applocker.base.BaseActivity
import com.calvetec.applocker.db.CommonLockDB
import com.calvetec.applocker.db.IntrudeRepository
import com.calvetec.applocker.model.IntrudeModel
import com.calvetec.applocker.model.PhotosFolder
import com.calvetec.applocker.ui.protect.ProtectFragment
import com.calvetec.applocker.utils.MainUtil
import com.calvetec.applocker.utils.requestPermissionsCompat
import com.calvetec.applocker.utils.shouldShowRequestPermissionRationaleCompat
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.firebase.analytics.FirebaseAnalytics
import com.safedk.android.utils.Logger
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The activity is its own switch listener, so every checked-state change, including one set in
 * code, runs onCheckedChanged.
 */
class IntrudeSelfieActivity : BaseActivity(), CompoundButton.OnCheckedChangeListener {
    var item_switch: SwitchMaterial? = null
    var prefs: SharedPreferences? = null
    var cameraServiceRunning = false
    var intrudeSelfieAdapter: IntrudeSelfieAdapter? = null
    var mFirebaseAnalytics: FirebaseAnalytics? = null
    /**
     * Holds the stored INTRUDE_ENABLED value read in initViews; it is false when prefs could not
     * be obtained.
     */
    var isIntruderaccept: Boolean? = false
    var recycle_intruderlist: RecyclerView? = null
    var button: Button? = null
    var tvNoDataText: TextView? = null
    private var permissionGranted = false
    private var arrayListPhotos: ArrayList<PhotosFolder>? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_intrude_selfie
    }

    override fun initAction() {}

    override fun initData() {}

    override fun toolbarTitle(): Int {
        return R.string.intrude_Selfie
    }

    override fun initViews(savedInstanceState: Bundle?) {
        prefs = PreferenceManager.getDefaultSharedPreferences(this)
        isIntruderaccept =
            prefs != null && prefs!!.getBoolean(AppConstants.INTRUDE_ENABLED, false)
        item_switch = findViewById(R.id.item_switch)
        recycle_intruderlist = findViewById(R.id.recycle_intruderlist)
        tvNoDataText = findViewById(R.id.tvNoDataText)
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)

        // The checked state is restored before the listener is attached on the next line, so
        // restoring it does not run startBackgroundService.
        if(isIntruderaccept==true)
            item_switch?.isChecked = true

        item_switch?.setOnCheckedChangeListener(this)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Takes a one-time snapshot of whether CameraService is running; later code sets this flag
        // by hand rather than re-checking.
        cameraServiceRunning = isCameraServiceRunning
        loadIntruders()
    }



    /**
     * Enabling here only writes INTRUDE_ENABLED true, sets the flag and logs an analytics event;
     * the permission request path is taken instead when checkPermission reports anything missing.
     */
    private fun startBackgroundService() {
        if (!checkPermission()) {
            prefs?.edit()?.putBoolean(AppConstants.INTRUDE_ENABLED, true)?.apply()
            cameraServiceRunning = true
            mFirebaseAnalytics?.logEvent("IntruderSelfie_Enabled", Bundle())
        } else {
            requestPermission()
        }
    }

    /**
     * Runs in lifecycleScope, so it is cancelled with the activity, and the handler prints any
     * exception instead of crashing. When both rationale checks return false, the request was
     * either never made or was permanently declined. SHOW_INTRUDER_PERMISSION_SETTINGS tells these
     * apart, because it is set only after the rationale dialog has been shown. If it is set, the
     * user is sent to app settings; otherwise the system dialog is shown.
     */
    private fun requestPermission() {
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            throwable.printStackTrace()
        }
        lifecycleScope.launch(exceptionHandler) {
            requestAllFileAccess()
            // The short delay comes after the all-files settings screen may have been launched and
            // before the rationale state is read.
            delay(50)
            if (!this@IntrudeSelfieActivity.shouldShowRequestPermissionRationaleCompat(Manifest.permission.CAMERA)
                && !this@IntrudeSelfieActivity.shouldShowRequestPermissionRationaleCompat(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            ) {
                val mainUtil = MainUtil.getInstance()
                if (mainUtil.getBoolean(AppConstants.SHOW_INTRUDER_PERMISSION_SETTINGS, false)) {
                    val dialog = MaterialDialog(this@IntrudeSelfieActivity)
                    dialog.cornerRadius(literalDp = 16f)
                        .title(text = "Need Permissions")
                        .message(text = "You have previously declined this permission." + "\n" +
                                "You must approve camera as well as storage permission in \"Permissions\" in the app settings on your device, for feature to work properly.")
                        .positiveButton(text = "Settings") {
                            // Opens the system app-details screen for the package in the URI,
                            // where the user can grant the declined permissions by hand.
                            loggedStartActivity(this@IntrudeSelfieActivity,
                                Intent(
                                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                    Uri.parse("package:app.lockapps.fingerprint.locker.applock")
                                )
                            )
                            it.dismiss()
                        }
                        .negativeButton(text = "Cancel") {
                            it.dismiss()
                        }
                    dialog.show()
                } else {
                    // The request code 1536 must match the case handled in
                    // onRequestPermissionsResult.
                    this@IntrudeSelfieActivity.requestPermissionsCompat(
                        arrayOf(
                            Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ),
                        1536
                    )
                }
            } else {
                // At least one permission has a rationale to show, so the user sees an explanation
                // first, and the system request is made only when they press Ok.
                val dialog = MaterialDialog(this@IntrudeSelfieActivity)
                dialog.cornerRadius(literalDp = 16f)
                    .title(text = "Permission required")
                    .message(text = "This feature requires camera & storage access to work properly.")
                    .positiveButton(text = "Ok") {
                        this@IntrudeSelfieActivity.requestPermissionsCompat(
                            arrayOf(
                                Manifest.permission.CAMERA,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                            ),
                            1536
                        )
                        it.dismiss()
                    }
                    .negativeButton(text = "Cancel") {
                        it.dismiss()
                    }
                dialog.show()
                dialog.show()
                val mainUtil = MainUtil.getInstance()
                // This records that a rationale was shown. On a later attempt, if neither
                // permission reports a rationale, the settings dialog is chosen instead of the
                // system request.
                mainUtil.putBoolean(AppConstants.SHOW_INTRUDER_PERMISSION_SETTINGS, true)
            }
        }
    }

    // Opens the all-files access settings on Android 11+ when that access isn't granted yet
    private fun requestAllFileAccess() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !Environment.isExternalStorageManager()) {
                // This marks the system settings package in ProtectFragment.avoidedPackage while
                // that screen is open; onResume clears it again.
                ProtectFragment.avoidedPackage.value = "com.android.settings"
                val intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
                val uri = Uri.fromParts("package", "app.lockapps.fingerprint.locker.applock", null)
                intent.data = uri
                loggedStartActivity(this, intent)
            }
        } catch (anfe: ActivityNotFoundException) {
            anfe.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Handles the camera and storage request made with code 1536 and passes any other code to the
     * base class.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            1536 -> {
                // Success needs exactly two results, both granted. For example, [GRANTED, DENIED]
                // takes the else branch and logs only storage_permission_deny.
                if (grantResults.size == 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    // Granting both runtime permissions is not always enough. On Android 11+
                    // checkPermission also needs all-files access. If that is still missing, the
                    // switch is unchecked, and the listener then writes INTRUDE_ENABLED false.
                    if (!checkPermission()) startBackgroundService() else item_switch?.isChecked = false
                    if (mFirebaseAnalytics != null) {
                        val params = Bundle()

                        if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                            mFirebaseAnalytics?.logEvent("camera_permission_allow", params)
                        }

                        if (grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                            mFirebaseAnalytics?.logEvent("storage_permission_allow", params)
                        }
                    }
                    cameraServiceRunning = true
                } else {
                    cameraServiceRunning = false
                    // Unchecking runs onCheckedChanged with false, which also clears
                    // INTRUDE_ENABLED in prefs.
                    item_switch?.isChecked = false

                    // An empty result array, such as from an interrupted request, skips the deny
                    // logging.
                    if (mFirebaseAnalytics != null && grantResults.isNotEmpty()) {
                        val params = Bundle()

                        if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                            mFirebaseAnalytics?.logEvent("camera_permission_deny", params)
                        }

                        if (grantResults[1] == PackageManager.PERMISSION_DENIED) {
                            mFirebaseAnalytics?.logEvent("storage_permission_deny", params)
                        }
                    }
                }
            }
            else -> {
                super.onRequestPermissionsResult(requestCode, permissions, grantResults)
            }
        }
    }

    /**
     * Returns true when anything is missing, not when everything is granted. For example, with
     * camera and storage granted on Android 11+ without all-files access, the result is true.
     * Below Android 11 only the two runtime permissions count.
     */
    private fun checkPermission(): Boolean {
        val cameraPermission =
            ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
        val storagePermission = ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )

        val isAllFilesAccessNotGiven =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) !Environment.isExternalStorageManager() else false

        return cameraPermission == PackageManager.PERMISSION_DENIED || storagePermission == PackageManager.PERMISSION_DENIED || isAllFilesAccessNotGiven
    }

    /**
     * Compares the class name of each service reported by ActivityManager with CameraService.
     * Since Android 8 this call reports only the caller's own services, which is enough for
     * checking this app's service.
     */
    private val isCameraServiceRunning: Boolean
        get() {
            val manager = getSystemService(ACTIVITY_SERVICE) as ActivityManager
            for (service in manager
                .getRunningServices(Int.MAX_VALUE)) {
                if (CameraService::class.java.name == service.service.className) {
                    return true
                }
            }
            return false
        }

    /**
     * On true it goes through the permission-checked enable path. On false it clears the stored
     * flag directly, without any permission check.
     */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            startBackgroundService()
        } else {
            prefs?.edit()?.putBoolean(AppConstants.INTRUDE_ENABLED, false)?.apply()
            cameraServiceRunning = false
        }
    }

    /**
     * Reads all intruder records through IntrudeRepository and binds them in its callback. If the
     * database instance or DAO is null, nothing is bound, and any exception is caught here.
     */
    private fun loadIntruders() {
        try {
            val instance = CommonLockDB.getInstance(this)
            if (instance != null) {
                val intruderDao = instance.getIntruderDao()
                if (intruderDao != null) {
                    IntrudeRepository(intruderDao).getAllIntruderData(object :
                        IntrudeRepository.OnDataReceiverListener<List<IntrudeModel>> {
                        override fun onReceive(data: List<IntrudeModel>) {
                            // An empty result still gets an adapter; only the no-data text is
                            // shown above the empty list.
                            if (data.isEmpty())
                                tvNoDataText?.visibility = View.VISIBLE
                            else
                                tvNoDataText?.visibility = View.GONE
                            intrudeSelfieAdapter = IntrudeSelfieAdapter(this@IntrudeSelfieActivity, data)
                            recycle_intruderlist?.layoutManager = LinearLayoutManager(this@IntrudeSelfieActivity)
                            val dividerItemDecoration = DividerItemDecoration(
                                recycle_intruderlist?.context,
                                LinearLayoutManager(this@IntrudeSelfieActivity).orientation
                            )
                            recycle_intruderlist?.addItemDecoration(dividerItemDecoration)
                            recycle_intruderlist?.adapter = intrudeSelfieAdapter
                        }
                    })
                }
            }
        }catch (e: Exception){
            e.message
        }

    }

    /**
     * Clears the package set in requestAllFileAccess once the user returns from the settings
     * screen.
     */
    override fun onResume() {
        super.onResume()
        ProtectFragment.avoidedPackage.value = ""
    }

    companion object {
        // Logs the call and starts the activity; a null intent is ignored
        @JvmStatic
        fun loggedStartActivity(
            activity: IntrudeSelfieActivity,
            intent: Intent?
        ) {
            // The log line is written even when the intent is null and nothing is started.
            Logger.d("SafeDK-Special|SafeDK: Call> Lcom/calvetec/applocker/activities/setting/Intrude/IntrudeSelfieActivity;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            activity.startActivity(intent)
        }
    }

}
