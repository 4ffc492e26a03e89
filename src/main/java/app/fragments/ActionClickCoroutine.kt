/*
 * Handles a tap on a wallet action. Until the backup prompt has been shown, it opens the wallet
 * secret screen and registers a listener that replays the same action when that screen reports
 * back. Once the prompt has been shown, it opens the screen that matches the action. Every branch
 * wraps its screen in a deferred factory with clearContainer = false and passes it to
 * savedStateHandle.navigateTo.
 */
package app.fragments

import app.navigation.EmptyScreenFactory2
import app.navigation.TopUpWalletScreenFactory
import app.navigation.WalletSecretScreenFactory
import com.example.englishapp.feature.profile.menu.wallet.view.WalletActionsViewModel
import com.github.terrakok.cicerone.ResultListener
import router.DeferredFactory
import routes.RouteRegistry
import topupwallet.TopUpSource
import wallet4.WalletAction

internal suspend fun WalletActionsViewModel.onActionClickCoroutine(
    action: WalletActionType,
) {
    val isBackupShown = walletBackupPromptInteractor.isBackupShown()
    if (!isBackupShown) {
        // Retry the action once the backup screen reports back
        savedStateHandle.setResultListener(
            "result_wallet_secret_key_key_close",
            ResultListener { onActionClick(action) }
        )
        val deferred = DeferredFactory.create(
            clearContainer = false,
            creator = WalletSecretScreenFactory(WalletAction.CloudBackup, false, 3),
        )
        savedStateHandle.navigateTo(deferred)
        // Returning here stops the requested screen from opening on top of the backup screen, so
        // the action runs only through the listener.
        return
    }
    // The when is exhaustive over the three enum values, so adding a value forces a new branch
    // here.
    when (action) {
        WalletActionType.TopUp -> {
            val payment = DeferredFactory.create(
                clearContainer = false,
                creator = TopUpWalletScreenFactory(TopUpSource.Wallet, null),
            )
            savedStateHandle.navigateTo(payment)
        }
        WalletActionType.Send -> {
            savedStateHandle.navigateTo(
                DeferredFactory.create(clearContainer = false, creator = RouteRegistry.send),
            )
        }
        WalletActionType.Swap -> {
            savedStateHandle.navigateTo(
                DeferredFactory.create(clearContainer = false, creator = EmptyScreenFactory2),
            )
        }
    }
}
