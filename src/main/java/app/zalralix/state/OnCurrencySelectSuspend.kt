/*
 * Handles a currency pick by storing it in the state, passing it to the account interactor under a
 * fixed result key, and then signalling back navigation.
 */
package app.zalralix.state

import currency.Currency
import com.example.englishapp.feature.wallet.currency.select.view.ZalraLixCurrencyViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun SimpleSyntax<ZalraLixCurrencyViewState, ViewEvent>.onCurrencySelectSuspend(
    viewModel: ZalraLixCurrencyViewModel,
    currency: Currency
) {
    reduce { state.copy(selectedCurrency = currency) }

    viewModel.accountInteractor.sendResult(
        "result_key_select_crypto_currency",
        currency
    )

    // Posted last, after the result has been handed to the interactor.
    postSideEffect(ViewEvent.BackPressed)
}
