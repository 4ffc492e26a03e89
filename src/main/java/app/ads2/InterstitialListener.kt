/*
 * Receives Appodeal interstitial events and logs each one through the owning AppodealAds logger.
 * Closing the ad or failing to show it ends the ad flow by calling onClosed. Clicks, loads, expiry
 * and load failures are only logged.
 */
package app.ads2

import com.appodeal.ads.InterstitialCallbacks

/**
 * onInterstitialClosed and onInterstitialShowFailed forward to onClosed; failures to load are logged only.
 */
class InterstitialListener(
    val ads: AppodealAds,
    val onClosed: () -> Unit,
) : InterstitialCallbacks {

  override fun onInterstitialClicked() {
    ads.logger.log("[Ads] onInterstitialClicked")
  }

  override fun onInterstitialClosed() {
    ads.logger.log("[Ads] onInterstitialClosed")
    onClosed()
  }

  override fun onInterstitialExpired() {
    ads.logger.log("[Ads] onInterstitialExpired")
  }

  override fun onInterstitialFailedToLoad() {
    ads.logger.log("[Ads] onInterstitialFailedToLoad")
  }

  override fun onInterstitialLoaded(isPrecache: Boolean) {
    ads.logger.log("[Ads] onInterstitialLoaded")
  }

  /**
   * A show failure ends the flow like a close does, so the caller waiting in showAd gets its
   * onClosed.
   */
  override fun onInterstitialShowFailed() {
    ads.logger.log("[Ads] onInterstitialShowFailed")
    onClosed()
  }

  override fun onInterstitialShown() {
    ads.logger.log("[Ads] onInterstitialShown")
  }
}
