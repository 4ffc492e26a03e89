/*
 * Refreshes the paywall by starting character observation in a separate intent, then updating
 * balances inside a result flow. The result flow calls solBalanceInteractor and then takes a
 * single balance from requestWalletBalance. Of the emitted results, only Loading changes state,
 * through ReduceSelectedCharacterFunction; every other result is ignored.
 */
package app.paywall.choose

import com.example.englishapp.feature.paywall.choose.view.PaywallChooseCharacterViewModel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import orbit.syntax.StoreScope
import org.orbitmvi.orbit.syntax.simple.intent
import orbit.syntax.reduce
import paywall.PaywallChooseCharacterState
import paywall.PaywallEvent
import result.ActivateResult
import app.wallet.model.WalletBalanceModel
import result.resultFlow

internal suspend fun StoreScope<PaywallChooseCharacterState, PaywallEvent>.RefreshCoroutine(
    viewModel: PaywallChooseCharacterViewModel,
) {
    // Runs in its own intent so that observing characters does not hold up the balance refresh
    // that follows.
    viewModel.intent {
        observeCharacters(viewModel)
    }
    // Balances are only refreshed when there is an active wallet.
    viewModel.getActiveWallet.loadState()?.let {
        resultFlow {

            coroutineScope {
                viewModel.solBalanceInteractor.updateSolBalance()
            }
            coroutineScope {
                // first() takes a single emission from the balance request and then stops
                // collecting it.
                viewModel.requestWalletBalance.requestBalance().first()
            }
        }.collect(object : FlowCollector<ActivateResult<WalletBalanceModel>> {
            override suspend fun emit(value: ActivateResult<WalletBalanceModel>) {
                when (value) {
                    is ActivateResult.Loading -> {
                        reduce { ReduceSelectedCharacterFunction(value)(this) }
                    }
                    else -> {}
                }
            }
        })
    }
}
