package com.calvetec.applocker.enums

/**
 * Which list a ShowAppListFragment shows; type is the value passed in its "mode" argument.
 */
enum class AppListOperationType(val type: Int) {
    UNLOCKED_APPS(0),
    LOCKED_APPS(1)
}
