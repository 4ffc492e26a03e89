package reward.view

import app.claim.WalletState
import com.github.terrakok.cicerone.ResultListener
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
        WalletState.CreateWallet -> {
            viewModel.rewardAccessor.navigateTo(ScreenActions.openWalletCreate(WalletEntryPoint.GameFinish))
        }

        WalletState.ShowBackupPrivateKey -> {
            // retry the withdrawal once the wallet screen reports back
            viewModel.rewardAccessor.setResultListener(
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
            viewModel.rewardAccessor.navigateTo(
                ScreenActions.openWalletSecret(
                    action = WalletAction.CloudBackup,
                    needShowKey = false,
                    isViewOnly = 0
                )
            )
        }

        WalletState.NoEnoughBalanceForCollect -> {
            viewModel.rewardAccessor.navigateTo(viewModel.getPurchaseScreen.createFlow(PopupSource.LstarReward))
        }

        WalletState.Available -> {
            // The reward screen closes in its own intent and tells its opener, then the confirmation opens: on the app's
            // one router the reward's exit() pops the screen on top, and so would an opener that exits on the close result.
            viewModel.intent {
                onEndJob(viewModel)
                viewModel.rewardAccessor.sendResult("reward_result_key_close", true)
                viewModel.rewardAccessor.navigateTo(ScreenActions.openWalletClaimConfirm())
            }
        }
    }
}
