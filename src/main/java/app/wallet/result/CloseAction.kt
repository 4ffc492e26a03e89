package app.wallet.result

import app.navigation.ScreenActions
import app.router.NavigateBack
import com.example.englishapp.feature.wallet.result.view.WalletResultViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

internal class CloseAction(private val model: WalletResultViewModel) :
    suspend (SimpleSyntax<WalletResultState, Unit>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<WalletResultState, Unit>) {
        // With firstFlag set, closing moves forward to a new screen instead of popping back.
        if (model.args.value.firstFlag) {
            // The "welcome_paywall" flag decides whether the paywall or the wallet tab follows.
            if (model.walletNavigator.amplitude.isEnabled("welcome_paywall")) {
                model.walletRouter.navigateTo(model.paywallScreen())
            } else {
                model.walletRouter.navigateTo(ScreenActions.goToWalletTab())
            }
        } else {
            model.walletRouter.execute(NavigateBack(null))
        }
    }
}
