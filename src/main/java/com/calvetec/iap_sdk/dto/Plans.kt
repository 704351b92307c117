package com.calvetec.iap_sdk.dto

/**
 * The plan the user is on. Other is any owned product that is neither monthly nor yearly.
 */
enum class Plans {
    None,
    Monthly,
    Yearly,
    Other
}
