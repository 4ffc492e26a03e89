package app.ads2

import com.appodeal.ads.RewardedVideoCallbacks

/**
 * This logs every rewarded callback; only onRewardedVideoFinished forwards to onFinished.
 * A video closed before its end, or failing to show, forwards to onClosed.
 */
class RewardedVideoListener(
    val ads: AppodealAds,
    val onClosed: () -> Unit,
    val onFinished: (amount: Double, currency: String?) -> Unit,
) : RewardedVideoCallbacks {

  override fun onRewardedVideoClicked() {
    ads.logger.log("[Ads] onRewardedVideoClicked")
  }

  override fun onRewardedVideoClosed(finished: Boolean) {
    ads.logger.log("[Ads] onRewardedVideoClosed finished:$finished")
    // A video closed before its end brings no reward, but still ends the ad flow.
    if (!finished) onClosed()
  }

  override fun onRewardedVideoExpired() {
    ads.logger.log("[Ads] onRewardedVideoExpired")
  }

  override fun onRewardedVideoFailedToLoad() {
    ads.logger.log("[Ads] onRewardedVideoFailedToLoad")
  }

  /**
   * The reward name is passed on as the currency.
   */
  override fun onRewardedVideoFinished(amount: Double, name: String?) {
    ads.logger.log("[Ads] onRewardedVideoFinished amount:$amount currency:$name")
    onFinished(amount, name)
  }

  override fun onRewardedVideoLoaded(isPrecache: Boolean) {
    ads.logger.log("[Ads] onRewardedVideoLoaded")
  }

  override fun onRewardedVideoShowFailed() {
    ads.logger.log("[Ads] onRewardedVideoShowFailed")
    onClosed()
  }

  override fun onRewardedVideoShown() {
    ads.logger.log("[Ads] onRewardedVideoShown")
  }
}
