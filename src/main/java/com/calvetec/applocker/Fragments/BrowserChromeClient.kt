package com.calvetec.applocker.Fragments

import android.webkit.WebChromeClient

/**
 * Chrome client of the secure browser's WebView. Pages get the default handling of titles,
 * progress and JavaScript dialogs.
 */
class BrowserChromeClient : WebChromeClient()
