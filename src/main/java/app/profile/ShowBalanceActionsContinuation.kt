package app.profile

import app.claim.WalletState
import app.mvi.intent
import app.navigation.ResultListener
import app.navigation.events.ScreenEvent
import app.navigation.screens.AppScreen
import app.screens.ScreenCreators
import app.settings5.Screens
import app.navigation.WalletCreateScreen
import app.wallet2.WalletEntryPoint
import app.wallet2.WalletScreenType
import wallet4.WalletAction
import com.example.englishapp.feature.profile.view.ProfileViewModel

suspend fun ProfileViewModel.showBalanceActionsContinuation() {
    // Availability is read fresh on each call, including the reruns triggered by the backup
    // listener below.
    when (claimAvailability.checkAvailability()) {
        WalletState.NoWallet -> walletStore.send(
            ScreenEvent.create(
                screen = WalletCreateScreen(
                    destination = WalletEntryPoint.Profile,
                    screenType = WalletScreenType.ForCollect
                )
            )
        )

        WalletState.NotBackedUp -> {
            // Register before sending the backup screen so its close result is not missed;
            // rerunning the check can then lead on to claiming.
            walletStore.listen(
                eventKey = "result_wallet_secret_key_key_close",
                listener = object : ResultListener {
                    override fun onResult(it: Any) {
                        // Run the balance check again once the opened screen reports back
                        intent {
                            showBalanceActionsContinuation()
                        }
                    }
                }
            )
            walletStore.send(Screens.walletActionScreen(WalletAction.CloudBackup, flags = 4))
        }

        WalletState.ReadyToClaim -> {
            // The claim is tracked before the claim screen opens.
            claimAnalyticsInteractor.trackClaim("common_claim")
            walletStore.send(AppScreen.create(creator = ScreenCreators.claimCreator))
        }

        else -> {
            walletStore.send(AppScreen.create(creator = com.google.crypto.tink.shaded.protobuf.j1_2.i))
        }
    }
}
