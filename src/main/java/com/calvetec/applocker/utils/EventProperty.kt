package com.calvetec.applocker.utils

/** One parameter of an analytics event. */
data class EventProperty(val property: String, val value: Any?)
