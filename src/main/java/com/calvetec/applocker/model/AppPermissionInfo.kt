package com.calvetec.applocker.model

/**
 * An installed app with the permissions it requests and those of them it was granted.
 */
data class AppPermissionInfo(
    val packageName: String,
    val appName: String,
    val requestedPermissions: List<String>,
    val grantedPermissions: Set<String>
) {
    /** The permission groups this app requests at least one permission of. */
    val groups: List<PermissionGroup>
        get() = PermissionGroup.values().filter { group ->
            group.permissions.any { it in requestedPermissions }
        }

    fun isGranted(group: PermissionGroup): Boolean =
        group.permissions.any { it in grantedPermissions }
}
