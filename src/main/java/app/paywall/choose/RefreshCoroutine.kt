package app.paywall.choose

import com.example.englishapp.feature.paywall.choose.view.PaywallChooseCharacterViewModel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import orbit.syntax.StoreScope
import orbit.syntax.intent
import orbit.syntax.reduce
import paywall.PaywallChooseCharacterState
import paywall.PaywallEvent
import result.ActivateResult
import result.FlowBuilders

private suspend fun StoreScope<PaywallChooseCharacterState, PaywallEvent>.RefreshCoroutine(
    viewModel: PaywallChooseCharacterViewModel,
) {
    // Character observation is started before the wallet check, so it is requested even without a
    // wallet.
    viewModel.intent {
        observeCharacters(viewModel)
    }
    // Balances are only refreshed when there is an active wallet.
    viewModel.getActiveWallet.getWallet()?.let {
        FlowBuilders.create {

            // The SOL balance update finishes before the wallet balance is requested.
            coroutineScope {
                viewModel.solBalanceInteractor.updateSolBalance()
            }
            coroutineScope {
                // Only the first emitted balance is awaited.
                viewModel.requestWalletBalance.requestBalance().first()
            }
        }.collect(object : FlowCollector<ActivateResult> {
            override suspend fun emit(value: ActivateResult) {
                // Only loading results change state here; other results are ignored.
                when (value) {
                    is ActivateResult.ActivateResultLoading -> {
                        reduce(ReduceSelectedCharacterFunction(value))
                    }
                }
            }
        })
    }
}
