/*
 * Saves a front-camera JPEG and logs the intrusion in the database. takePhoto passes savePhoto to
 * FrontCamera.takePicture as its callback. savePhoto then writes the bytes and inserts an
 * IntrudeModel row inside a coroutine on the IO dispatcher, so neither the file write nor the
 * insert runs on the caller's thread. One Calendar instant both names the file and fills the
 * dateTime column, so the photo and its row always carry the same moment.
 */
package com.calvetec.applocker.activities.setting.Intrude

import android.content.Context
import com.calvetec.applocker.db.CommonLockDB
import com.calvetec.applocker.model.IntrudeModel
import com.calvetec.applocker.utils.DateAndTimeUtil
import com.calvetec.devices.FrontCamera
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Takes an intruder's photo with the front camera, saves it in the app's files under intruders/
 * and records the intrusion with the time it happened.
 */
class CameraManager(context: Context) {
    /**
     * The launched coroutine can outlive the caller, so only the application context is kept, not
     * an activity's or receiver's context.
     */
    private val context: Context = context.applicationContext

    fun takePhoto() {
        FrontCamera.takePicture(context) { jpeg -> savePhoto(jpeg) }
    }

    private fun savePhoto(jpeg: ByteArray) {
        CoroutineScope(Dispatchers.IO).launch {
            val now = Calendar.getInstance()
            // mkdirs creates the intruders folder on first use; when the folder already exists the
            // call just returns false, and the write below still proceeds.
            val folder = File(context.filesDir, INTRUDERS_FOLDER).apply { mkdirs() }
            // Example: a capture at timeInMillis 1234 is saved as intruder_1234.jpg. Two captures
            // in the same millisecond get the same name, and the later write replaces the earlier
            // file.
            val photo = File(folder, "intruder_${now.timeInMillis}.jpg")
            photo.writeBytes(jpeg)
            // imagePath holds the absolute path that IntrudeSelfieAdapter later loads. dateTime is
            // formatted with Locale.US so its digits and month names don't follow the device
            // language.
            CommonLockDB.getInstance(context).getIntruderDao().insertData(
                IntrudeModel(
                    imagePath = photo.absolutePath,
                    dateTime = SimpleDateFormat(DateAndTimeUtil.DATE_TIME_FORMAT, Locale.US)
                        .format(now.time)
                )
            )
        }
    }

    companion object {
        /**
         * Name of the subfolder of filesDir that holds the photos.
         */
        const val INTRUDERS_FOLDER = "intruders"
    }
}
