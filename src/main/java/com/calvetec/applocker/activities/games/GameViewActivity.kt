/*
 * Loads the game page from EXTRA_URL in a WebView with JavaScript and DOM storage turned on. When
 * the page finishes loading, the progress bar is hidden and the pull-to-refresh spinner stops.
 * Back walks the page's history before leaving the screen.
 */
package com.calvetec.applocker.activities.games

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import com.calvetec.applocker.base.BindingActivity
import com.calvetec.applocker.databinding.ActivityGameViewBinding

/**
 * Plays one game: its page, given as EXTRA_URL, in a WebView. Pulling down reloads the page.
 */
class GameViewActivity : BindingActivity<ActivityGameViewBinding>() {

    override fun setupViewBinding(inflater: LayoutInflater): ActivityGameViewBinding {
        return ActivityGameViewBinding.inflate(inflater)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun init() {
        getBinding()?.let {
            it.websiteView.settings.javaScriptEnabled = true
            it.websiteView.settings.domStorageEnabled = true
            it.websiteView.webViewClient = object : WebViewClient() {
                // Runs after the first load and after each reload, so both indicators are cleared
                // in either case.
                override fun onPageFinished(view: WebView?, url: String?) {
                    getBinding()?.progressBar?.visibility = View.GONE
                    getBinding()?.swipeDown?.isRefreshing = false
                }
            }
            it.swipeDown.setOnRefreshListener { it.websiteView.reload() }
            // Without the extra, no page is loaded.
            intent.getStringExtra(EXTRA_URL)?.let { url -> it.websiteView.loadUrl(url) }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        val webView = getBinding()?.websiteView
        // Goes back inside the WebView while it has history; only then does back close the screen.
        if (webView != null && webView.canGoBack()) webView.goBack() else super.onBackPressed()
    }

    companion object {
        const val EXTRA_URL = "url"
        const val EXTRA_NAME = "name"
    }
}
