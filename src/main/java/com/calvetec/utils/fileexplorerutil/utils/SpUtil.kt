package com.calvetec.utils.fileexplorerutil.utils

import android.content.Context
import android.content.SharedPreferences

/**
 * Preferences of the file manager. init must run before any get or put.
 */
class SpUtil private constructor() {
    private lateinit var preferences: SharedPreferences

    fun init(context: Context) {
        preferences = context.applicationContext
            .getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
    }

    fun getInt(key: String, defValue: Int): Int = preferences.getInt(key, defValue)

    fun putInt(key: String, value: Int) {
        preferences.edit().putInt(key, value).apply()
    }

    companion object {
        private const val PREFERENCES_NAME = "file_explorer_prefs"
        private val spUtil = SpUtil()

        @JvmStatic
        fun getSpUtilInstance(): SpUtil? = spUtil
    }
}
