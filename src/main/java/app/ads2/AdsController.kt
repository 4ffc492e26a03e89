/*
 * Contract for initializing ads and showing one ad, reporting back through a close callback.
 */
package app.ads2

import reward.view.OnCollectCallback

interface AdsController {
  fun initialize()
  fun showAd(onClosed: OnCollectCallback)
}
