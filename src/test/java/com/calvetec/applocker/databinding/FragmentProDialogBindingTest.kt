/*
 * Inflates the paywall dialog binding, sets its two variables, flushes the bindings and reads the
 * views in two states. With no plan owned and index 1, the button asks to unlock Pro and the
 * yearly card is selected. With the yearly plan owned and index 0, the button offers the yearly
 * upgrade and the monthly card is selected.
 */
package com.calvetec.applocker.databinding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import com.calvetec.applocker.R
import com.calvetec.applocker.utils.iap.Plans
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The paywall dialog's data binding: button label follows the owned plan, cards follow the index. */
@RunWith(RobolectricTestRunner::class)
class FragmentProDialogBindingTest {

    @Test
    fun bindsPlanAndSelection() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_AppLocker)
        val binding = FragmentProDialogBinding.inflate(LayoutInflater.from(context))

        binding.currentPlan = Plans.none
        binding.selectedIndex = 1
        // Without executePendingBindings the new variable values are applied later, so the views
        // below would still show their old state.
        binding.executePendingBindings()
        assertEquals(context.getString(R.string.txt_unlock_pro), binding.btnContinue.text.toString())
        assertFalse(binding.planMonthly.root.isSelected)
        // Index 1 maps to the yearly card and index 0 to the monthly one, as the second half
        // confirms.
        assertTrue(binding.planYearly.root.isSelected)

        binding.currentPlan = Plans.yearly
        binding.selectedIndex = 0
        binding.executePendingBindings()
        assertEquals(context.getString(R.string.txt_upgrade_yearly), binding.btnContinue.text.toString())
        assertTrue(binding.planMonthly.root.isSelected)
        assertFalse(binding.planYearly.root.isSelected)
    }
}
