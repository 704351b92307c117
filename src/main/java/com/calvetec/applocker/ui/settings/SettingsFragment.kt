/*
 * Drives the settings screen: it binds the layout, fills each toggle from stored preferences, and
 * wires every card to a screen, dialog, paywall or share action. Preference reads and writes go
 * through the MainUtil singleton. Most actions and every toggle change are wrapped in
 * showInterstitialAd, so their work runs only from the ad helper's callback. An interstitial is
 * loaded for the same placement when the view is created. A LiveData observer on HomeViewModel
 * turns stored intrusion records into a badge count. The binding lives only between onViewCreated
 * and onDestroyView, so every later access goes through a null-safe call.
 */
package com.calvetec.applocker.ui.settings

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.calvetec.applocker.Fragments.ChangeIconDialogFragment
import com.calvetec.applocker.Fragments.RecoveryBackupFragment
import com.calvetec.applocker.Fragments.ScreenLockTimerFragment
import com.calvetec.applocker.MyApp
import com.calvetec.applocker.R
import com.calvetec.applocker.activities.protect.FinalChangePasswordActivity
import com.calvetec.applocker.activities.setting.Intrude.IntrudeSelfieActivity
import com.calvetec.applocker.activities.themes.AllThemesActivity
import com.calvetec.applocker.base.AppConstants
import com.calvetec.applocker.databinding.FragmentNewSettingsBinding
import com.calvetec.applocker.ui.DialogForgotPassword
import com.calvetec.applocker.ui.main.viewmodels.HomeViewModel
import com.calvetec.applocker.utils.AdUtilsKotlin
import com.calvetec.applocker.utils.AppUtils
import com.calvetec.applocker.utils.DateAndTimeUtil
import com.calvetec.applocker.utils.MainUtil
import com.calvetec.applocker.widget.RatingDialog
import com.calvetec.iap_sdk.sdk.PurchaseSdk
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import java.util.Calendar
import java.util.concurrent.Callable
import javax.inject.Inject

