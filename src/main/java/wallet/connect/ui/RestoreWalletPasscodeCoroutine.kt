package wallet.connect.ui

import app.navigation.ScreenActions
import result.ActivateResult
import result.resultFlow
import app.wallet.model2.WalletItemType
import com.example.englishapp.feature.wallet.connect.view.ConnectWalletViewModel
import orbit.syntax.StoreScope
import orbit.syntax.reduce

class RestoreWalletPasscodeCoroutine(
    private val model: ConnectWalletViewModel,
) : suspend (StoreScope<ConnectWalletViewState, GameResultScreen>) -> Unit {

    override suspend fun invoke(storeScope: StoreScope<ConnectWalletViewState, GameResultScreen>) {
        // Restores the wallet from the entered data; success opens the lesson, failure shows the error.
        resultFlow {
            // The restore always gets the text currently held in state.data, with the flag fixed
            // to false.
            model.reconnectWallet.runTransfer(storeScope.state.data, false)
        }.collect { activateResult ->
            if (activateResult is ActivateResult.ActivateResultSuccess) {
                // A successful restore always opens ItemTypeC, using firstFlag from the current
                // connect argument.
                model.store.post(
                    ScreenActions.openLesson(
                        WalletItemType.ItemTypeC,
                        model.connectArgument.value.firstFlag,
                        false,
                    ),
                )
            } else if (activateResult is ActivateResult.ActivateResultFailure) {
                // Results that are neither success nor failure are ignored.
                storeScope.reduce(ErrorReducerFunction(activateResult))
            }
        }
    }
}
