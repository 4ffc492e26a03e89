package wallet.connect.ui

import app.navigation.ScreenActions
import result.ActivateResult
import result.resultFlow
import app.wallet.model2.ItemType
import com.example.englishapp.feature.wallet.connect.view.ConnectWalletViewModel
import orbit.syntax.StoreScope
import orbit.syntax.reduce

class RestoreWalletPasscodeCoroutine(
    private val model: ConnectWalletViewModel,
) : suspend (StoreScope<ConnectWalletViewState, ConnectWalletEffect>) -> Unit {

    override suspend fun invoke(storeScope: StoreScope<ConnectWalletViewState, ConnectWalletEffect>) {
        // Restores the wallet from the entered data; success opens the lesson, failure shows the error.
        resultFlow {
            // The restore always gets the text currently held in state.data, with the flag fixed
            // to false.
            model.reconnectWallet.runTransfer(storeScope.state.data, false)
        }.collect { activateResult ->
            if (activateResult is ActivateResult.Success) {
                // A successful restore always opens ForgotPasscode, using firstFlag from the current
                // connect argument.
                model.accountInteractor.navigateTo(
                    ScreenActions.openLesson(
                        ItemType.ForgotPasscode,
                        model.connectArgument.firstFlag,
                        false,
                    ),
                )
            } else if (activateResult is ActivateResult.Failure) {
                // Results that are neither success nor failure are ignored.
                storeScope.reduce(ErrorReducerFunction(activateResult))
            }
        }
    }
}
