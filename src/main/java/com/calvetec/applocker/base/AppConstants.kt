/*
 * Holds the string keys under which screens store and read preferences and pass extras, plus a few
 * fixed values. Changing a key's text leaves anything already stored under the old text
 * unreachable, so that text has to stay stable.
 */
package com.calvetec.applocker.base

import com.calvetec.applocker.R

/** Preference keys, intent extras and fixed values shared by the screens. */
object AppConstants {
    /**
     * Milliseconds, so 3000L means three seconds.
     */
    const val SPLASH_WAIT_TIME = 3000L

    /**
     * Session_Count and SESSION_COUNT hold different text, so they are separate keys with separate
     * stored values.
     */
    const val Session_Count = "session_count"
    const val SESSION_COUNT = "home_session_count"
    const val SESSION_DATE = "home_session_date"
    const val TOTAL_APP_SESSION_COUNT = "total_app_session_count"
    const val DB_DESTRUCTIVE_MIGRATION = "db_destructive_migration"

    const val LOCK_RANDOM_KEYBOARD = "lock_random_keyboard"
    const val IS_NEW_APP_POPUP_ENABLED = "is_new_app_popup_enabled"
    const val AUTOSTART_GIVEN = "autostart_given"
    const val SHOW_PERMISSION_SETTINGS = "show_permission_settings"
    const val SHOW_INTRUDER_PERMISSION_SETTINGS = "show_intruder_permission_settings"
    /**
     * The stored flag lives under exactly the text Intruder, which is not snake_case like the keys
     * around it.
     */
    const val INTRUDE_ENABLED = "Intruder"
    const val RECOVERY_EMAIL = "recovery_email"

    const val SECURITY_QUESTION = "security_question"
    const val SECURITY_ANSWER = "security_answer"
    const val SECURITY_ANS_TYPE = "security_ans_type"
    /**
     * These four constants are string resource ids for the question texts, not preference keys.
     */
    const val SECURITY_QUESTION_1 = R.string.question_school_teacher
    const val SECURITY_QUESTION_2 = R.string.question_first_film
    const val SECURITY_QUESTION_3 = R.string.question_first_pet
    const val SECURITY_QUESTION_4 = R.string.question_magic_keyword
    const val EVENT_SECURITY_QUESTION_SELECTED = "security_question_selected"

    /**
     * AllThemesActivity.applyTheme writes these three keys together: themeId holds an Int, and the
     * other two hold Strings.
     */
    const val THEME_ID_PREF_KEY = "themeId"
    const val THEME_BACKGROUND_PREF_KEY = "themeBackground"
    const val THEME_COLOR_PREF_KEY = "themeColor"

    const val BADGE_RAM_CLEAN_SHOWN = "badge_ram_clean_shown"
    const val BADGE_STORAGE_CLEAN_SHOWN = "badge_storage_clean_shown"
    const val BADGE_ANTIVIRUS_SHOWN = "badge_antivirus_shown"

    const val IS_FROM_DEFINE_PASS = "is_from_define_pass"
    const val PERMISSIONS_REQ_TYPE = "permissions_req_type"
    const val PERMISSIONS_ONBOARDING = "permissions_onboarding"
    const val PERMISSIONS_INTRUDE = "permissions_intrude"
}
