/*
 * Routes the balance action by the wallet state that the claim availability check returns, leading
 * to wallet creation for collecting, a key backup screen, the claim screen or the purchase flow.
 * The backup branch registers a result listener before navigating, so the check runs again once
 * that screen reports back.
 */
package app.profile

import app.claim.WalletState
import org.orbitmvi.orbit.syntax.simple.intent
import com.github.terrakok.cicerone.ResultListener
import screenevent.ScreenEvent
import app.navigation.ScreenActions
import app.purchase.PopupSource
import app.screens.ScreenCreators
import app.navigation.WalletCreateScreen
import app.wallet2.WalletEntryPoint
import app.wallet2.WalletScreenType
import wallet4.WalletAction
import com.example.englishapp.feature.profile.view.ProfileViewModel

suspend fun ProfileViewModel.showBalanceActionsContinuation() {
    when (getClaimAvailability.checkAvailability()) {
        WalletState.CreateWallet -> walletStore.navigateTo(
            ScreenEvent.create(
                creator = WalletCreateScreen(
                    wallet = WalletEntryPoint.Profile,
                    walletType = WalletScreenType.ForCollect
                )
            )
        )

        WalletState.ShowBackupPrivateKey -> {
            // The listener is keyed by this string, so the secret screen must report its result
            // under the same key for the re-check to run.
            walletStore.setResultListener(
                key = "result_wallet_secret_key_key_close",
                listener = object : ResultListener {
                    override fun onResult(it: Any) {
                        // Run the balance check again once the opened screen reports back
                        intent {
                            showBalanceActionsContinuation()
                        }
                    }
                }
            )
            walletStore.navigateTo(ScreenActions.openWalletSecret(WalletAction.CloudBackup, false, 3))
        }

        WalletState.Available -> {
            claimAnalyticsInteractor.onClaimBlocked("common_claim")
            walletStore.navigateTo(ScreenEvent.create(creator = ScreenCreators.claimCreator))
        }

        else -> {
            // Every state not matched above falls through to the purchase flow with the claim
            // popup source.
            walletStore.navigateTo(getPurchaseScreen.createFlow(PopupSource.Claim))
        }
    }
}
