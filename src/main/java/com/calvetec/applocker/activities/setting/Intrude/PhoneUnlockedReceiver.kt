package com.calvetec.applocker.activities.setting.Intrude

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.calvetec.applocker.activities.protect.UnlockSystemSettingsActivity

/**
 * Receives UNLOCK_WRONG, sent by an unlock screen after a wrong entry while the intruder selfie
 * is on, and records the intrusion with a front-camera photo.
 */
class PhoneUnlockedReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == UnlockSystemSettingsActivity.UNLOCK_WRONG) {
            CameraManager(context).takePhoto()
        }
    }
}
