// Stand-in for the ad SDK's (com.calvetec.adsdk) load listener: the stand-in SDK only ever
// reports that no ad was filled.
package com.calvetec.adsdk

interface AdLoadListener {
    fun onAdFailedToLoad(error: String)
}
