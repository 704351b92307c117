/*
 * Lists the sensitive permission groups with their title, icon and permission names.
 * AppPermissionInfo matches these names against an app's requested and granted permissions, and
 * fromType looks up a group by its type string.
 */
package com.calvetec.applocker.model

import android.Manifest
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.calvetec.applocker.R

/**
 * A kind of sensitive access and the permissions that give it. type is the name the deep links
 * and the "type" extra of AppPermissionsActivity use.
 */
enum class PermissionGroup(
    val type: String,
    @StringRes val title: Int,
    @DrawableRes val icon: Int,
    val permissions: List<String>
) {
    CAMERA("permissionscamera", R.string.permission_camera, R.drawable.ic_camera_green,
        listOf(Manifest.permission.CAMERA)),
    MICROPHONE("permissionsmic", R.string.permission_microphone, R.drawable.ic_perm_microphone,
        listOf(Manifest.permission.RECORD_AUDIO)),
    /**
     * Any one of these names puts an app in the group; for example, an app that requests only
     * coarse location counts as LOCATION.
     */
    LOCATION("location", R.string.permission_location, R.drawable.ic_perm_location,
        listOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION
        )),
    CONTACTS("contacts", R.string.permission_contacts, R.drawable.ic_perm_contacts,
        listOf(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS)),
    /**
     * The READ_MEDIA names are plain strings and are matched by name, so an app that requests only
     * READ_MEDIA_IMAGES still falls in STORAGE.
     */
    STORAGE("storage", R.string.permission_storage, R.drawable.ic_perm_storage,
        listOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            "android.permission.READ_MEDIA_IMAGES",
            "android.permission.READ_MEDIA_VIDEO",
            "android.permission.READ_MEDIA_AUDIO"
        )),
    SMS("sms", R.string.permission_sms, R.drawable.ic_perm_sms,
        listOf(Manifest.permission.READ_SMS, Manifest.permission.SEND_SMS, Manifest.permission.RECEIVE_SMS)),
    PHONE("phone", R.string.permission_phone, R.drawable.ic_perm_phone,
        listOf(
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.CALL_PHONE,
            Manifest.permission.READ_CALL_LOG
        )),
    CALENDAR("calendar", R.string.permission_calendar, R.drawable.ic_perm_calendar,
        listOf(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR));

    companion object {
        /**
         * Returns the first group whose type equals the argument; a null or unknown type gives
         * null.
         */
        fun fromType(type: String?): PermissionGroup? = values().firstOrNull { it.type == type }
    }
}
