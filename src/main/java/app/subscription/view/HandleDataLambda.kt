/*
 * Fills the subscription screen from one paywall payload and records that it was shown.
 * `handleData` runs as an Orbit intent. It reads the cached user profile once and builds the
 * subscription config from the paywall's remote config string. It takes the first product in the
 * list and checks whether it offers a free trial, which picks the title, description and button
 * text. It writes all of that into state in a single `reduce`, then logs the paywall update and
 * one of two analytics events, chosen by the popup source.
 */
package app.subscription.view

import app.purchase.PopupSource
import app.subscription2.SubscriptionSelnodexModel
import com.selnodex.models.SelnodexProductDiscountPhase
import com.example.englishapp.feature.subscription.view.SubscriptionViewModel
import com.example.englishapp.feature.subscription.view.SubscriptionViewModel.Companion.findFreeTrialPeriod
import com.example.englishapp.feature.subscription.view.SubscriptionViewModel.Companion.getLocalizedPrice
import com.example.englishapp.feature.subscription.view.SubscriptionViewModel.Companion.getSubscriptionPeriod
import kotlinx.coroutines.flow.firstOrNull
import org.letmespeak.R
import org.orbitmvi.orbit.syntax.simple.intent
import orbit.syntax.reduce

/**
 * Окно подписки
 *
 *
 */
fun SubscriptionViewModel.handleData(
    paywallData: SubscriptionSelnodexModel,
) = intent {
    // Only the first emission is taken; if the flow ends without one, `userProfile` is null and
    // `canReferral` later falls back to false.
    val userProfile = cacheProfile.observeProfile().firstOrNull()

    val paywall = paywallData.paywall
    // A null remote config string is passed on as an empty string.
    val config = getSubscriptionConfig.getConfig(paywall.remoteConfigString.orEmpty())
    // Only the first product drives the screen; with an empty list this is null, so `hasFreeTrial`
    // is false and `localizePrice` becomes an empty string.
    val profile = paywallData.productList.firstOrNull()
    // True when at least one introductory phase has payment mode `FREE_TRIAL`; missing details or
    // phases give false.
    val hasFreeTrial =
        profile?.subscriptionDetails?.introductoryOfferPhases?.any {
            it.paymentMode == SelnodexProductDiscountPhase.PaymentMode.FREE_TRIAL
        } ?: false
    val freeTrialPeriod = findFreeTrialPeriod(profile)
    val trialPeriodFormatted =
        periodConverter.formatTrialPeriod(freeTrialPeriod)
    val localizePrice = getLocalizedPrice(profile).orEmpty()
    val formattedPrice = localizePrice
    val subscriptionPeriod = getSubscriptionPeriod(profile)
    val subscriptionPeriodFormatted =
        periodConverter.formatSubscriptionPeriod(subscriptionPeriod)

    // Определение содержимого на основе наличия пробного периода
    val description = if (hasFreeTrial) {
        // Trial wording takes three format arguments in this order: trial period, price,
        // subscription period.
        resourceService.getStringFormatted(
            R.string.subscription_trial_description,
            trialPeriodFormatted,
            formattedPrice,
            subscriptionPeriodFormatted
        )
    } else {
        // Regular wording takes two: price, then subscription period.
        resourceService.getStringFormatted(
            R.string.subscription_description,
            formattedPrice,
            subscriptionPeriodFormatted
        )
    }
    val action = resourceService.getString(
        if (hasFreeTrial) {
            R.string.subscription_trial_action
        } else {
            R.string.subscription_action
        }
    )

    // One `reduce` sets config, product and all texts together, so the state never shows a mix of
    // old and new wording.
    reduce { state.copy(
        config = config,
        product = profile,
        title = resourceService.getString(
            if (hasFreeTrial) {
                R.string.subscription_trial_title
            } else {
                R.string.subscription_profile_title
            }
        ),
        description = description,
        action = action,
        canReferral = userProfile?.referral?.canReferral ?: false
    ) }

    logShowPaywall.onPaywallUpdated(paywall)
    // Welcome opens log `logWelcomePaywall`; every other source logs `logMarketShortOpen` with
    // that source's key. Both receive the nullable price, not the empty-string fallback.
    if (getUiState().from == PopupSource.Welcome) {
        analytics.logWelcomePaywall(
            config?.headerImage,
            freeTrialPeriod?.numberOfUnits,
            profile?.vendorProductId,
            getLocalizedPrice(profile),
            subscriptionPeriod?.numberOfUnits
        )
    } else {
        analytics.logMarketShortOpen(
            getUiState().from.key,
            config?.headerImage,
            freeTrialPeriod?.numberOfUnits,
            profile?.vendorProductId,
            getLocalizedPrice(profile),
            subscriptionPeriod?.numberOfUnits
        )
    }
}
