/*
 * Lets the user reset the lock by answering a stored security question read from the default
 * shared preferences. initViews shows the question saved under SECURITY_QUESTION and wires the
 * verify button. verifyAnswer compares the typed answer with the one saved under SECURITY_ANSWER.
 */
package com.calvetec.applocker.activities.protect

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.preference.PreferenceManager
import com.calvetec.applocker.R
import com.calvetec.applocker.base.AppConstants
import com.calvetec.applocker.base.BaseActivity
import com.calvetec.applocker.utils.AnimUtils

/**
 * Asks the security question saved by DialogForgotPassword. The right answer (case and outer
 * spaces ignored) opens FinalChangePasswordActivity to set a new lock; a wrong one says so.
 */
class ForgotPasswordActivity : BaseActivity() {

    private val prefs by lazy { PreferenceManager.getDefaultSharedPreferences(this) }

    override fun getLayoutId(): Int = R.layout.activity_forgot_password

    override fun initViews(savedInstanceState: Bundle?) {
        // The stored value is a string resource id. 0 means no question was saved, which shows a
        // fallback text instead.
        val question = prefs.getInt(AppConstants.SECURITY_QUESTION, 0)
        findViewById<TextView>(R.id.tvSecurityQuestion).text =
            if (question != 0) getString(question) else getString(R.string.forgot_password_no_question)
        findViewById<View>(R.id.btnVerifyAnswer).setOnClickListener { verifyAnswer() }
    }

    override fun initData() {
    }

    private fun verifyAnswer() {
        val answerView = findViewById<EditText>(R.id.etSecurityAnswer)
        val saved = prefs.getString(AppConstants.SECURITY_ANSWER, "")?.trim().orEmpty()
        // An empty saved answer never matches, so with no answer saved every input fails. A saved
        // "Rex" accepts a typed " rex ".
        if (saved.isNotEmpty() && answerView.text.toString().trim().equals(saved, ignoreCase = true)) {
            startActivity(
                Intent(this, FinalChangePasswordActivity::class.java).putExtra("isFromForgetPass", true)
            )
            finish()
        } else {
            findViewById<TextView>(R.id.tvForgotError).setText(R.string.forgot_password_wrong_answer)
            // The typed answer is cleared once the shake ends, while the error text stays.
            AnimUtils.shakeView(findViewById(R.id.clForgotPassword), 3f, 2f, 20f) {
                answerView.setText("")
            }
        }
    }
}
