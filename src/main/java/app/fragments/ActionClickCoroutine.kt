package app.fragments

import app.navigation.EmptyScreenFactory2
import app.navigation.ScreenActions
import com.example.englishapp.feature.profile.menu.wallet.view.WalletActionsViewModel
import router.ResultListener
import routes.RouteRegistry
import screens.Route
import topupwallet.TopUpSource
import wallet4.WalletAction

private suspend fun WalletActionsViewModel.onActionClickCoroutine(
    action: WalletActionType,
) {
    // Until a wallet backup has been shown, any action goes to the cloud backup screen first.
    val isBackupShown = walletBackupPromptInteractor.isBackupShown()
    if (!isBackupShown) {
        // Retry the action once the backup screen reports back
        savedStateHandle.addListener(
            key = "result_wallet_secret_key_key_close",
            listener = ResultListener { onActionClick(action) }
        )
        // Opens the cloud backup screen; the listener above replays the chosen action later.
        val deferred = ScreenActions.openWalletAction(
            action = WalletAction.CloudBackup,
            flags = 3,
        )
        savedStateHandle.post(deferred)
        // Return so the action does not also run before the backup step.
        return
    }
    // Each action maps to one destination; TopUp passes Wallet as its payment source.
    when (action) {
        WalletActionType.TopUp -> {
            val payment = ScreenActions.openPayment(
                source = TopUpSource.Wallet,
                level = null,
            )
            savedStateHandle.navigate(payment)
        }
        WalletActionType.Send -> {
            savedStateHandle.navigate(
                event = Route.create(destination = RouteRegistry.send),
            )
        }
        WalletActionType.Swap -> {
            savedStateHandle.navigate(
                event = Route.create(destination = EmptyScreenFactory2.swap),
            )
        }
    }
}
