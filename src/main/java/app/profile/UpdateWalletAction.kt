/*
 * Keeps the profile's wallet in state while the screen is subscribed. It loads the active wallet,
 * then resolves an LSTAR to USDC price. Every balance update then flows through
 * PriceMappingCollector into state. repeatOnSubscription reruns the block on each new
 * subscription.
 */
package app.profile

import com.example.englishapp.feature.profile.view.ProfileViewModel
import app.wallet.model.WalletBalanceModel
import currency.Currency
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.onStart
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.syntax.simple.repeatOnSubscription

internal class UpdateWalletAction(
    private val viewModel: ProfileViewModel
) {
    suspend fun invoke(storeScope: SimpleSyntax<ProfileState, ProfileEvent>) {
        storeScope.repeatOnSubscription {
            // The view model's ioScope is replaced by this scope on each run of the block.
            viewModel.ioScope = this
            // With no active wallet the block returns early and the wallet in state is left
            // unchanged.
            val walletModel = viewModel.getActiveWallet.loadState()
                ?: return@repeatOnSubscription
            // coroutineScope returns only after its async child finishes, so the price is resolved
            // before balances are observed.
            val priceMapper = coroutineScope {
                async {
                    // Any Throwable from the conversion becomes a null price instead of ending the
                    // block.
                    try {
                        viewModel.getCurrencyPrice.convert(Currency.LSTAR, Currency.USDC)
                    } catch (e: Throwable) {
                        null
                    }
                }
            }
            // Each Wallet from the collector is copied into state with only the wallet field
            // changed.
            viewModel.listenWalletBalance.observeBalance(false)
                // Start with no balance so the wallet is shown before the first balance arrives
                .onStart<WalletBalanceModel?> { emit(null) }
                .collect(
                    PriceMappingCollector(
                        downstreamCollector = FlowCollector { wallet ->
                            storeScope.reduce { state.copy(wallet = wallet) }
                        },
                        viewModel = viewModel,
                        walletSnapshot = walletModel,
                        priceMapper = priceMapper
                    )
                )
        }
    }
}
