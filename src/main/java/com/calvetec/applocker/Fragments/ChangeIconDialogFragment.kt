/*
 * Lets the user swap the app's launcher icon among four choices and marks the current pick with a
 * checkmark. A tap on a tile runs onClick, which calls setIcon to enable that tile's launcher
 * component and disable the rest. It then hides the previous tile's checkmark, shows the new one
 * and logs the pick to Firebase Analytics. selectedIconPosition is the only state the steps share.
 * Its tile indexes (0 calculator, 1 compass, 2 recorder, 3 app locker) do not follow the enum
 * order.
 */
package com.calvetec.applocker.Fragments

import android.content.ComponentName
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.calvetec.applocker.MyApp
import com.calvetec.applocker.R
import com.calvetec.applocker.utils.gone
import com.calvetec.applocker.utils.setOnSafeClickListener
import com.calvetec.applocker.utils.visible
import com.google.firebase.analytics.FirebaseAnalytics

class ChangeIconDialogFragment : DialogFragment(), View.OnClickListener {
    /**
     * Each constant's name is appended to the package name in setIcon, so it must match a launcher
     * component declared under that name.
     */
    enum class Icons {
        APPLOCK,
        CALCULATOR,
        COMPASS,
        RECORDER
    }

    /**
     * Starts at -1 (no pick) on every creation, so the first tap has no checkmark to hide and
     * nothing is logged before a tap.
     */
    private var selectedIconPosition = -1
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The same full-screen style is also returned from getTheme, so the dialog gets it either
        // way.
        setStyle(STYLE_NO_FRAME, R.style.FullScreenDialog)
    }

    override fun getTheme(): Int {
        return R.style.FullScreenDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_change_icon, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<TextView>(R.id.tvToolbarTitle).text = "Change Icon"
        requireView().findViewById<ImageView>(R.id.back_btn)?.setOnSafeClickListener {
            dialog?.dismiss()
        }
        requireView().findViewById<FrameLayout>(R.id.flCalc).setOnClickListener(this)
        requireView().findViewById<FrameLayout>(R.id.flCompass).setOnClickListener(this)
        requireView().findViewById<FrameLayout>(R.id.flRecorder).setOnClickListener(this)
        requireView().findViewById<FrameLayout>(R.id.flAppLocker).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // The old mark is hidden before the new one is shown. Tapping the already-chosen tile (say
        // 1) hides mark 1 and then shows it again, so it stays visible.
        when (v!!.id) {
            R.id.flCalc -> {
                setIcon(Icons.CALCULATOR)
                if (selectedIconPosition >= 0) updateIconSelectionSate(selectedIconPosition, false)
                updateIconSelectionSate(0, true)
                selectedIconPosition = 0
            }
            R.id.flCompass -> {
                setIcon(Icons.COMPASS)
                if (selectedIconPosition >= 0) updateIconSelectionSate(selectedIconPosition, false)
                updateIconSelectionSate(1, true)
                selectedIconPosition = 1
            }
            R.id.flRecorder -> {
                setIcon(Icons.RECORDER)
                if (selectedIconPosition >= 0) updateIconSelectionSate(selectedIconPosition, false)
                updateIconSelectionSate(2, true)
                selectedIconPosition = 2
            }
            R.id.flAppLocker -> {
                setIcon(Icons.APPLOCK)
                if (selectedIconPosition >= 0) updateIconSelectionSate(selectedIconPosition, false)
                updateIconSelectionSate(3, true)
                selectedIconPosition = 3
            }
        }
        // Runs for every click. It logs only once some tile has set the position to 0..3.
        logAppIconEvent()
    }

    private fun logAppIconEvent() {
        if (selectedIconPosition >= 0 && context != null) {
            val mFirebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())
            val bundle = Bundle()
            // The key is prefixed with MyApp.currentAppName and the value is the tile index, so
            // picking the recorder logs 2.
            bundle.putInt(MyApp.currentAppName + "_changedTo", selectedIconPosition)
            mFirebaseAnalytics.logEvent("AppIcon", bundle)
        }
    }


    /**
     * Maps a tile index to its checkmark view; any index outside 0..3 changes nothing.
     */
    private fun updateIconSelectionSate(mSelectedIconPosition: Int, isSelected: Boolean) {
        when (mSelectedIconPosition) {
            0 -> {
                val view = requireView().findViewById<ImageView>(R.id.ivCalcSelected)
                if (isSelected) view.visible() else view.gone()
            }
            1 -> {
                val view = requireView().findViewById<ImageView>(R.id.ivCompassSelected)
                if (isSelected) view.visible() else view.gone()
            }
            2 -> {
                val view = requireView().findViewById<ImageView>(R.id.ivRecorderSelected)
                if (isSelected) view.visible() else view.gone()
            }
            3 -> {
                val view = requireView().findViewById<ImageView>(R.id.ivAppLockerSelected)
                if (isSelected) view.visible() else view.gone()
            }
        }
    }

    // Enables the launcher component named after the chosen icon and disables all others
    fun setIcon(icon: Icons) {
        // Picking COMPASS enables com.calvetec.applocker.COMPASS and disables APPLOCK, CALCULATOR
        // and RECORDER. DONT_KILL_APP keeps the process running through the change.
        for (icons in Icons.values()) {
            val state = if (icons == icon) PackageManager.COMPONENT_ENABLED_STATE_ENABLED
            else PackageManager.COMPONENT_ENABLED_STATE_DISABLED

            // If the fragment has no activity, the safe calls skip the whole statement, so
            // requireActivity is reached only when an activity exists.
            activity?.packageManager?.setComponentEnabledSetting(
                ComponentName(
                    requireActivity(),
                    "com.calvetec.applocker." + icons.name
                ),
                state, PackageManager.DONT_KILL_APP
            )
        }
    }
}
