/*
 * Holds the sheet's binding only between onCreateView and onDestroyView. onViewCreated wires the
 * buttons, sets the fallback animation, and passes the ad view and the animation view to
 * AdUtilsKotlin together with the view lifecycle.
 */
package com.calvetec.applocker.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.calvetec.applocker.R
import com.calvetec.applocker.databinding.BottomSheetExitAppBinding
import com.calvetec.applocker.utils.AdUtilsKotlin
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Asks whether to leave the app. Yes closes the activity's task, No only closes the sheet. A
 * banner is tried in the ad view; without one the no-internet animation stands in its place.
 */
class BottomSheetExitApp : BottomSheetDialogFragment() {

    /**
     * This is null outside the view's lifetime, so the apply block in onViewCreated does nothing
     * when it is missing.
     */
    private var binding: BottomSheetExitAppBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = BottomSheetExitAppBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            btnNo.setOnClickListener {
                dismiss()
            }
            btnYes.setOnClickListener {
                // The sheet is dismissed first. finishAffinity then closes this activity and the
                // activities below it in the task that share its affinity.
                dismiss()
                activity?.finishAffinity()
            }
            // A failure to load the animation is only logged, so the sheet still opens.
            try {
                imgNoInternet.setAnimation(R.raw.no_internet_banner)
                imgNoInternet.setFailureListener { result: Throwable ->
                    result.printStackTrace()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            activity?.let {
                AdUtilsKotlin.loadBannerAd(
                    it,
                    viewLifecycleOwner.lifecycle,
                    adView,
                    imgNoInternet,
                    "ad_exit_banner",
                    true,
                    "BottomSheetExitApp"
                )
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the sheet keeps no views after they are destroyed.
        binding = null
    }
}
