// Stand-in for the Appodeal ad SDK (not served): no ad network is reachable from this build, so
// no ad ever loads — canShow answers false and show shows nothing.
package com.appodeal.ads

import android.content.Context
import com.appodeal.ads.initializing.ApdInitializationCallback

object Appodeal {
    const val INTERSTITIAL = 3
    const val REWARDED_VIDEO = 128

    private var initialized = false
    private var interstitialCallbacks: InterstitialCallbacks? = null
    private var rewardedVideoCallbacks: RewardedVideoCallbacks? = null

    /**
     * Finishes at once without errors.
     */
    fun initialize(context: Context?, appKey: String, adTypes: Int, callback: ApdInitializationCallback?) {
        initialized = true
        callback?.onInitializationFinished(null)
    }

    fun isInitialized(adTypes: Int): Boolean = initialized

    fun canShow(adTypes: Int): Boolean = false

    /**
     * Nothing is loaded, so showing fails and the listener of that type is told so.
     */
    fun show(context: Context?, adTypes: Int): Boolean {
        if (adTypes and INTERSTITIAL != 0) interstitialCallbacks?.onInterstitialShowFailed()
        if (adTypes and REWARDED_VIDEO != 0) rewardedVideoCallbacks?.onRewardedVideoShowFailed()
        return false
    }

    fun setInterstitialCallbacks(callbacks: InterstitialCallbacks?) {
        interstitialCallbacks = callbacks
    }

    fun setRewardedVideoCallbacks(callbacks: RewardedVideoCallbacks?) {
        rewardedVideoCallbacks = callbacks
    }
}
