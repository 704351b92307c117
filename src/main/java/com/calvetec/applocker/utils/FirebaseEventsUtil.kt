/*
 * Sends analytics events through FirebaseAnalytics, dropping an event whose name matches the
 * previous call's name within EVENT_TIME_DIFF ms. Both logEvent extensions first call getStatus,
 * which reads and then overwrites the one shared eventStamp, so every call, logged or dropped,
 * restarts the window. A passing event has each EventProperty copied into a Bundle by value type
 * and is logged under its name prefixed with "AM".
 */
package com.calvetec.applocker.utils

import android.content.Context
import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics

import kotlin.Pair

object FirebaseEventsUtil {
    /**
     * Name and time of the most recent logEvent call; time 0 at start puts the first call far past
     * the window.
     */
    private var eventStamp: Pair<String, Long> = Pair("", 0)
    const val EVENT_TIME_DIFF = 1500

    fun Context.logEvent(eventName: String, vararg properties: EventProperty) {
        if (getStatus(eventName)) {
            val firebaseAnalytics = FirebaseAnalytics.getInstance(this)
            val bundle = Bundle()
            properties.forEach {
                // Booleans and Ints keep their type in the Bundle; every other value is stored as
                // its string with spaces removed.
                if (it.value is Boolean)
                    bundle.putBoolean(it.property, it.value as Boolean)
                else if (it.value is Int)
                    bundle.putInt(it.property, it.value)
                else
                    bundle.putString(it.property, it.value.toString().removeWhitespaces())
            }
            firebaseAnalytics.logEvent("AM$eventName", bundle)
        }
    }

    fun Context.logEvent(eventName: String, properties: List<EventProperty>) {
        if (getStatus(eventName)) {
            val firebaseAnalytics = FirebaseAnalytics.getInstance(this)
            val bundle = Bundle()
            properties.forEach {
                if (it.value is Boolean)
                    bundle.putBoolean(it.property, it.value as Boolean)
                else if (it.value is Int)
                    bundle.putInt(it.property, it.value)
                else
                    bundle.putString(it.property, it.value.toString().removeWhitespaces())
            }
            firebaseAnalytics.logEvent("AM$eventName", bundle)
        }
    }

    // Skips an event repeated with the same name within EVENT_TIME_DIFF ms
    private fun getStatus(eventName: String): Boolean {
        val diff = System.currentTimeMillis() - eventStamp.second
        // Example: "Open" at t=1000, then "Open" at t=2000 gives diff 1000, not above 1500, so it
        // is dropped; a third at t=3600 is measured from 2000 (diff 1600) and is logged.
        val firstTime = eventStamp.first != eventName || diff > EVENT_TIME_DIFF
        eventStamp = Pair(eventName, System.currentTimeMillis())
        return firstTime
    }

    fun String.removeWhitespaces(): String = this.replace(" ", "")
}
