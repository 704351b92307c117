/*
 * Shows up to four permission rows: drawing over other apps, exemption from battery optimization,
 * storage and camera. Each row has a check or uncheck icon that mirrors a boolean flag. initData
 * reads every row, then a request-type extra can hide one pair and force it granted so only the
 * other pair counts. Row taps and the Allow button open system dialogs or settings screens. The
 * results come back through onRequestPermissionsResult, onActivityResult and onResume, which
 * re-read the flags; once the required flags are all true, gotoHomeScreen closes the screen. Each
 * grant or deny outcome is logged as an analytics event.
 */
package com.calvetec.applocker.activities.main

import android.Manifest
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.PowerManager
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.preference.PreferenceManager

import com.calvetec.applocker.MyApp
import com.calvetec.applocker.R
import com.calvetec.applocker.base.AppConstants
import com.calvetec.applocker.base.BaseActivity
import com.calvetec.applocker.ui.main.NewMainActivity
import com.calvetec.applocker.widget.OverlayPermissionDialog
import com.calvetec.utils.fileexplorerutil.easypermissions.EasyPermissions
import com.google.android.material.button.MaterialButton
import com.google.firebase.analytics.FirebaseAnalytics

@Deprecated("Permissions moved to home screen")
class PermissionsActivity : BaseActivity() {
    /**
     * Request codes tell results apart in onRequestPermissionsResult and onActivityResult; the
     * values must stay distinct because those branches match on them exactly.
     */
    private val OVERLAY_PERMISSION_REQUEST_CODE = 100
    private val STORAGE_PERMISSION_REQUEST_CODE = 101
    private val CAMERA_PERMISSION_REQUEST_CODE = 102
    private val STORAGE_AND_CAMERA_PERMISSION_REQUEST_CODE = 103

    /**
     * Assigned in initData; setupCameraPermission writes to it, so no setup call may run before
     * initData.
     */
    private lateinit var pref: SharedPreferences
    /**
     * Each flag is refreshed by its setup method and read by the click handlers and the
     * all-granted check; a hidden row's flag is forced true so it cannot block leaving the screen.
     */
    private var overlayGranted = false
    private var backgroundGranted = false
    private var storageGranted = false
    private var cameraGranted = false
    /**
     * Set just before a settings screen is launched, so the next setup call logs the outcome once
     * and then clears it; without the reset, every later onResume would log again.
     */
    private var backgroundRequested = false
    private var overlayRequested = false

    override fun getLayoutId(): Int = R.layout.activity_permissions

    /**
     * Decides whether gotoHomeScreen starts NewMainActivity before finishing.
     */
    private var isFromDefinePass = false

    /**
     * Nullable, so the log methods do nothing if they run before initData has set it.
     */
    private var firebaseAnalytics: FirebaseAnalytics? = null

    /**
     * All three rows share one row layout, so each row's title and description are set in code
     * here; the camera row also hides its child with id view.
     */
    override fun initViews(savedInstanceState: Bundle?) {
        findViewById<View>(R.id.backgroundPermission).findViewById<TextView>(R.id.textView3).text =
            "Run in Background"
        findViewById<View>(R.id.backgroundPermission).findViewById<TextView>(R.id.tvDesc).text =
            "Applock uses this permission to secure your apps even when Applock is not running"

        findViewById<View>(R.id.storagePermission).findViewById<TextView>(R.id.textView3).text =
            "Storage Access"
        findViewById<View>(R.id.storagePermission).findViewById<TextView>(R.id.tvDesc).text =
            "Features like vault which help you secure your files require storage access"

        findViewById<View>(R.id.cameraPermission).findViewById<TextView>(R.id.textView3).text =
            "Camera Access"
        findViewById<View>(R.id.cameraPermission).findViewById<TextView>(R.id.tvDesc).text =
            "Applock clicks photos of intruders, to prevent unauthorized access of locked apps"

        findViewById<View>(R.id.cameraPermission).findViewById<View>(R.id.view).visibility =
            View.GONE

    }

