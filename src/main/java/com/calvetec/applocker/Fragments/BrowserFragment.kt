/*
 * A full-screen dialog that acts as a small in-app browser: a JavaScript-enabled WebView opens on
 * the Google start page, with an address field and toolbar icons around it. Once the view exists,
 * setViews configures the WebView, logs an analytics event and starts an interstitial ad load;
 * setListeners then wires the page callbacks, the address field and the icons. Each handler finds
 * the WebView again through requireView, so they only work while the fragment's view is alive. The
 * two ad fields are read once, when the view is destroyed.
 */
package com.calvetec.applocker.Fragments

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView

import androidx.fragment.app.DialogFragment

import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.customview.customView
import com.applovin.mediation.ads.MaxInterstitialAd
import com.calvetec.adsdk.AdSdk
import com.calvetec.applocker.MyApp
import com.calvetec.applocker.R
import com.calvetec.applocker.utils.AdUtilsKotlin
import com.calvetec.applocker.utils.GeneralFunctions
import com.calvetec.applocker.utils.ToastUtil
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.firebase.analytics.FirebaseAnalytics
import java.net.URLEncoder

class BrowserFragment : DialogFragment(), View.OnClickListener {
    companion object{
        const val TAG = "BrowserFragment"
    }

    /**
     * Stays null if the fragment has no context when setViews runs; logFirebaseEvent then sends
     * nothing.
     */
    private var firebaseAnalytics: FirebaseAnalytics? = null
    /**
     * Checked before mAppLovinInterstitialAd in showInterstitialAd, so if both are set only this
     * one is shown.
     */
    var mInterstitialAd: InterstitialAd? = null
    var mAppLovinInterstitialAd: MaxInterstitialAd? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_browser, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setViews()
        setListeners()
    }

    private fun setViews() {
        // The WebView is looked up again on every access rather than held in a field.
        requireView().findViewById<WebView>(R.id.webview)?.settings?.javaScriptEnabled = true
        requireView().findViewById<WebView>(R.id.webview)?.settings?.javaScriptCanOpenWindowsAutomatically = true
        requireView().findViewById<WebView>(R.id.webview)?.loadUrl("https://www.google.com/")
        firebaseAnalytics = context?.let { FirebaseAnalytics.getInstance(it)}
        logFirebaseEvent()
        loadInterstitialAd()
    }

    private fun loadInterstitialAd() {
        // The load runs only while attached to an activity. It is handed to initializeAdSdk as a
        // block, and requireActivity inside it throws if the block runs after the fragment has
        // left its activity.
        activity?.let {
            AdUtilsKotlin.initializeAdSdk(it) {
                // The listener receives this fragment and is the only link between the ad load and
                // the two ad fields shown here.
                AdSdk.loadAd(
                    requireActivity(),
                    requireActivity(),
                    "ad_interstitial_browser",
                    showLoadingDialog = false,
                    showPopupAd = false,
                    refreshAd = false,
                    refreshAdForever = false,
                    refreshTimeInSeconds = 0,
                    isBanner = false,
                    listener = BrowserInterstitialAdLoadListener(this@BrowserFragment)
                )
            }
        }
    }

    private fun showInterstitialAd() {
        if(mInterstitialAd != null){
            // If neither ad is set, or there is no activity, closing the browser shows nothing.
            activity?.let { mInterstitialAd?.show(it) }
        } else if(mAppLovinInterstitialAd != null){
            activity?.let { mAppLovinInterstitialAd?.showAd() }
        }
    }

    private fun logFirebaseEvent() {
        val bundle = Bundle()
        // The parameter key is built from MyApp.currentAppName plus "_fragName", so the key
        // differs by app while the event name stays "browser_open".
        bundle.putString(MyApp.currentAppName + "_fragName", "Browser")
        firebaseAnalytics?.logEvent("browser_open", bundle)
    }

    private fun setListeners() {
        requireView().findViewById<WebView>(R.id.webview)?.webChromeClient = BrowserChromeClient()
        // The address field is rewritten at page start, commit and finish, so it tracks redirects.
        // The fragment's nullable view is used here, so a callback arriving after the view is gone
        // does nothing.
        requireView().findViewById<WebView>(R.id.webview)?.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                val etSearch = this@BrowserFragment.view?.findViewById<EditText>(R.id.etSearch)
                etSearch?.setText(url)
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                val etSearch = this@BrowserFragment.view?.findViewById<EditText>(R.id.etSearch)
                etSearch?.setText(url)
            }

            override fun onPageCommitVisible(view: WebView?, url: String?) {
                super.onPageCommitVisible(view, url)
                val etSearch = this@BrowserFragment.view?.findViewById<EditText>(R.id.etSearch)
                etSearch?.setText(url)
            }
        }
        requireView().findViewById<ImageView>(R.id.ivReloadIcon).setOnClickListener {
            requireView().findViewById<WebView>(R.id.webview)?.reload()
        }
        val etSearch = requireView().findViewById<EditText>(R.id.etSearch)
        // Only an Enter key-down is consumed, and it is consumed even when the field is blank.
        // Other keys return false so the EditText still handles typing.
        etSearch?.setOnKeyListener { v, keyCode, event ->
            // If the event is a key-down event on the "enter" button
            if (event.action == KeyEvent.ACTION_DOWN &&
                keyCode == KeyEvent.KEYCODE_ENTER
            ) {
                // The trim drops every character at or below a space, including control
                // characters, not only spaces.
                val link = etSearch.text.toString().trim { it <= ' ' }
                if (link.isNotEmpty()) {
                    searchLink(link)
                }
                true
            } else false
        }

        requireView().findViewById<ImageView>(R.id.ivBack).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.ivForward).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.ivHome).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.ivGoogleHome).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.ivMore).setOnClickListener(this)
    }

    private fun searchLink(link: String) {
        requireView().findViewById<WebView>(R.id.webview)?.let {
            val url = when {
                URLUtil.isValidUrl(link) -> link
                !link.contains(' ') && link.contains('.') -> "https://$link"
                else -> "https://www.google.com/search?q=" + URLEncoder.encode(link, "UTF-8")
            }
            requireView().findViewById<WebView>(R.id.webview)?.loadUrl(url)
            // The keyboard is hidden only after a load is started, so the Enter handler leaves it
            // open for blank input.
            GeneralFunctions.hideKeyboard(this@BrowserFragment)
        }
    }

    override fun onClick(v: View?) {
        // Ids not listed are ignored. v is asserted non-null, so a null view would throw.
        when(v!!.id){
            R.id.ivBack -> {
                requireView().findViewById<WebView>(R.id.webview)?.goBack()
            }
            R.id.ivForward -> {
                requireView().findViewById<WebView>(R.id.webview)?.goForward()
            }
            R.id.ivGoogleHome -> {
                requireView().findViewById<WebView>(R.id.webview)?.loadUrl("https://www.google.com/")
            }
            R.id.ivHome -> {
                // The browser is shown as a dialog, so Home closes it.
                dismiss()
            }
            R.id.ivMore -> {
                openBottomSheet()
            }
        }
    }

    private fun openBottomSheet() {
        context?.let {
            // The bottom sheet is built on each tap. Each button closes the sheet before acting,
            // so the copy toast or the share target is not covered by it.
            val dialog = MaterialDialog(it, BottomSheet(LayoutMode.WRAP_CONTENT))
            dialog.customView(R.layout.bottom_sheet_browser_options, noVerticalPadding = true)
            dialog.cornerRadius(14f)

            dialog.findViewById<Button>(R.id.btnCopyLink)?.setOnClickListener {
                dialog.dismiss()
                copyUrl()
            }
            dialog.findViewById<Button>(R.id.btnShareLink)?.setOnClickListener {
                dialog.dismiss()
                shareUrl()
            }
            dialog.show()
        }
    }

    private fun copyUrl() {
        val webView = requireView().findViewById<WebView>(R.id.webview)
        webView?.let {
            // Nothing happens until a page has a URL, so an empty link is never copied.
            if(!it.url.isNullOrEmpty()){
                val clipboard = activity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("link", it.url)
                clipboard.setPrimaryClip(clip)
                ToastUtil.showToast("Link copied")
            }
        }
    }

    private fun shareUrl() {
        val webView = requireView().findViewById<WebView>(R.id.webview)
        webView?.let {
            // The current URL is sent as plain text through ACTION_SEND, without a chooser built
            // here.
            if(!it.url.isNullOrEmpty()){
                val sendIntent = Intent()
                sendIntent.action = Intent.ACTION_SEND
                sendIntent.type = "text/plain"
                sendIntent.putExtra(Intent.EXTRA_TEXT, it.url)
                startActivity(sendIntent)
            }
        }
    }

    /**
     * Public so callers can step through the browser history. Like webViewGoBackOnePage, it needs
     * the view to exist because requireView throws otherwise. It returns false if the WebView is
     * not found.
     */
    fun webViewCanGoBack(): Boolean{
        return requireView().findViewById<WebView>(R.id.webview)?.canGoBack()?:false
    }

    fun webViewGoBackOnePage(){
        requireView().findViewById<WebView>(R.id.webview)?.goBack()
    }

    override fun getTheme(): Int {
        // The dialog uses the FullScreenDialog style, which is how it covers the screen.
        return R.style.FullScreenDialog
    }

    override fun onPause() {
        // The WebView is paused before the fragment's own pause and resumed after the fragment's
        // resume, mirroring the lifecycle order.
        requireView().findViewById<WebView>(R.id.webview)?.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        requireView().findViewById<WebView>(R.id.webview)?.onResume()
    }

    override fun onDestroyView() {
        // The ad is shown before super tears down the view, so closing the browser by any route
        // tries to show it.
        showInterstitialAd()
        super.onDestroyView()
    }
}
