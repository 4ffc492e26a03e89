/*
 * Runs the connect request built from the current state's data and turns each emitted result into
 * a state update or navigation. Loading toggles progress and failure stores the error. Success
 * logs a successful connect to analytics. It then builds an open-lesson action from the two
 * connect-argument flags with the Change item type and hands it to the account interactor.
 */
package wallet.connect.ui

import com.example.englishapp.feature.wallet.connect.view.ConnectWalletViewModel
import app.navigation.ScreenActions
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import result.ActivateResult
import result.resultFlow
import app.wallet.model2.ItemType

suspend fun connectWallet(
    model: ConnectWalletViewModel,
    bc: SimpleSyntax<ConnectWalletViewState, ConnectWalletEffect>
) {
    resultFlow { model.connectWallet.fetchSettings(bc.state.data) }.collect {
        when (it) {
            is ActivateResult.Failure -> {
                // The error is stored but progress is left unchanged; only a Loading result
                // updates it.
                bc.reduce { state.copy(error = it.error) }
            }

            is ActivateResult.Loading -> bc.reduce { state.copy(progress = it.isLoading) }
            is ActivateResult.Success -> {
                // Analytics is logged before the navigation call in the same branch.
                model.walletAnalyticsInteractor.logWalletConnect(true)
                val firstFlag = model.connectArgument.firstFlag
                val secondFlag = model.connectArgument.secondFlag
                val openLesson = ScreenActions.openLesson(
                    ItemType.Change,
                    firstFlag,
                    secondFlag
                )
                // On success, navigation goes to the router rather than being posted as a side effect.
                model.accountInteractor.navigateTo(openLesson)
            }
        }
    }
}
