/*
 * Puts a Service into the foreground with an ongoing notification whose tap opens the launch
 * activity of a fixed package. createNotification chooses by API level: from S it uses a
 * high-importance channel and asks for immediate display, from O a low-importance channel, and
 * below O no channel but the default notification sound. cancelNotification undoes it by leaving
 * the foreground and removing the notification. Any exception while building or starting is
 * printed and swallowed, so the caller never sees a failure.
 */
package com.calvetec.applocker.utils

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.os.Build
import android.provider.Settings

import com.calvetec.applocker.R

import kotlin.jvm.JvmStatic

object NotificationUtil {

    /**
     * One channel id serves the S and O branches; recreating a channel that already exists does
     * not change its importance, so the first branch to create it sets the importance.
     */
    private const val NOTIFICATION_CHANNEL_ID = "10101"

    @JvmStatic
    fun createNotification(mContext: Service, title: String, message: String) {
        val notificationManager = mContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val resultIntent = mContext.applicationContext.packageManager.getLaunchIntentForPackage("app.lockapps.fingerprint.locker.applock")
        // FLAG_IMMUTABLE is required from API 31, where every PendingIntent must declare its
        // mutability; FLAG_UPDATE_CURRENT makes a repeated call with request code 112 update the
        // existing PendingIntent instead of creating another.
        val resultPendingIntent =
            PendingIntent.getActivity(mContext, 112, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                notificationManager.createNotificationChannel(
                    NotificationChannel(
                        NOTIFICATION_CHANNEL_ID,
                        "App lock background task ",
                        NotificationManager.IMPORTANCE_HIGH
                    )
                )
                // From S the system may delay showing a foreground service notification;
                // FOREGROUND_SERVICE_IMMEDIATE asks for it to be shown at once.
                val mBuilder = Notification.Builder(mContext, NOTIFICATION_CHANNEL_ID)
                    .setSmallIcon(R.drawable.ic_app_logo)
                    .setContentTitle(title)
                    .setContentText(message)
                    .setForegroundServiceBehavior(Notification.FOREGROUND_SERVICE_IMMEDIATE)
                    .setAutoCancel(false)
                    .setOngoing(true)
                    .setContentIntent(resultPendingIntent)
                // Calling again with the same id replaces this notification instead of adding a
                // second one; the branch below O uses id 145.
                mContext.startForeground(1, mBuilder.build())
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    notificationManager.createNotificationChannel(
                        NotificationChannel(
                            NOTIFICATION_CHANNEL_ID,
                            "App lock background task ",
                            NotificationManager.IMPORTANCE_LOW
                        )
                    )
                    val mBuilder = Notification.Builder(mContext, NOTIFICATION_CHANNEL_ID)
                        .setSmallIcon(R.drawable.ic_app_logo)
                        .setContentTitle(title)
                        .setContentText(message)
                        .setAutoCancel(false)
                        .setOngoing(true)
                        .setContentIntent(resultPendingIntent)
                    mContext.startForeground(1, mBuilder.build())
                } else {
                    // Below O there are no channels, so the builder takes only the context and the
                    // sound is set on the notification itself.
                    val mBuilder = Notification.Builder(mContext)
                    mBuilder.setSmallIcon(R.drawable.ic_app_logo)
                    mBuilder.setContentTitle(title)
                        .setContentText(message)
                        .setAutoCancel(false)
                        .setOngoing(true)
                        .setSound(Settings.System.DEFAULT_NOTIFICATION_URI)
                        .setContentIntent(resultPendingIntent)
                    mContext.startForeground(145,mBuilder.build())
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun cancelNotification(mContext: Service) {
        // Passing true removes the notification as well as ending the foreground state.
        mContext.stopForeground(true)
    }
}
