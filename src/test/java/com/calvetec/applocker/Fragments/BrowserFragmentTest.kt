package com.calvetec.applocker.Fragments

import android.app.Activity
import android.content.ClipboardManager
import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.calvetec.applocker.AppRobot
import com.calvetec.applocker.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The secure browser opened from the Protect tab's "Secure Browser" tile. */
@RunWith(RobolectricTestRunner::class)
class BrowserFragmentTest {

    /**
     * Returns the host activity and the one BrowserFragment found anywhere in its fragment tree;
     * single() fails the test if the tile opened none or more than one.
     */
    private fun openBrowser(): Pair<Activity, BrowserFragment> {
        val main = AppRobot.startPastLock()
        AppRobot.clickText(main.window.decorView, "Secure Browser")
        // Flattens a fragment list with all of its descendants, depth first, so a browser inside a
        // child fragment manager is found as well as one added directly to the activity.
        fun all(fragments: List<Fragment>): List<Fragment> =
            fragments + fragments.flatMap { all(it.childFragmentManager.fragments) }
        val browser = all((main as FragmentActivity).supportFragmentManager.fragments)
            .filterIsInstance<BrowserFragment>().single()
        return main to browser
    }

    /** Types into the address bar and presses Enter; the page, once loaded, enters the history. */
    private fun visit(view: View, address: String) {
        val etSearch = view.findViewById<EditText>(R.id.etSearch)
        etSearch.setText(address)
        etSearch.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        val web = shadowOf(view.findViewById<WebView>(R.id.webview))
        // Without this entry the new page would not be in the shadow's back and forward list, and
        // ivBack would have nothing to return to.
        web.pushEntryToHistory(web.lastLoadedUrl)
        AppRobot.idle()
    }

    @Test
    fun typedAddressLoadsAndBackForwardMoveThroughWhatWasLoaded() {
        val (_, browser) = openBrowser()
        val view = browser.requireView()
        val webView = view.findViewById<WebView>(R.id.webview)
        val web = shadowOf(webView)
        assertEquals("https://www.google.com/", web.lastLoadedUrl)
        // The starting page is pushed too, so history becomes google, a, b. Back goes to a, back
        // again goes to google, and forward returns to a.
        web.pushEntryToHistory(web.lastLoadedUrl)

        visit(view, "https://example.com/a")
        // The surrounding spaces are expected to be trimmed, as the assertion below checks.
        visit(view, "  https://example.com/b ")
        assertEquals("https://example.com/b", web.lastLoadedUrl)

        view.findViewById<View>(R.id.ivBack).performClick()
        assertEquals("https://example.com/a", webView.url)
        view.findViewById<View>(R.id.ivBack).performClick()
        assertEquals("https://www.google.com/", webView.url)
        view.findViewById<View>(R.id.ivForward).performClick()
        assertEquals("https://example.com/a", webView.url)
    }

    @Test
    fun aBareHostGetsASchemeAndWordsAreSearched() {
        val view = openBrowser().second.requireView()
        val web = shadowOf(view.findViewById<WebView>(R.id.webview))
        visit(view, "example.com")
        assertEquals("https://example.com", web.lastLoadedUrl)
        visit(view, "cat videos")
        assertEquals("https://www.google.com/search?q=cat+videos", web.lastLoadedUrl)
    }

    @Test
    fun blankAddressLoadsNothingAndHomeClosesTheDialog() {
        val (main, browser) = openBrowser()
        val view = browser.requireView()
        val web = shadowOf(view.findViewById<WebView>(R.id.webview))
        val etSearch = view.findViewById<EditText>(R.id.etSearch)
        etSearch.setText("   ")
        etSearch.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        // The last load is still the starting page, so blank input loaded nothing.
        assertEquals("https://www.google.com/", web.lastLoadedUrl)

        view.findViewById<View>(R.id.ivHome).performClick()
        AppRobot.idle()
        // Home removes the browser fragment while the main activity stays open.
        assertFalse(browser.isAdded)
        assertFalse(main.isFinishing)
    }

    @Test
    fun optionsSheetCopiesAndSharesTheLink() {
        val (main, browser) = openBrowser()
        val view = browser.requireView()
        view.findViewById<View>(R.id.ivMore).performClick()
        // getLatestDialog returns the options sheet that ivMore just showed. The sheet is opened
        // again before sharing because each button is taken from a newly shown dialog.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnCopyLink).performClick()
        val clipboard = main.getSystemService(ClipboardManager::class.java)
        assertEquals("https://www.google.com/", clipboard.primaryClip!!.getItemAt(0).text)

        view.findViewById<View>(R.id.ivMore).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnShareLink).performClick()
        // nextStartedActivity removes the share intent from the queue as it reads it; the intent
        // carries the current URL as its text.
        val share = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("https://www.google.com/", share.getStringExtra(Intent.EXTRA_TEXT))
    }
}
