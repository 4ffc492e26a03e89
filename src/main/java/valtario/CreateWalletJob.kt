/*
 * Loads wallet settings through createUserWallet as a flow of ActivateResult and turns each
 * emission into an Orbit state change or a navigation step. The error flag is cleared before
 * collection starts, Failure sets it, and Loading updates the progress flag. Success logs the
 * accepted connect and then opens one of two screens. Confirming a passcode leads to the result
 * screen, and anything else leads to the secret screen at step zero.
 */
package valtario

import com.example.englishapp.feature.wallet.passcode.view.ValtaRioViewModel
import kotlinx.coroutines.flow.onStart
import app.navigation.WalletResultScreenFactory
import app.navigation.WalletSecretScreenFactory
import router.DeferredFactory
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import result.ActivateResult
import result.resultFlow
import wallet4.WalletAction

internal suspend fun ValtaRioViewModel.createWalletJob(
    store: SimpleSyntax<ValtaRioViewState, ValtaRioEvent>,
) {
  resultFlow { createUserWallet.loadSettings() }
      .onStart {
        // Clearing the error before the first emission means a repeated run does not keep showing
        // the previous failure.
        store.reduce { state.copy(isScreenError = false) }
      }
      .collect {
        when (it) {
          is ActivateResult.Failure -> {
            store.reduce {
              state.copy(
                  isScreenError = true,
              )
            }
          }

          is ActivateResult.Loading -> {
            // Only Loading changes isProgress, so progress stays on after Failure or Success
            // unless a Loading with false arrives first.
            store.reduce { state.copy(isProgress = it.isLoading) }
          }

          is ActivateResult.Success -> {
            walletAnalyticsInteractor.logWalletConnect(isAccepted = true)

            if (valtaRioValue.isConfirmPasscode) {
              walletBackupPromptInteractor.setBackupShown(shown = false)

              // Inside this branch isSuccess always receives true, because it reads the same flag
              // the if just checked.
              router.navigateTo(DeferredFactory.create(creator = WalletResultScreenFactory(
                  isSuccess = valtaRioValue.isConfirmPasscode,
                  isFinished = valtaRioValue.isShowBackButton,
              )))
            } else {
              router.navigateTo(DeferredFactory.create(creator = WalletSecretScreenFactory(
                  state = WalletAction.CreateWallet,
                  isEditable = valtaRioValue.isShowBackButton,
                  step = 0,
              )))
            }
          }
        }
      }
}
