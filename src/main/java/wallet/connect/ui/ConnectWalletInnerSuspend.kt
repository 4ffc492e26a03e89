package wallet.connect.ui

import com.example.englishapp.feature.wallet.connect.view.ConnectWalletViewModel
import app.navigation.ScreenActions
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import result.ActivateResult
import result.resultFlow
import screenmodel.ItemType

suspend fun connectWallet(
    model: ConnectWalletViewModel,
    bc: SimpleSyntax<ConnectWalletViewState, ConnectWalletEffect>
) {
    // The call suspends until the flow ends, and each emitted result updates state in order.
    resultFlow { model.connectWallet.connect(bc.state.data) }.collect {
        when (it) {
            is ActivateResult.ActivateResultFailure -> {
                bc.reduce { state.copy(error = it.error) }
            }

            is ActivateResult.ActivateResultLoading -> bc.reduce { state.copy(progress = it.isLoading) }
            is ActivateResult.ActivateResultSuccess -> {
                model.walletAnalyticsInteractor.trackConnected(true)
                // Flags are read when success arrives, so any change to connectArgument before
                // then is used.
                val firstFlag = model.connectArgument.value.firstFlag
                val secondFlag = model.connectArgument.value.secondFlag
                val openLesson = ScreenActions.openLesson(
                    ItemType.ItemTypeDefault,
                    firstFlag,
                    secondFlag
                )
                // On success, navigation goes to store rather than being posted as a side effect.
                model.store.add(openLesson)
            }
        }
    }
}
