// Stand-in for the remote paywall configuration service: the configuration is read from
// paywall_config.json shipped in the app's assets.
package com.calvetec.iap_sdk.repository.paywallRepository

import android.content.Context
import com.calvetec.iap_sdk.dto.AppInfo
import com.calvetec.iap_sdk.dto.PaywallConfig
import com.calvetec.iap_sdk.dto.PaywallData
import com.calvetec.iap_sdk.dto.ProFeature
import com.calvetec.iap_sdk.dto.RevenueCatConfig
import org.json.JSONArray
import org.json.JSONObject

class PaywallRepositoryImpl(private val context: Context) {

    fun getPaywallConfig(): PaywallConfig {
        val text = context.assets.open("paywall_config.json").bufferedReader().use { it.readText() }
        val json = JSONObject(text)
        val data = json.getJSONObject("paywallData")
        val appInfo = data.getJSONObject("appInfo")
        val features = data.getJSONArray("proFeatures")
        return PaywallConfig(
            paywallData = PaywallData(
                appInfo = AppInfo(
                    appName = appInfo.getString("appName"),
                    appIcon = appInfo.getString("appIcon"),
                    premiumIcon = appInfo.getString("premiumIcon")
                ),
                paywallDescription = data.getString("paywallDescription"),
                paywallBackgrounds = data.getJSONArray("paywallBackgrounds").strings(),
                proFeatures = (0 until features.length()).map {
                    val feature = features.getJSONObject(it)
                    ProFeature(feature.getString("title"), feature.getString("icon"))
                },
                termsCondition = data.getString("termsCondition"),
                privacyPolicy = data.getString("privacyPolicy")
            ),
            revenueCatConfig = RevenueCatConfig(
                json.getJSONObject("revenueCatConfig").getBoolean("isRevenueCatEnable")
            )
        )
    }

    private fun JSONArray.strings(): List<String> = (0 until length()).map { getString(it) }
}
