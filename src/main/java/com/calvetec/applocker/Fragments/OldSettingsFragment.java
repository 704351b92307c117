/*
 * Drives a settings screen for the app locker. It inflates the settings layout, binds its rows and
 * switches, and sends each row click to analytics plus, for some rows, an action: a rating dialog,
 * a share chooser or the themes screen. A view model's intruder list feeds a badge counting
 * intrusions from the past day. A nudge icon appears when no recovery email is stored. Switch
 * states load from MainUtil preferences. onCreateView must bind every field before onViewCreated
 * attaches listeners, and analytics calls tolerate a client that was never created.
 */
package com.calvetec.applocker.Fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.calvetec.applocker.MyApp;
import com.calvetec.applocker.R;
import com.calvetec.applocker.activities.themes.AllThemesActivity;
import com.calvetec.applocker.base.AppConstants;
import com.calvetec.applocker.model.IntrudeModel;
import com.calvetec.applocker.utils.DateAndTimeUtil;
import com.calvetec.applocker.utils.MainUtil;
import com.calvetec.applocker.viewmodels.MyViewModelProviderFactory;
import com.calvetec.applocker.viewmodels.OldHomeViewModel;
import com.calvetec.applocker.widget.RatingDialog;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.safedk.android.utils.Logger;

import java.util.Calendar;

/**
 * Hosts the settings rows and switches; it acts as the shared click listener for every row set in
 * onViewCreated.
 */
@Deprecated
public class OldSettingsFragment extends Fragment implements View.OnClickListener {

    RelativeLayout rl_changeicon;
    RelativeLayout rl_recovery;
    RelativeLayout rl_pattern, rl_passcode, rl_screenlocktime;
    RelativeLayout rl_share, rl_rate, rl_themes;
    ConstraintLayout rl_intrude;
    SwitchMaterial switch_screen_off, switch_touchid, switch_random_keyboard, switch_new_app_popup;

    /**
     * Badge over the intruder row: stays hidden until the observer counts at least one recent
     * intrusion, and is hidden again when that row is clicked.
     */
    TextView tvBadge;
    Button btnJoinTelegram;
    OldHomeViewModel homeViewModel;
    TextView txt_type;
    /**
     * Stays null when no context was available in onViewCreated, so every logging path checks it
     * first.
     */
    FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Shown only when the stored recovery email is empty.
     */
    ImageView ivNudge;

