package app.topup

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * Back from the card form returns to the choice of payment; the amount typed is kept.
 */
class TopUpWalletBackPressedCollector : suspend (SimpleSyntax<TopUpWalletViewState, TopUpWalletEvent>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<TopUpWalletViewState, TopUpWalletEvent>) {
        syntax.reduce { state.copy(buyCryptoByCardSelected = false, method = null, amountInputError = null) }
    }
}
