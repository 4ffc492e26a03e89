/*
 * Turns an optional subscription period into display text for the full subscription and for its
 * trial.
 */
package billing.period

import com.selnodex.models.SelnodexProductSubscriptionPeriod

interface PeriodFormatter {

    fun formatSubscriptionPeriod(period: SelnodexProductSubscriptionPeriod?): String
    fun formatTrialPeriod(period: SelnodexProductSubscriptionPeriod?): String
}
