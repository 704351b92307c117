package com.calvetec.applocker.utils.iap

/** The subscription plan that PrefsUtil reads from the stored product id. */
enum class Plans {
    weekly,
    yearly,
    half_yearly,
    none
}
