package app.fragments

import com.example.englishapp.feature.profile.menu.wallet.view.WalletActionsViewModel

/**
 * Records a wallet-viewed analytics event on each call.
 */
private fun WalletActionsViewModel.onViewReadyCoroutine() {
    walletAnalyticsInteractor.trackViewed()
}