    public OldSettingsFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_settings, container, false);
        rl_changeicon = view.findViewById(R.id.rl_changeicon);
        rl_intrude = view.findViewById(R.id.rl_intrude);
        rl_screenlocktime = view.findViewById(R.id.rl_screenlocktime);
        rl_pattern = view.findViewById(R.id.rl_pattern);
        rl_passcode = view.findViewById(R.id.rl_passcode);
        rl_rate = view.findViewById(R.id.rl_rate);
        rl_share = view.findViewById(R.id.rl_share);
        rl_recovery = view.findViewById(R.id.rl_recovery);
        rl_themes = view.findViewById(R.id.rl_themes);
        switch_touchid = view.findViewById(R.id.switch_touchid);
        switch_screen_off = view.findViewById(R.id.switch_screen_off);
        switch_random_keyboard = view.findViewById(R.id.switch_random_keyboard);
        switch_new_app_popup = view.findViewById(R.id.switch_new_app_popup);
        btnJoinTelegram = view.findViewById(R.id.button2);
        txt_type = view.findViewById(R.id.txt_type);
        ivNudge = view.findViewById(app.lockapps.fingerprint.locker.applock.R.id.ivNudge);
        tvBadge = view.findViewById(app.lockapps.fingerprint.locker.applock.R.id.tvBadge);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rl_changeicon.setOnClickListener(this);
        rl_intrude.setOnClickListener(this);
        rl_screenlocktime.setOnClickListener(this);
        rl_pattern.setOnClickListener(this);
        rl_passcode.setOnClickListener(this);
        rl_rate.setOnClickListener(this);
        rl_share.setOnClickListener(this);
        rl_recovery.setOnClickListener(this);
        txt_type.setOnClickListener(this);
        rl_themes.setOnClickListener(this);

        // The view model factory needs the activity; without one, no observer is registered and
        // the badge never appears.
        if (getActivity() != null) {
            homeViewModel = new MyViewModelProviderFactory(getActivity())
                    .create(OldHomeViewModel.class);
            // Show a badge with the number of intruders seen in the last day
            homeViewModel.getIntrudeData().observe(getViewLifecycleOwner(), stringIntegerMap -> {
                // The cutoff is now minus one calendar day: at 10:00 today it is 10:00 yesterday,
                // so an entry at 11:00 yesterday counts and one at 09:00 yesterday does not.
                Calendar calendar = Calendar.getInstance();
                calendar.add(Calendar.DATE, -1);
                int yesterdayIntrudersCount = 0;
                for (IntrudeModel intrudeData : stringIntegerMap) {
                    if (DateAndTimeUtil.parseDateAndTime(intrudeData.getDateTime()).after(calendar)) {
                        yesterdayIntrudersCount++;
                    }
                }
                // A zero count changes nothing, so the badge keeps whatever visibility and text it
                // already had.
                if (yesterdayIntrudersCount > 0) {
                    tvBadge.setText(String.valueOf(yesterdayIntrudersCount));
                    tvBadge.setVisibility(View.VISIBLE);
                }
            });
        }

        if (getContext() != null)
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(getContext());

        // The empty default makes a missing key behave the same as a stored empty email.
        if (MainUtil.getInstance().getString(AppConstants.RECOVERY_EMAIL, "").isEmpty()) {
            ivNudge.setVisibility(View.VISIBLE);
        }

        // Defaults to checked when the preference was never written.
        switch_touchid.setChecked(MainUtil.getInstance().getBoolean("touchId", true));
        switch_touchid.setOnCheckedChangeListener((compoundButton, b) -> {
        });

        switch_random_keyboard.setChecked(MainUtil.getInstance().getBoolean(AppConstants.LOCK_RANDOM_KEYBOARD, false));
        // Each toggle is written to preferences at once, so the stored value always matches the
        // switch.
        switch_random_keyboard.setOnCheckedChangeListener((compoundButton, b) -> {
            MainUtil.getInstance().putBoolean(AppConstants.LOCK_RANDOM_KEYBOARD, b);
        });

        // Defaults to unchecked when the preference was never written.
        switch_screen_off.setChecked(MainUtil.getInstance().getBoolean("lock_auto_screen", false));
        switch_screen_off.setOnCheckedChangeListener((compoundButton, b) -> {
        });

        // Defaults to checked when the preference was never written.
        switch_new_app_popup.setChecked(MainUtil.getInstance().getBoolean(AppConstants.IS_NEW_APP_POPUP_ENABLED, true));
        switch_new_app_popup.setOnCheckedChangeListener((compoundButton, b) -> {
        });

        btnJoinTelegram.setOnClickListener(view1 -> {
            // Any failure to start the view intent, such as no app able to handle it, is caught
            // and only printed.
            try {
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse("https://t.me/exampleChannel"));
                loggedStartActivity(OldSettingsFragment.this, i);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Compares the clicked view's id against each bound row in turn; an id with no match does
     * nothing.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.rl_pattern) {
            // The pattern and passcode rows log the same label, so analytics cannot tell them
            // apart.
            logSettingClick("Change Password");
        } else if (view.getId() == R.id.rl_passcode) {
            logSettingClick("Change Password");
        } else if (view.getId() == R.id.rl_rate) {
            logSettingClick("Rate us");
            // The child fragment manager ties the dialog's lifetime to this fragment.
            new RatingDialog().show(getChildFragmentManager(), "RatingDialog");
        } else if (view.getId() == R.id.rl_share) {
            logSettingClick("Share with friends");
            // A plain-text send intent wrapped in a chooser, so the user picks the target app
            // every time.
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            String shareBody = "Hey, I found an awesome applocker on playstore. https://play.google.com/store/apps/details?id=com.example.app";
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
            loggedStartActivity(OldSettingsFragment.this, Intent.createChooser(sharingIntent, "Share..."));
        } else if (view.getId() == R.id.rl_changeicon) {
            logSettingClick("Change Icon");
        } else if (view.getId() == R.id.rl_screenlocktime) {
            logSettingClick("Screen Lock Time");
        } else if (view.getId() == R.id.txt_type) {
            // No action for the lock type label
        } else if (view.getId() == R.id.rl_intrude) {
            // Logs its own event name with an empty bundle instead of going through
            // logSettingClick.
            if (mFirebaseAnalytics != null)
                mFirebaseAnalytics.logEvent("openedIntruderSelfie_Settings", new Bundle());
            // Opening the intruder row counts as seeing the intrusions, so the badge is cleared.
            tvBadge.setVisibility(View.GONE);
        } else if (view.getId() == R.id.rl_recovery) {
            logSettingClick("Recovery Backup");
        } else if (view.getId() == R.id.rl_themes) {
            logSettingClick("Themes");
            loggedStartActivity(OldSettingsFragment.this, new Intent(getContext(), AllThemesActivity.class));
        }
    }

    /**
     * Puts the label into a bundle whose key is MyApp.currentAppName followed by "_clickedOn",
     * then logs it as a settingsClicked event; it does nothing while the analytics client is null.
     */
    private void logSettingClick(String buttonName) {
        if (mFirebaseAnalytics != null) {
            Bundle bundle = new Bundle();
            bundle.putString(MyApp.currentAppName + "_clickedOn", buttonName);
            mFirebaseAnalytics.logEvent("settingsClicked", bundle);
        }
    }

    /**
     * Static helper that writes a log line and then starts the intent from the given fragment.
     */
    public static void loggedStartActivity(OldSettingsFragment fragment,
            Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Lcom/calvetec/applocker/Fragments/OldSettingsFragment;->startActivity(Landroid/content/Intent;)V");
        // The log line is written even for a null intent, which then returns without starting
        // anything.
        if (intent == null) {
            return;
        }
        fragment.startActivity(intent);
    }
}
