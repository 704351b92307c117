/*
 * Lets the user pick one of four security questions and type an answer used for password recovery.
 * On save, the first checked radio button decides the branch. That branch stores the question's
 * resource id and the answer in the default SharedPreferences, logs the question text to Firebase
 * Analytics and dismisses. MainUtil then records the answer type. The click listeners at the end
 * keep at most one button checked. notifyDismissal survives recreation through the saved-state
 * bundle, and when it is true the close icon posts to ProtectFragment.isPermissionDialogDismissed.
 */
package com.calvetec.applocker.ui

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.DialogFragment
import androidx.preference.PreferenceManager
import com.calvetec.applocker.R
import com.calvetec.applocker.base.AppConstants
import com.calvetec.applocker.ui.protect.ProtectFragment
import com.calvetec.applocker.utils.MainUtil
import com.calvetec.applocker.utils.setOnSafeClickListener
import com.google.android.material.button.MaterialButton
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(DialogFragment::class)
class DialogForgotPassword(val setLiveDataVal : Boolean = false) : Hilt_DialogForgotPassword() {

    override fun getTheme(): Int =
        R.style.MaterialAlertDialogRounded

    @Inject
    lateinit var mFirebaseAnalytics: FirebaseAnalytics

    /**
     * A mutable copy of the constructor flag, so a saved value can replace it after recreation.
     */
    private var notifyDismissal = setLiveDataVal

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On first creation savedInstanceState is null and the constructor value stands. After
        // recreation the saved value wins, falling back to the current value if the key is absent.
        notifyDismissal = savedInstanceState?.getBoolean(KEY_NOTIFY_DISMISSAL, notifyDismissal) ?: notifyDismissal
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Written on every save so that onCreate can read it back on the next instance.
        outState.putBoolean(KEY_NOTIFY_DISMISSAL, notifyDismissal)
    }

    private companion object {
        const val KEY_NOTIFY_DISMISSAL = "notify_dismissal"
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dialog_forgot_password, container, false)
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A transparent window background leaves only the inflated layout's own drawing visible.
        if (dialog != null && dialog?.window != null) {
            dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        // Each lookup is nullable, and a view that is not found simply gets no listener.
        val btn1: RadioButton? = view.findViewById(R.id.btn_school_teacher)
        val btn2: RadioButton? = view.findViewById(R.id.btn_first_film)
        val btn3: RadioButton? = view.findViewById(R.id.btn_first_pet)
        val btn4: RadioButton? = view.findViewById(R.id.btn_magic_keyword)
        val save: MaterialButton? = view.findViewById(R.id.btnSaveSecurityAns)
        val editAns: AppCompatEditText? = view.findViewById(R.id.security_question_ans)
        val close: AppCompatImageView? = view.findViewById(app.lockapps.fingerprint.locker.applock.R.id.ivClose)
        // Only the close icon posts to isPermissionDialogDismissed. Saving dismisses without
        // posting.
        close?.setOnClickListener {
            dismiss()
            if(notifyDismissal) ProtectFragment.isPermissionDialogDismissed.postValue(true)
        }
        // The branches are tested in order btn1 to btn4 and only the first checked one runs. If
        // none is checked, nothing is stored or logged, the dialog stays open and the bundle stays
        // empty. The answer is saved as typed, so an empty field stores an empty string.
        save?.setOnSafeClickListener {
            val bundle = Bundle()
            when {
                btn1?.isChecked == true -> {
                    // Preferences keep the question's resource id, which is an int, while the
                    // analytics bundle below gets the resolved text. Each apply commits on its
                    // own.
                    PreferenceManager.getDefaultSharedPreferences(requireContext()).edit().putInt(
                        AppConstants.SECURITY_QUESTION,
                        AppConstants.SECURITY_QUESTION_1
                    ).apply()
                    PreferenceManager.getDefaultSharedPreferences(requireContext()).edit().putString(
                        AppConstants.SECURITY_ANSWER,
                        editAns?.text.toString()
                    ).apply()
                    bundle.putString(
                        AppConstants.SECURITY_QUESTION, context?.getString(
                            AppConstants.SECURITY_QUESTION_1
                        )
                    )
                    // Logging after dismiss still works because it uses only the injected
                    // analytics field and the local bundle.
                    dismiss()
                    mFirebaseAnalytics.logEvent(
                    AppConstants.EVENT_SECURITY_QUESTION_SELECTED,
                    bundle
                )
                }
                // Same steps as the first branch, with SECURITY_QUESTION_2.
                btn2?.isChecked == true -> {
                    PreferenceManager.getDefaultSharedPreferences(requireContext()).edit().putInt(
                        AppConstants.SECURITY_QUESTION,
                        AppConstants.SECURITY_QUESTION_2
                    ).apply()
                    PreferenceManager.getDefaultSharedPreferences(requireContext()).edit().putString(
                        AppConstants.SECURITY_ANSWER,
                        editAns?.text.toString()
                    ).apply()
                    bundle.putString(
                        AppConstants.SECURITY_QUESTION, context?.getString(
                            AppConstants.SECURITY_QUESTION_2
                        )
                    )
                    dismiss()
                    mFirebaseAnalytics.logEvent(
                        AppConstants.EVENT_SECURITY_QUESTION_SELECTED,
                        bundle
                    )
                }
                // Same steps, with SECURITY_QUESTION_3.
                btn3?.isChecked == true -> {
                    PreferenceManager.getDefaultSharedPreferences(requireContext()).edit().putInt(
                        AppConstants.SECURITY_QUESTION,
                        AppConstants.SECURITY_QUESTION_3
                    ).apply()
                    PreferenceManager.getDefaultSharedPreferences(requireContext()).edit().putString(
                        AppConstants.SECURITY_ANSWER,
                        editAns?.text.toString()
                    ).apply()
                    bundle.putString(
                        AppConstants.SECURITY_QUESTION, context?.getString(
                            AppConstants.SECURITY_QUESTION_3
                        )
                    )
                    dismiss()
                    mFirebaseAnalytics.logEvent(
                        AppConstants.EVENT_SECURITY_QUESTION_SELECTED,
                        bundle
                    )
                }
                // Same steps, with SECURITY_QUESTION_4.
                btn4?.isChecked == true -> {
                    PreferenceManager.getDefaultSharedPreferences(requireContext()).edit().putInt(
                        AppConstants.SECURITY_QUESTION,
                        AppConstants.SECURITY_QUESTION_4
                    ).apply()
                    PreferenceManager.getDefaultSharedPreferences(requireContext()).edit().putString(
                        AppConstants.SECURITY_ANSWER,
                        editAns?.text.toString()
                    ).apply()
                    bundle.putString(
                        AppConstants.SECURITY_QUESTION, context?.getString(
                            AppConstants.SECURITY_QUESTION_4
                        )
                    )
                    dismiss()
                    mFirebaseAnalytics.logEvent(
                        AppConstants.EVENT_SECURITY_QUESTION_SELECTED,
                        bundle
                    )
                }
            }
            // The key exists only if one branch ran, so SECURITY_ANS_TYPE is written only after a
            // real save. The value written is the key name SECURITY_QUESTION itself.
            if (bundle.containsKey(AppConstants.SECURITY_QUESTION)) MainUtil.getInstance().putString(AppConstants.SECURITY_ANS_TYPE, AppConstants.SECURITY_QUESTION)
        }
        // Each of the four listeners forces its own button checked and clears the other three. For
        // example, with btn2 checked, tapping btn3 sets btn2 to false and btn3 to true.
        btn1?.setOnClickListener {
            if(btn1.isChecked.not()){
                btn1.isChecked = true
            }
            if(btn2?.isChecked == true){
                btn2.isChecked = false
            }
            if(btn3?.isChecked == true){
                btn3.isChecked = false
            }
            if(btn4?.isChecked == true){
                btn4.isChecked = false
            }
        }
        // Same pattern as btn1, keeping btn2 checked and clearing the others.
        btn2?.setOnClickListener {
            if(btn1?.isChecked == true){
                btn1.isChecked = false
            }
            if(btn2.isChecked.not()){
                btn2.isChecked = true
            }
            if(btn3?.isChecked == true){
                btn3.isChecked = false
            }
            if(btn4?.isChecked == true){
                btn4.isChecked = false
            }
        }
        // Same pattern, keeping btn3 checked.
        btn3?.setOnClickListener {
            if(btn1?.isChecked == true){
                btn1.isChecked = false
            }
            if(btn2?.isChecked == true){
                btn2.isChecked = false
            }
            if(btn3.isChecked.not()){
                btn3.isChecked = true
            }
            if(btn4?.isChecked == true){
                btn4.isChecked = false
            }
        }
        // Same pattern, keeping btn4 checked. This listener completes the set of four that keeps
        // the choice exclusive.
        btn4?.setOnClickListener {
            if(btn1?.isChecked == true){
                btn1.isChecked = false
            }
            if(btn2?.isChecked == true){
                btn2.isChecked = false
            }
            if(btn3?.isChecked == true){
                btn3.isChecked = false
            }
            if(btn4.isChecked.not()){
                btn4.isChecked = true
            }
        }
    }
}
