/*
 * Holds the paywall screen's MVI store and the services its handlers call. The store starts from a
 * default SubscriptionState and gets SubscriptionEventHandler, which receives this view model as
 * its dependency source. The screen argument is built by SubscriptionArgumentProvider on the first
 * getUiState() call. handleError clears the purchase-progress flag, logs the failure and, unless
 * the user cancelled, posts a SubscriptionError with display text. The companion helpers read the
 * period, price and free-trial data from a possibly null Selnodex product and return null when any
 * link in the chain is missing.
 */
package com.example.englishapp.feature.subscription.view

import app.analytics4.PaywallAnalytics
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.subscription3.SubscriptionArg
import selnodex.errors.SelnodexErrorException
import com.selnodex.errors.SelnodexErrorCode
import com.selnodex.models.SelnodexPaywallProduct
import com.selnodex.models.SelnodexProductDiscountPhase
import com.selnodex.models.SelnodexProductSubscriptionPeriod
import org.letmespeak.R
import storage.StoreFactory
import dispatchers.DispatcherProvider
import app.mvi.MviStore
import app.mvi.StoreOwner
import navigation.ResultBus
import org.jetbrains.annotations.VisibleForTesting
import app.subscription.view.SubscriptionArgumentProvider
import app.subscription.view.SubscriptionEventHandler
import app.subscription.view.SubscriptionState
import billing.period.PeriodFormatter
import app.platform.StringResources
import profile.ProfileInteractor
import subscription.CharacterSource
import subscription.ConfigSource
import subscription.PaywallListener
import subscription.PaywallProductSource
import subscription.PurchasesSource
import org.orbitmvi.orbit.syntax.simple.intent
import orbit.syntax.postSideEffect
import orbit.syntax.reduce

class SubscriptionViewModel(
    dispatcherProvider: DispatcherProvider,
    val savedStateHandle: SavedStateHandle,
    val getSubscriptionConfig: ConfigSource,
    val getSubscription: PurchasesSource,
    val makePurchase: PaywallProductSource,
    val logShowPaywall: PaywallListener,
    val cacheProfile: ProfileInteractor,
    val getSubscriptionCharacter: CharacterSource,
    val periodConverter: PeriodFormatter,
    val resourceService: StringResources,
    val router: ResultBus,
    val analytics: PaywallAnalytics
) : ViewModel(), StoreOwner<SubscriptionState, SubscriptionEffect> {

    /**
     * Built on the first read and reused afterwards; Kotlin's default lazy mode is synchronized,
     * so concurrent first reads still produce one argument.
     */
    private val stateHolder: Lazy<SubscriptionArg> = lazy(SubscriptionArgumentProvider(this))

    override val store: MviStore<SubscriptionState, SubscriptionEffect> =
        StoreFactory.create(
            owner = this,
            initialState = SubscriptionState(),
            readyHandler = SubscriptionEventHandler(this)
        )

    fun getUiState(): SubscriptionArg = stateHolder.value

    @VisibleForTesting
    fun handleError(throwable: Throwable) {
        // Work runs inside the store's intent, so the state update and the side effect go through
        // the same store.
        intent {
            // Cleared before any branch, so even the early return on cancellation leaves
            // isPurchaseProgress false.
            reduce {
                state.copy(
                    isPurchaseProgress = false
                )
            }
            val operationName: String
            // Fallback text, replaced only by a non-null, non-empty Selnodex localized message.
            var errorDescription = resourceService.getString(R.string.subscription_error_description)

            if (throwable is SelnodexErrorException) {
                val errorCode: SelnodexErrorCode = throwable.error.selnodexErrorCode
                // The lowercased enum name is the analytics operation name; for example,
                // USER_CANCELED becomes user_canceled.
                operationName = errorCode.name.lowercase()

                analytics.logNftBuyError(operationName)
                // A cancellation is logged both as a buy error and as a user cancel, but the view
                // gets no error effect.
                if (errorCode == SelnodexErrorCode.USER_CANCELED) {
                    analytics.logUserCancelPurchase()
                    return@intent // Exit, don't emit side effect
                }
                throwable.error.localizedMessage?.let { message ->
                    if (message.isNotEmpty()) {
                        errorDescription = message
                    }
                }
            } else {
                // Non-Selnodex errors without a message are logged with an empty name.
                operationName = throwable.message ?: ""
                analytics.logNftBuyError(operationName)
            }
            // Reached for every error except user cancellation, carrying either the Selnodex
            // message or the resource fallback.
            postSideEffect(SubscriptionEffect.SubscriptionError(errorDescription))
        }
    }

    companion object {

        /**
         * Null-safe chain that returns null if the product, its subscription details or the period
         * is absent.
         */
        fun getSubscriptionPeriod(product: SelnodexPaywallProduct?): SelnodexProductSubscriptionPeriod? {
            return product
                ?.subscriptionDetails
                ?.subscriptionPeriod
        }

        /**
         * Returns the display price string, or null if the product or its price is absent.
         */
        fun getLocalizedPrice(product: SelnodexPaywallProduct?): String? {
            return product?.price?.localizedString
        }

        /**
         * The first introductory phase with payment mode FREE_TRIAL supplies the period; the
         * result is null if nothing is missing-free or no phase matches.
         */
        fun findFreeTrialPeriod(product: SelnodexPaywallProduct?): SelnodexProductSubscriptionPeriod? {
            return product?.subscriptionDetails?.introductoryOfferPhases?.find { phase ->
                phase.paymentMode === SelnodexProductDiscountPhase.PaymentMode.FREE_TRIAL
            }?.subscriptionPeriod
        }
    }


}
