/*
 * Lets the user switch the app's launcher icon among four choices and marks the chosen tile with a
 * check mark. Each of the four tiles routes its click to onClick. onClick switches the launcher
 * entry through setIcon, moves the check mark with updateIconSelectionSate and then logs the
 * choice. selectedIconPosition is the only shared state: it links the tile index to the visible
 * check mark and to the logged value. It starts at -1, so the first pick has no earlier mark to
 * hide.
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
import androidx.fragment.app.Fragment
import com.calvetec.applocker.MyApp
import com.calvetec.applocker.R
import com.calvetec.applocker.utils.gone
import com.calvetec.applocker.utils.setOnSafeClickListener
import com.calvetec.applocker.utils.visible
import com.google.firebase.analytics.FirebaseAnalytics

class FragmentChangeIcon : Fragment(), View.OnClickListener {
    /**
     * Tile index of the last pick: 0 calculator, 1 compass, 2 recorder, 3 app locker. It stays -1
     * until a tile is clicked in this fragment instance, and these indices do not follow the Icons
     * declaration order.
     */
    private var selectedIconPosition = -1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_change_icon, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.tvToolbarTitle).text = "Change Icon"
        view?.findViewById<ImageView>(R.id.back_btn)?.setOnSafeClickListener {
            activity?.onBackPressed()
        }
        // The fragment itself listens to all four tiles, and onClick tells them apart by view id.
        view.findViewById<FrameLayout>(R.id.flCalc).setOnClickListener(this)
        view.findViewById<FrameLayout>(R.id.flCompass).setOnClickListener(this)
        view.findViewById<FrameLayout>(R.id.flRecorder).setOnClickListener(this)
        view.findViewById<FrameLayout>(R.id.flAppLocker).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // Each branch repeats the same steps: enable the icon, hide the earlier check mark if
        // there is one, show the new mark and store its index. For example, picking compass after
        // calculator hides index 0, shows index 1 and sets the position to 1.
        when (v!!.id) {
            app.lockapps.fingerprint.locker.applock.R.id.flCalc -> {
                setIcon(Icons.CALCULATOR)
                if(selectedIconPosition >= 0){
                    updateIconSelectionSate(selectedIconPosition, false)
                }
                updateIconSelectionSate(0, true)
                selectedIconPosition = 0
            }
            app.lockapps.fingerprint.locker.applock.R.id.flCompass -> {
                setIcon(Icons.COMPASS)
                if(selectedIconPosition >= 0){
                    updateIconSelectionSate(selectedIconPosition, false)
                }
                updateIconSelectionSate(1, true)
                selectedIconPosition = 1
            }
            app.lockapps.fingerprint.locker.applock.R.id.flRecorder -> {
                setIcon(Icons.RECORDER)
                if(selectedIconPosition >= 0){
                    updateIconSelectionSate(selectedIconPosition, false)
                }
                updateIconSelectionSate(2, true)
                selectedIconPosition = 2
            }
            app.lockapps.fingerprint.locker.applock.R.id.flAppLocker -> {
                setIcon(Icons.APPLOCK)
                if(selectedIconPosition >= 0){
                    updateIconSelectionSate(selectedIconPosition, false)
                }
                updateIconSelectionSate(3, true)
                selectedIconPosition = 3
            }
        }
        // Runs after every click, so it logs whatever index is held once the branch has run.
        logAppIconEvent()
    }

    /**
     * Each name must match an activity-alias suffix under com.calvetec.applocker, because setIcon
     * builds component names from it.
     */
    enum class Icons {
        APPLOCK, CALCULATOR, COMPASS, RECORDER
    }

    private fun logAppIconEvent(){
        // Skips logging while nothing has been picked. The value logged is the tile index, not the
        // enum ordinal, so COMPASS logs 1, while APPLOCK logs 3 even though it is declared first.
        if(selectedIconPosition >= 0){
            context?.let {
                FirebaseAnalytics.getInstance(it).logEvent("AppIcon", Bundle().apply {
                    putInt("${MyApp.currentAppName}_changedTo", selectedIconPosition)
                })
            }
        }
    }

    /**
     * Maps a tile index to its check-mark view and shows or hides it. Any index outside 0..3 does
     * nothing. requireView throws if the fragment has no view, so this must only run while the
     * view exists.
     */
    private fun updateIconSelectionSate(mSelectedIconPosition: Int, isSelected: Boolean) {
        when (mSelectedIconPosition) {
            0 -> requireView().findViewById<View>(R.id.ivCalcSelected)
                .run { if (isSelected) this.visible() else this.gone() }
            1 -> requireView().findViewById<View>(R.id.ivCompassSelected)
                .run { if (isSelected) this.visible() else this.gone() }
            2 -> requireView().findViewById<View>(R.id.ivRecorderSelected)
                .run { if (isSelected) this.visible() else this.gone() }
            3 -> requireView().findViewById<View>(R.id.ivAppLockerSelected)
                .run { if (isSelected) this.visible() else this.gone() }
        }
    }

    /**
     * Walks every Icons value, enabling only the alias that matches icon and disabling the other
     * three, so exactly one launcher entry stays on. DONT_KILL_APP keeps the process alive while
     * the component states change. If the fragment is detached, activity is null and no state is
     * changed.
     */
    fun setIcon(icon: Icons) {
        for (myIcon in Icons.values()) {
            val state =
                if (myIcon == icon) PackageManager.COMPONENT_ENABLED_STATE_ENABLED else PackageManager.COMPONENT_ENABLED_STATE_DISABLED
            activity?.let {
                it.packageManager.setComponentEnabledSetting(
                    ComponentName(
                        requireActivity(),
                        "com.calvetec.applocker.${myIcon.name}"
                    ), state, PackageManager.DONT_KILL_APP)
            }
        }
    }
    
}
