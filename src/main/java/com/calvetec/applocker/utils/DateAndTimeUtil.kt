package com.calvetec.applocker.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** Dates stored as text (an intrusion's time) are written and read in DATE_TIME_FORMAT. */
object DateAndTimeUtil {
    const val DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss"

    @JvmStatic
    fun parseDateAndTime(dateTime: String): Calendar = Calendar.getInstance().apply {
        time = SimpleDateFormat(DATE_TIME_FORMAT, Locale.US).parse(dateTime)!!
    }
}
