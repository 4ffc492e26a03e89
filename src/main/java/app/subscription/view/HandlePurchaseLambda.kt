/*
 * Runs a purchase and reflects its progress and outcome in the subscription state.
 * `handlePurchase` collects the `ActivateResult` stream that `resultFlow` builds around
 * `fetchCharacter`. `Loading` updates the progress flag, `Failure` goes to `handleError`, and
 * `Success` is checked again for its own success flag. Analytics reads `product` and `config` from
 * state, so they are null unless something such as `handleData` has set them first.
 */
package app.subscription.view

import result.ActivateResult
import result.resultFlow
import com.example.englishapp.feature.subscription.data.model.SubscriptionCharacterModel
import com.example.englishapp.feature.subscription.view.SubscriptionViewModel
import com.example.englishapp.feature.subscription.view.SubscriptionViewModel.Companion.findFreeTrialPeriod
import com.example.englishapp.feature.subscription.view.SubscriptionViewModel.Companion.getLocalizedPrice
import com.example.englishapp.feature.subscription.view.SubscriptionViewModel.Companion.getSubscriptionPeriod
import org.orbitmvi.orbit.syntax.simple.intent
import orbit.syntax.reduce

fun SubscriptionViewModel.handlePurchase() = intent {
    resultFlow { getSubscriptionCharacter.fetchCharacter() }.collect { result: ActivateResult<SubscriptionCharacterModel> ->
        when(val data = result) {
            is ActivateResult.Failure -> {
                handleError(data.error)
            }
            is ActivateResult.Loading -> {
                // Both true and false loading values are written, so the progress flag turns off
                // as well as on.
                reduce {
                    state.copy(
                        isPurchaseProgress = data.isLoading
                    )
                }
            }
            is ActivateResult.Success -> {
                // Compared with true, so a null flag counts as failure and takes the error branch.
                if (data.value.success == true) {
                    // A nested intent runs the logging and the subscribed update as a separate
                    // intent, outside this collect block.
                    intent {
                        analytics.logUserBoughtNft(
                            getUiState().from.key,
                            state.config?.headerImage,
                            findFreeTrialPeriod(state.product)?.numberOfUnits,
                            state.product?.vendorProductId,
                            getLocalizedPrice(state.product),
                            getSubscriptionPeriod(state.product)?.numberOfUnits
                        )
                        reduce {
                            state.copy(
                                isSubscribed = true
                            )
                        }
                    }
                } else {
                    // If no error or message is present, the exception carries a null message.
                    handleError(IllegalStateException(data.value.error?.message))
                }
            }
        }
    }
}
