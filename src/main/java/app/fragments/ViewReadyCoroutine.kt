package app.fragments

import com.example.englishapp.feature.profile.menu.wallet.view.WalletActionsViewModel

/**
 * Records the wallet actions screen ("actions_wallet") on each call.
 */
internal fun WalletActionsViewModel.onViewReadyCoroutine() {
    walletAnalyticsInteractor.logSessionEnd()
}
