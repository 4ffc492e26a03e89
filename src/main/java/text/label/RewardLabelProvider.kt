/*
 * Builds a reward price label by formatting two fixed amounts and passing both to a string
 * resource formatter.
 */
package text.label

import app.platform.StringResources
import formatting.AmountFormatter

class RewardLabelProvider(
    val amountFormatter: AmountFormatter,
    val resourceService: StringResources
) : LabelProvider {
    override fun getLabel(): String {
        val interstitialRequired = 1
        val interstitialRequiredString = amountFormatter.format(interstitialRequired)
        val needViewAdsAmount = 820
        val adsRequiredString = amountFormatter.format(needViewAdsAmount)
        // The ads amount goes first and the interstitial amount second.
        return resourceService.getPriceFormatted(adsRequiredString, interstitialRequiredString)
    }
}
