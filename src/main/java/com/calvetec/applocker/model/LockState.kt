/*
 * The two steps of a per-app lock screen: requested, then shown.
 */
package com.calvetec.applocker.model

enum class LockState {
    TO_BE_DISPLAYED,
    DISPLAYED
}