    /**
     * Analytics and preferences are set up before any setup call, because setupCameraPermission
     * writes to pref and the setup methods may log.
     */
    override fun initData() {
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        isAnotherActivityOpen = true
        pref = PreferenceManager.getDefaultSharedPreferences(this)
        isFromDefinePass = intent.getBooleanExtra(AppConstants.IS_FROM_DEFINE_PASS, false)

        // All four rows are read first, then the request type may override a pair. For example,
        // with PERMISSIONS_ONBOARDING, camera and storage become true and hidden, so only overlay
        // and background decide whether the screen can close.
        setupOverlayPermission()
        setupBackgroundPermission()

        setupStoragePermission()
        setupCameraPermission()

        isFromDefinePass = intent.getBooleanExtra(AppConstants.IS_FROM_DEFINE_PASS, false)

        val permissionRequestType =
            intent?.getStringExtra(AppConstants.PERMISSIONS_REQ_TYPE)

        // If the extra is missing or matches neither constant, all four rows stay visible and all
        // four flags count.
        if (permissionRequestType == AppConstants.PERMISSIONS_ONBOARDING) {
            cameraGranted = true
            storageGranted = true
            findViewById<View>(R.id.cameraPermission).visibility = View.GONE
            findViewById<View>(R.id.storagePermission).visibility = View.GONE
            // Only the rows still shown are read again; these calls do not touch the flags forced
            // true just above.
            setupOverlayPermission()
            setupBackgroundPermission()
        } else if (permissionRequestType == AppConstants.PERMISSIONS_INTRUDE) {
            overlayGranted = true
            backgroundGranted = true
            findViewById<View>(R.id.overlayPermission).visibility = View.GONE
            findViewById<View>(R.id.backgroundPermission).visibility = View.GONE
            setupStoragePermission()
            setupCameraPermission()
        }
    }

    /**
     * From API 23 it asks PowerManager whether the named package is exempt from battery
     * optimization and sets the icon to match; below 23 the row is hidden and counted as granted.
     * Any exception is caught, which leaves the flag and icon as they were.
     */
    private fun setupBackgroundPermission() {
        try {
            val pm = getSystemService(POWER_SERVICE) as PowerManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                backgroundGranted =
                    pm.isIgnoringBatteryOptimizations("app.lockapps.fingerprint.locker.applock")
                // backgroundRequested is true only after requestBackground has launched the
                // settings prompt, so each launch produces one analytics event, logged on the next
                // read, normally from onResume.
                if (backgroundRequested) {
                    logBackgroundPermEvent(backgroundGranted)
                    backgroundRequested = false
                }
                if (backgroundGranted) {
                    findViewById<View>(R.id.backgroundPermission).findViewById<ImageView>(R.id.ivCheck)
                        .setImageResource(R.drawable.ic_check_circle)
                } else {
                    findViewById<View>(R.id.backgroundPermission).findViewById<ImageView>(R.id.ivCheck)
                        .setImageResource(R.drawable.ic_uncheck_circle)
                }
            } else {
                backgroundGranted = true
                findViewById<View>(R.id.backgroundPermission).visibility = View.GONE
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Reads the runtime camera grant. While it is granted, each call rewrites INTRUDE_ENABLED as
     * true in preferences; a denial does not clear that key.
     */
    private fun setupCameraPermission() {
        cameraGranted = EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA)
        if (cameraGranted) {
            pref.edit().putBoolean(AppConstants.INTRUDE_ENABLED, true).apply()
            findViewById<View>(R.id.cameraPermission).findViewById<ImageView>(R.id.ivCheck)
                .setImageResource(R.drawable.ic_check_circle)
        } else {
            findViewById<View>(R.id.cameraPermission).findViewById<ImageView>(R.id.ivCheck)
                .setImageResource(R.drawable.ic_uncheck_circle)
        }
    }

    private fun setupStoragePermission() {
        // From API 30, storage counts as granted only with all-files access; below that, the
        // WRITE_EXTERNAL_STORAGE grant decides.
        storageGranted = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Environment.isExternalStorageManager()
        } else {
            EasyPermissions.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }

        if (storageGranted) {
            findViewById<View>(R.id.storagePermission).findViewById<ImageView>(R.id.ivCheck)
                .setImageResource(R.drawable.ic_check_circle)
        } else {
            findViewById<View>(R.id.storagePermission).findViewById<ImageView>(R.id.ivCheck)
                .setImageResource(R.drawable.ic_uncheck_circle)
        }
    }

