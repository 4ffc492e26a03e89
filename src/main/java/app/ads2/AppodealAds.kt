/*
 * Shows one Appodeal interstitial or rewarded ad, chosen by a priority list, and makes sure the
 * caller's onClosed still runs when no ad is shown. showAd first checks adsAccessibility. It then
 * walks the list from getAdsPriority and shows the first ad type the SDK reports as ready. It
 * attaches a listener that later runs onClosed. If nothing is shown, or the priority lookup
 * throws, onClosed runs at once. initialize uses the same accessibility check, registers both ad
 * types with the SDK, and its callback only logs the outcome.
 */
package app.ads2

import com.appodeal.ads.Appodeal
import com.appodeal.ads.initializing.ApdInitializationCallback
import com.appodeal.ads.initializing.ApdInitializationError
import accessibility.AdsAccessibility
import activitytracking.ActivityProvider
import app.ads.AdType
import app.analytics.Analytics
import logging.Logger
import priority.GetAdsPriority
import reward.view.OnCollectCallback

class AppodealAds(
    appodeal: Appodeal,
    val activityProvider: ActivityProvider,
    val adsAccessibility: AdsAccessibility,
    val getAdsPriority: GetAdsPriority,
    val analytics: Analytics,
    val logger: Logger,
) : AdsController {

  override fun showAd(onClosed: OnCollectCallback) {
    // When ads are not allowed, the caller continues at once as if an ad had closed.
    if (!adsAccessibility()) {
      onClosed.invoke()
      return
    }

    // runCatching turns any exception from the priority lookup into the onFailure path, so the
    // caller still receives onClosed.
    runCatching { getAdsPriority() }
        .onSuccess { adsPriority ->
          var adsShown = false
          // forEach cannot break, so adsShown makes later entries return early. For example, with
          // [Rewarded, Interstitial] and no rewarded ad ready, the interstitial is shown and
          // nothing after it is tried.
          adsPriority.forEach { result ->
            if (adsShown) return@forEach
            when (result) {
              AdType.Rewarded -> {
                // A type is shown only when the SDK reports it ready; otherwise the loop moves on
                // to the next priority.
                if (Appodeal.canShow(Appodeal.REWARDED_VIDEO)) {
                  Appodeal.show(activityProvider.currentActivity(), Appodeal.REWARDED_VIDEO)
                  // For rewarded ads, a finished video runs onClosed after
                  // the amount and currency are logged.
                  // One closed before its end, or failing to show, runs it at once.
                  Appodeal.setRewardedVideoCallbacks(RewardedVideoListener(this, onClosed::invoke) { amount, currency ->
                    analytics.logEvent(
                        "ad_banner_displayed", mapOf(
                        "amount" to amount,
                        "currency" to currency,
                        "ads_type" to "rewarded"
                    ))
                    onClosed.invoke()
                  })
                  adsShown = true
                }
              }

              AdType.Interstitial -> {
                if (Appodeal.canShow(Appodeal.INTERSTITIAL)) {
                  Appodeal.show(activityProvider.currentActivity(), Appodeal.INTERSTITIAL)
                  // The listener calls this lambda both on close and on a failed show, so the
                  // displayed event is logged in either case.
                  Appodeal.setInterstitialCallbacks(InterstitialListener(this) {
                    analytics.logEvent("ad_banner_displayed", mapOf("ads_type" to "interstitial"))
                    onClosed.invoke()
                  })
                  adsShown = true
                }
              }

              else -> Unit
            }
          }

          // This is reached when nothing was shown, including with an empty priority list; no
          // listener will call onClosed then.
          if (!adsShown) {
            onClosed.invoke()
          }
        }
        .onFailure { error ->
          logger.log("[Ads] getAdsPriority failure: $error")
          onClosed.invoke()
        }
  }

  override fun initialize() {
    if (!adsAccessibility()) return

    Appodeal.initialize(
        activityProvider.currentActivity(),
        "YOUR_APPODEAL_APP_KEY",
        Appodeal.INTERSTITIAL or Appodeal.REWARDED_VIDEO,
        object : ApdInitializationCallback {
          override fun onInitializationFinished(errors: List<ApdInitializationError>?) {
            // A null or empty list counts as success; otherwise the count is reported, so two
            // errors give "with 2 errors".
            val finishMessage = if (errors.isNullOrEmpty()) {
              "successfully"
            } else {
              "with ${errors.size} errors"
            }
            logger.log("[Ads] Appodeal initialized $finishMessage")
            // Each error is then logged on its own line; a null list adds nothing.
            errors?.forEach { error ->
              logger.log("[Ads] onInitializationFinished: $error")
            }
          }
        }
    )
  }
}
