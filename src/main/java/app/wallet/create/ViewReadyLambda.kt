/*
 * Builds the Orbit intent run when the view is ready: logs an analytics event with the entry
 * source key, then invokes the quest-loading action.
 */
package app.wallet.create

import com.example.englishapp.feature.wallet.create.view.CreateWalletViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

internal fun onViewReady(
    viewModel: CreateWalletViewModel,
): suspend SimpleSyntax<CreateWalletViewState, Nothing>.() -> Unit = {
    val from = viewModel.createArgument.from
    viewModel.walletAnalyticsInteractor.logAddressInput(from.key)
    viewModel.loadQuestsInBackground.invoke()
}
