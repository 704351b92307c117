package com.calvetec.applocker.activities.setting.Intrude

import android.app.Service
import android.content.Intent
import android.os.IBinder

/**
 * The intruder camera service. IntrudeSelfieActivity looks for it among the running services to
 * tell whether capturing is active; captures themselves go through PhoneUnlockedReceiver.
 */
class CameraService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null
}