    /**
     * Follows the same pattern as the background row: from API 23 it checks canDrawOverlays and
     * logs once after a request; below 23 the row is hidden and treated as granted.
     */
    private fun setupOverlayPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            overlayGranted = Settings.canDrawOverlays(this)
            if (overlayRequested) {
                logOverlayPermEvent(overlayGranted)
                overlayRequested = false
            }
            if (overlayGranted) {
                findViewById<View>(R.id.overlayPermission).findViewById<ImageView>(R.id.ivCheck)
                    .setImageResource(R.drawable.ic_check_circle)
            } else {
                findViewById<View>(R.id.overlayPermission).findViewById<ImageView>(R.id.ivCheck)
                    .setImageResource(R.drawable.ic_uncheck_circle)
            }
        } else {
            overlayGranted = true
            findViewById<View>(R.id.overlayPermission).visibility = View.GONE
        }
    }

    /**
     * Each row's click acts only while that row's flag is false, so tapping a granted row does
     * nothing.
     */
    override fun initAction() {
        findViewById<View>(R.id.overlayPermission).setOnClickListener {
            if (!overlayGranted && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                showOverlayDialog()
            }
        }
        findViewById<View>(R.id.backgroundPermission).setOnClickListener {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !backgroundGranted) {
                requestBackground()
            }
        }
        findViewById<View>(R.id.storagePermission).setOnClickListener {
            if (!storageGranted) {
                requestStorage()
            }
        }
        findViewById<View>(R.id.cameraPermission).setOnClickListener {
            if (!cameraGranted) {
                requestCamera()
            }
        }
        // Fires every missing request in turn: the overlay dialog, the battery settings prompt,
        // then storage and camera. When both storage and camera are missing, they go out as one
        // combined runtime request instead of two separate ones.
        findViewById<MaterialButton>(R.id.btnAllow).setOnClickListener {
            if (!overlayGranted && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                showOverlayDialog()
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !backgroundGranted) {
                requestBackground()
            }
            if (!storageGranted && !cameraGranted) {
                requestStorageAndCamera()
            } else {
                if (!storageGranted) {
                    requestStorage()
                }
                if (!cameraGranted) {
                    requestCamera()
                }
            }
            // The flags still hold their values from before the tap, because the requests above
            // return before the user answers. This only closes the screen if nothing was missing;
            // otherwise closing waits for the callbacks and onResume.
            if (overlayGranted && backgroundGranted && storageGranted && cameraGranted) {
                gotoHomeScreen()
            }
        }
    }

    /**
     * Starts NewMainActivity with CLEAR_TOP only when the screen was opened from the define-pass
     * flow; in either case the screen then finishes.
     */
    private fun gotoHomeScreen() {
        if (isFromDefinePass) {
            val intent = Intent(this, NewMainActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)
        }
        finish()
    }

    // Back navigation is disabled on this screen
    override fun onBackPressed() {
    }

    /**
     * The result arrives in onRequestPermissionsResult under CAMERA_PERMISSION_REQUEST_CODE.
     */
    private fun requestCamera() {
        ActivityCompat.requestPermissions(
            this,
            arrayOf(Manifest.permission.CAMERA),
            CAMERA_PERMISSION_REQUEST_CODE
        )
    }

    /**
     * From API 30 without all-files access, it first opens that settings page for this package,
     * then makes the WRITE_EXTERNAL_STORAGE runtime request on any version. On 30 and above,
     * setupStoragePermission reads all-files access rather than this grant, and onResume re-reads
     * it once the settings page closes.
     */
    private fun requestStorage() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !Environment.isExternalStorageManager()) {
            val intent =
                Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
            intent.data = Uri.fromParts("package", this.packageName, null)
            startActivity(intent)
        }
        ActivityCompat.requestPermissions(
            this,
            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
            STORAGE_PERMISSION_REQUEST_CODE
        )
    }

    /**
     * Asks for storage and camera in one runtime request, so grantResults lists storage at index 0
     * and camera at index 1, matching the order of the array here.
     */
    private fun requestStorageAndCamera() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !Environment.isExternalStorageManager()) {
            val intent =
                Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
            intent.data = Uri.fromParts("package", this.packageName, null)
            startActivity(intent)
        }
        ActivityCompat.requestPermissions(
            this,
            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA),
            STORAGE_AND_CAMERA_PERMISSION_REQUEST_CODE
        )
    }

    /**
     * Opens the system prompt for battery optimization exemption. No result callback comes back,
     * so backgroundRequested is set and setupBackgroundPermission, called from onResume, reads and
     * logs the outcome.
     */
    private fun requestBackground() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val intent = Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
            intent.data = Uri.parse("package:" + "app.lockapps.fingerprint.locker.applock");
            isAnotherActivityOpen = true
            try {
                backgroundRequested = true
                startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Called from the overlay dialog's button. overlayRequested is set before the launch so the
     * next setupOverlayPermission call logs the outcome; the result returns to onActivityResult
     * with OVERLAY_PERMISSION_REQUEST_CODE.
     */
    private fun requestOverlay() {
        try {
            overlayRequested = true
            startActivityForResult(
                Intent(
                    Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + this.packageName)
                ), OVERLAY_PERMISSION_REQUEST_CODE
            )
            Toast.makeText(this, "Allow this permission for display lockscreen", Toast.LENGTH_SHORT)
                .show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Background, overlay and storage status can change in system settings with no result
     * callback, so the background and storage states of rows shown in this mode are re-read here
     * before the all-granted check may leave the screen.
     */
    override fun onResume() {
        super.onResume()
        // Rows hidden by the request type are skipped so their forced flags are not overwritten.
        // For example, in PERMISSIONS_INTRUDE mode backgroundGranted stays true even when the
        // exemption is missing. The overlay and camera rows are not re-read here.
        val permissionRequestType = intent?.getStringExtra(AppConstants.PERMISSIONS_REQ_TYPE)
        if (permissionRequestType != AppConstants.PERMISSIONS_INTRUDE) {
            this.setupBackgroundPermission()
        }
        if (permissionRequestType != AppConstants.PERMISSIONS_ONBOARDING) {
            setupStoragePermission()
        }
        checkAllPermissionGranted()
    }

    /**
     * Below API 23, overlay and background are left out of the check because their setup methods
     * already force them true. The button label follows the state, and the screen closes as soon
     * as all the flags pass, including on the first onResume when everything was already granted.
     */
    private fun checkAllPermissionGranted() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (overlayGranted && backgroundGranted && storageGranted && cameraGranted) {
                findViewById<MaterialButton>(R.id.btnAllow).text = "Continue to AppLock"
                gotoHomeScreen()
            } else {
                findViewById<MaterialButton>(R.id.btnAllow).text = "Allow Now"
            }
        } else {
            if (storageGranted && cameraGranted) {
                findViewById<MaterialButton>(R.id.btnAllow).text = "Continue to AppLock"
                gotoHomeScreen()
            } else {
                findViewById<MaterialButton>(R.id.btnAllow).text = "Allow Now"
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Results for any other request code are ignored.
        when (requestCode) {
            CAMERA_PERMISSION_REQUEST_CODE -> {
                // firstOrNull covers an empty grantResults, as when the request is interrupted;
                // that case logs a deny and leaves the flag unchanged.
                logCameraPermEvent(grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED)
                // A denial does not refresh the row, so cameraGranted keeps its earlier value.
                if (grantResults.isNotEmpty() && grantResults.first() == PackageManager.PERMISSION_GRANTED) {
                    setupCameraPermission()
                }
            }

            STORAGE_PERMISSION_REQUEST_CODE -> {
                logStoragePermEvent(grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED)
                if (grantResults.isNotEmpty() && grantResults.first() == PackageManager.PERMISSION_GRANTED) {
                    setupStoragePermission()
                }
            }

            // Unlike the single requests, this branch re-reads both rows whatever the result; the
            // camera event is skipped if fewer than two results came back.
            STORAGE_AND_CAMERA_PERMISSION_REQUEST_CODE -> {
                logStoragePermEvent(grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED)
                if (grantResults.size > 1) {
                    logCameraPermEvent(grantResults[1] == PackageManager.PERMISSION_GRANTED)
                }
                setupStoragePermission()
                setupCameraPermission()
            }
        }
    }

    /**
     * The overlay row is refreshed only when the permission is now held; on a denial nothing here
     * changes the flag or the icon.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == OVERLAY_PERMISSION_REQUEST_CODE) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (Settings.canDrawOverlays(this)) {
                    setupOverlayPermission()
                }
            }
        }
    }

    /**
     * The dialog shows first; the settings screen opens only when the user presses the dialog's
     * button, which calls requestOverlay.
     */
    private fun showOverlayDialog() {
        OverlayPermissionDialog(this, object : OverlayPermissionDialog.OnClickListener {
            override fun onClick() {
                requestOverlay()
            }
        }).show()
    }

    /**
     * The four log methods differ only in event name. The bundle key is built from
     * MyApp.currentAppName: if that value were "X", the bundle would hold X_access set to "allow"
     * or "deny".
     */
    private fun logOverlayPermEvent(status: Boolean) {
        firebaseAnalytics?.let {
            val bundle = Bundle()
            bundle.putString("${MyApp.currentAppName}_access", if (status) "allow" else "deny")
            it.logEvent("appOverlay", bundle)
        }
    }

    private fun logCameraPermEvent(status: Boolean) {
        firebaseAnalytics?.let {
            val bundle = Bundle()
            bundle.putString("${MyApp.currentAppName}_access", if (status) "allow" else "deny")
            it.logEvent("cameraPerm", bundle)
        }
    }

    private fun logStoragePermEvent(status: Boolean) {
        firebaseAnalytics?.let {
            val bundle = Bundle()
            bundle.putString("${MyApp.currentAppName}_access", if (status) "allow" else "deny")
            it.logEvent("storagePerm", bundle)
        }
    }

    private fun logBackgroundPermEvent(status: Boolean) {
        firebaseAnalytics?.let {
            val bundle = Bundle()
            bundle.putString("${MyApp.currentAppName}_access", if (status) "allow" else "deny")
            it.logEvent("backgroundPerm", bundle)
        }
    }
}
