/*
 * Implements PeriodFormatter with plural string resources from StringResources, using the period's
 * unit count as the plural quantity. Subscription text is produced only for month periods, and
 * trial text only for day periods or a single week. A null period, any other unit or a null
 * resource result yields an empty string.
 */
package billing.period

import app.platform.StringResources
import com.selnodex.models.SelnodexPeriodUnit
import com.selnodex.models.SelnodexProductSubscriptionPeriod
import org.letmespeak.R

class ResourcePeriodFormatter(
    private val resourceService: StringResources
) : PeriodFormatter {

    override fun formatSubscriptionPeriod(period: SelnodexProductSubscriptionPeriod?): String {
        if (period == null) return ""

        // The trailing ?: "" means a null from getQuantityString2 becomes empty text; a 12-month
        // period asks for subscription_period with quantity 12, while a YEAR period falls to else.
        return when {
            period.unit == SelnodexPeriodUnit.MONTH -> {
                resourceService.getQuantityString2(
                    R.plurals.subscription_period,
                    period.numberOfUnits
                )
            }

            else -> ""
        } ?: ""
    }

    override fun formatTrialPeriod(period: SelnodexProductSubscriptionPeriod?): String {
        if (period == null) return ""

        return when {
            // A one-week trial is shown as seven days
            period.unit == SelnodexPeriodUnit.WEEK &&
                    period.numberOfUnits == 1 -> {
                resourceService.getQuantityString2(
                    R.plurals.subscription_trial_period,
                    7
                )
            }
            // Day counts pass straight through, so a 3-day trial uses quantity 3; a 2-week trial
            // matches neither branch and returns empty.
            period.unit == SelnodexPeriodUnit.DAY -> {
                resourceService.getQuantityString2(
                    R.plurals.subscription_trial_period,
                    period.numberOfUnits
                )
            }

            else -> ""
        } ?: ""
    }

}
