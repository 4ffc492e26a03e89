/*
 * Decides where the wallet result screen goes when it closes; it runs as an Orbit intent
 * transformer on WalletResultViewModel. When the args' firstFlag is set, the remote
 * "welcome_paywall" boolean picks the next screen: the paywall if true, the main host if false.
 * Otherwise the router returns to its root.
 */
package app.wallet.result

import app.main.args.MainHostArg
import app.navigation.MainHostScreen
import router.DeferredFactory
import com.example.englishapp.feature.wallet.result.view.WalletResultViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

internal class CloseAction(private val model: WalletResultViewModel) :
    suspend (SimpleSyntax<WalletResultState, Unit>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<WalletResultState, Unit>) {
        if (model.args.value.firstFlag) {
            if (model.walletNavigator.remoteRepository.getBoolean("welcome_paywall")) {
                model.walletRouter.navigateTo(model.paywallScreen())
            } else {
                // The main host is opened with a null MainHostArg, built through DeferredFactory.
                model.walletRouter.navigateTo(DeferredFactory.create(creator = MainHostScreen(MainHostArg(null))))
            }
        } else {
            // No screen: back to the root, the screen wallet creation was opened over.
            model.walletRouter.backTo(null)
        }
    }
}
