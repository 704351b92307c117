package com.calvetec.applocker.model

/**
 * The permission an AdvancedPermissionDialog asks for.
 */
enum class PermissionDialogType {
    AUTO_START,
    RESTRICT_BATTERY_OPTIMIZATION
}
