package reward.view

import app.claim.WalletState
import app.navigation.ResultListener
import app.navigation.ScreenActions
import app.purchase.PopupSource
import app.wallet2.WalletEntryPoint
import wallet4.WalletAction
import com.example.englishapp.feature.reward.view.RewardViewModel
import org.orbitmvi.orbit.syntax.simple.intent

internal suspend fun withdrawMoneyCoroutine(viewModel: RewardViewModel) {
    // Each state opens one screen. Only the cloud backup case checks availability again
    // afterwards.
    when (viewModel.getClaimAvailability.checkAvailability()) {
        WalletState.CreateSecretKeyFirst -> {
            viewModel.rewardAccessor.navigate(ScreenActions.openWalletEntry(WalletEntryPoint.GameFinish))
        }

        WalletState.CreateCloudBackupFirst -> {
            // retry the withdrawal once the wallet screen reports back
            viewModel.rewardAccessor.register(
                "result_wallet_secret_key_key_close",
                object : ResultListener {
                    override fun onResult(result: Any) {
                        // Any result reruns the whole check, so availability is read again rather
                        // than assumed.
                        viewModel.intent { withdrawMoneyCoroutine(viewModel) }
                    }
                }
            )

            // The listener is registered before navigating so the wallet screen's result is not
            // missed.
            viewModel.rewardAccessor.navigate(
                ScreenActions.openWallet(
                    action = WalletAction.CloudBackup,
                    isClaimLstar = false
                )
            )
        }

        WalletState.PurchaseRequired -> {
            viewModel.rewardAccessor.navigate(viewModel.getPurchaseScreen.open(PopupSource.LstarReward))
        }

        WalletState.Available -> {
            viewModel.rewardAccessor.navigate(ScreenActions.openWalletClaimConfirm())
            // Confirmation opens first, then the reward screen closes in its own intent.
            viewModel.intent { closeCoroutine(viewModel) }
        }
    }
}