@AndroidEntryPoint(Fragment::class)
class SettingsFragment : Hilt_SettingsFragment(R.layout.fragment_new_settings) {
    /**
     * Assigned in onViewCreated and cleared in onDestroyView; listeners and observers read it with
     * ?. so they do nothing once the view is gone.
     */
    var binding: FragmentNewSettingsBinding? = null
    /**
     * Set to true when the Themes card opens the paywall and to false when the intruder card does;
     * no other code here changes it.
     */
    private var isThemeSelected = false
    private val homeViewModel : HomeViewModel by viewModels()
    @Inject
    lateinit var mFirebaseAnalytics: FirebaseAnalytics
    private val mainUtil by lazy { MainUtil.getInstance() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentNewSettingsBinding.bind(view)
        // The pattern card starts hidden on every view creation; nothing else in this file makes
        // it visible again.
        binding?.rlPattern?.clCard?.visibility = View.GONE
        viewLifecycleOwner.lifecycleScope.launch {
            // Collects the subscription flow for as long as this view's lifecycle scope lives;
            // each value is ignored.
            PurchaseSdk.hasAnySubscription().collectLatest { }
        }
        // Starts the database read whose result arrives through intrudeData, observed further
        // down.
        homeViewModel.getIntrudeDataFromDb()
        activity?.let {
            // Loads an interstitial for the placement name that showInterstitialAd later shows, so
            // an ad can be ready before the first click.
            AdUtilsKotlin.loadInterstitialsAd(
                it,
                2,
                "ad_interstitial_home_screen"
            )
        }
        // Must come after the binding is assigned, because setClickListeners does nothing while
        // binding is null.
        setClickListeners()
        homeViewModel.intrudeData.observe(viewLifecycleOwner) {
            // Count intrusions recorded within the last day
            val calendar = Calendar.getInstance()
            // Moves the cutoff back one calendar day from now; each record whose parsed time is
            // after this cutoff counts. For example, with records from two hours ago, twenty hours
            // ago and three days ago, the count is 2 and the badge shows "2".
            calendar.add(Calendar.DATE, -1)
            var count = 0
            for (intruder in it) {
                val date = DateAndTimeUtil.parseDateAndTime(intruder.dateTime)
                if (date.after(calendar)) {
                    count++
                }
            }
            // With a count of zero the badge is left as it was; it is only hidden again when the
            // intruder card is clicked.
            if (count > 0) {
                binding?.let {
                    it.rlIntrude.tvBadge.text = count.toString()
                    it.rlIntrude.tvBadge.visibility = View.VISIBLE
                }
            }

        }
        binding?.let {
            // An empty stored security answer type means no question has been set, so the
            // change-question card is hidden; onResume shows it again once a value exists.
            if (MainUtil.getInstance().getString(AppConstants.SECURITY_ANS_TYPE, "") == "") {
                it.rlChangeSecurityQuestion.clCard.visibility = View.GONE
            }
            // Nudge the user to set a recovery email if none is saved
            val savedEmail = MainUtil.getInstance().getString(AppConstants.RECOVERY_EMAIL, "")
            // The nudge icon is only made visible here, so it stays hidden while a recovery email
            // is saved.
            if (savedEmail!!.isEmpty()) it.rlRecovery.ivNudge.visibility = View.VISIBLE


            // The checked state is set before the listener is attached, so filling in the stored
            // value does not trigger a write. The default is on.
            it.rlTouchId.switchId.isChecked = MainUtil.getInstance().getBoolean("touchId", true)
            it.rlTouchId.switchId.setOnCheckedChangeListener { buttonView, isChecked ->
                activity?.let { it1 ->
                    showInterstitialAd(it1) {
                        // The new value is stored only when the ad helper runs this callback;
                        // without an activity nothing is written, even though the switch has
                        // already moved.
                        MainUtil.getInstance().putBoolean("touchId", isChecked)
                    }
                }
            }

            // Defaults to off when no value is stored; the change is saved through the same
            // ad-gated callback as the other toggles.
            it.rlRandomKeyboard.switchId.isChecked =
                MainUtil.getInstance().getBoolean(AppConstants.LOCK_RANDOM_KEYBOARD, false)
            it.rlRandomKeyboard.switchId.setOnCheckedChangeListener { buttonView, isChecked ->
                activity?.let { it1 ->
                    showInterstitialAd(it1) {
                        MainUtil.getInstance()
                            .putBoolean(AppConstants.LOCK_RANDOM_KEYBOARD, isChecked)
                    }
                }
            }

            // Stored under a literal key instead of an AppConstants entry, so readers elsewhere
            // must use the same string. The default is off.
            it.rlScreenOff.switchId.isChecked =
                MainUtil.getInstance().getBoolean("lock_auto_screen", false)
            it.rlScreenOff.switchId.setOnCheckedChangeListener { buttonView, isChecked ->
                activity?.let { it1 ->
                    showInterstitialAd(it1) {
                        MainUtil.getInstance()
                            .putBoolean("lock_auto_screen", isChecked)
                    }
                }
            }

            // Defaults to on, so the popup for newly installed apps is enabled until the user
            // turns it off.
            it.rlNewApp.switchId.isChecked =
                MainUtil.getInstance()
                    .getBoolean(AppConstants.IS_NEW_APP_POPUP_ENABLED, true)
            it.rlNewApp.switchId.setOnCheckedChangeListener { buttonView, isChecked ->
                activity?.let { it1 ->
                    showInterstitialAd(it1) {
                        MainUtil.getInstance()
                            .putBoolean(AppConstants.IS_NEW_APP_POPUP_ENABLED, isChecked)
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Covers returning from the dialog that sets a security question: once an answer type is
        // stored, the card hidden in onViewCreated reappears. It is never hidden here.
        if (MainUtil.getInstance().getString(AppConstants.SECURITY_ANS_TYPE, "") != "") {
            binding?.rlChangeSecurityQuestion?.clCard?.visibility = View.VISIBLE
        }
    }

    /**
     * Attaches every card's click handler; it needs both a context and a live binding, otherwise
     * no listener is set.
     */
    private fun setClickListeners() {
        context?.let { cont ->
            binding?.let {
                it.cardTelegram.button2.setOnClickListener {
                    // Any exception thrown while checking packages or starting the activity is
                    // caught and only printed, so the click fails silently.
                    try {
                        activity?.let { act ->
                            if (!AppUtils.isPackageInstalled(
                                    "org.telegram.messenger",
                                    act.packageManager
                                ) && !AppUtils.isPackageInstalled(
                                    "org.thunderdog.challegram",
                                    act.packageManager
                                )
                            ) {
                                Toast.makeText(
                                    context,
                                    "Telegram not installed on device.",
                                    Toast.LENGTH_LONG
                                ).show()
                            } else {
                                val intent = Intent(Intent.ACTION_VIEW)
                                intent.data = Uri.parse("https://t.me/example_channel")
                                act.startActivity(intent)
                            }
                        }
                    } catch (ex: java.lang.Exception) {
                        ex.printStackTrace()
                    }
                }

                it.analyticsFragment.setOnClickListener {
                    // Both events are logged on every click, before the ad, so they are recorded
                    // even if the activity never opens.
                    mFirebaseAnalytics.logEvent("Settings_View_Analytics", Bundle())
                    mFirebaseAnalytics.logEvent("App_Analytics", Bundle())
                    activity?.let { it1 ->
                        showInterstitialAd(it1) {
                            startActivity(
                                Intent(
                                    cont,
                                    AnalyticsTabActivity::class.java
                                )
                            )
                        }
                    }
                }

                it.rlPattern.clCard.setOnClickListener {
                    // The pattern and passcode cards log the same label and open the same
                    // activity.
                    logSettingClick("Change Password")
                    activity?.let { act ->
                        showInterstitialAd(act) {
                            val intentPass =
                                Intent(cont, FinalChangePasswordActivity::class.java)
                            startActivity(intentPass)
                        }
                    }
                }
                it.rlPasscode.clCard.setOnClickListener {
                    logSettingClick("Change Password")
                    activity?.let { act ->
                        showInterstitialAd(act) {
                            val intentPass = Intent(cont, FinalChangePasswordActivity::class.java)
                            startActivity(intentPass)
                        }
                    }
                }
                it.rlChangeSecurityQuestion.clCard.setOnClickListener {
                    activity?.let { act ->
                        if (!act.isFinishing) {
                            DialogForgotPassword(false).show(childFragmentManager, null)
                        }
                    }
                }
                it.rlThemes.clCard.setOnClickListener {
                    logSettingClick("Themes")
                    // Users without pro get the purchase paywall instead of the themes screen; no
                    // ad is shown on this path.
                    if (!mainUtil.getIsUserPro()){
                        isThemeSelected = true
                        PurchaseSdk.launchPurchasePaywall(requireContext())
                    } else {
                        startActivity(Intent(cont, AllThemesActivity::class.java))
                    }
                }
                // The click parameter is named _ so that it inside this block still refers to the
                // binding.
                it.rlIntrude.clCard.setOnClickListener { _ ->
                    if (mFirebaseAnalytics != null) mFirebaseAnalytics.logEvent(
                        "openedIntruderSelfie_Settings",
                        Bundle()
                    )
                    // Clicking clears the badge whether the user goes on to the paywall or to the
                    // intruder screen.
                    it.rlIntrude.tvBadge.visibility = View.GONE
                    if (!mainUtil.getIsUserPro()) {
                        isThemeSelected = false
                        PurchaseSdk.launchPurchasePaywall(requireContext())
                    } else {
                        startActivity(Intent(cont, IntrudeSelfieActivity::class.java))
                    }
                }

                // The timer, icon and recovery dialogs are all shown on childFragmentManager with
                // no tag, and only after the ad callback runs.
                it.rlScreenLockTime.clCard.setOnClickListener {
                    logSettingClick("Screen Lock Time")
                    activity?.let { it1 ->
                        showInterstitialAd(it1) {
                            val timerFragment = ScreenLockTimerFragment()
                            timerFragment.show(childFragmentManager, null)
                        }
                    }
                }

                it.rlChangeIcon.clCard.setOnClickListener {
                    logSettingClick("Change Icon")
                    activity?.let { it1 ->
                        showInterstitialAd(it1) {
                            val iconFragment = ChangeIconDialogFragment()
                            iconFragment.show(childFragmentManager, null)
                        }
                    }
                }

                it.rlRecovery.clCard.setOnClickListener {
                    logSettingClick("Recovery Backup")
                    activity?.let { it1 ->
                        showInterstitialAd(it1) {
                            val recoveryFragment = RecoveryBackupFragment()
                            recoveryFragment.show(childFragmentManager, null)
                        }
                    }
                }

                it.rlShare.clCard.setOnClickListener {
                    logSettingClick("Share with friends")
                    // Plain-text send intent with the app name as subject and a fixed message; the
                    // chooser lets the user pick any app that handles it.
                    val intent = Intent(Intent.ACTION_SEND)
                    intent.type = "text/plain"
                    intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name))
                    intent.putExtra(
                        Intent.EXTRA_TEXT,
                        "Hey, I found an awesome applocker on playstore. https://play.google.com/store/apps/details?id=com.example.applocker"
                    )
                    startActivity(Intent.createChooser(intent, "Share..."))
                }

                it.rlRate.clCard.setOnClickListener {
                    logSettingClick("Rate us")
                    // Shown without an ad and with a fixed tag, unlike the other dialogs here,
                    // which have no tag.
                    val ratingsFragment = RatingDialog()
                    ratingsFragment.show(childFragmentManager, "RatingDialog")
                }
            }
        }
    }

    /**
     * Wraps the caller's Callable in the helper's callback type and passes the same placement name
     * used when loading the ad, so the requested action runs only when the helper calls back. A
     * null activity means nothing is shown and the action never runs.
     */
    private fun showInterstitialAd(activity: FragmentActivity?, intentCallback: Callable<Any>) {
        activity?.let {
            AdUtilsKotlin.showInterstitialAd(
                AdUtilsKotlin.AdInterstitialCallBack { intentCallback.call() },
                activity, 2, false,
                "ad_interstitial_home_screen"
            )
        }
    }

    private fun logSettingClick(clickedOn: String) {
        val bundle = Bundle()
        // The parameter key is prefixed with the current app name; for example, a name of Locker
        // gives the key Locker_clickedOn with the clicked label as its value.
        bundle.putString("${MyApp.currentAppName}_clickedOn", clickedOn)
        if (mFirebaseAnalytics != null) mFirebaseAnalytics.logEvent("settingsClicked", bundle)
    }

}
