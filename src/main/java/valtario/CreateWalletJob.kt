package valtario

import com.example.englishapp.feature.wallet.passcode.view.ValtaRioViewModel
import kotlinx.coroutines.flow.onStart
import app.navigation.ScreenActions
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import result.ActivateResult
import result.resultFlow
import wallet4.WalletAction

internal suspend fun ValtaRioViewModel.createWalletJob(
    store: SimpleSyntax<ValtaRioState, ValtaRioEvent>,
) {
  resultFlow { createUserWallet.invoke() }
      .onStart {
        // Clears any earlier error at the start of each run, so a retry hides the previous
        // failure.
        store.reduce { state.copy(isScreenError = false) }
      }
      .collect {
        when (it) {
          is ActivateResult.ActivateResultFailure -> {
            store.reduce {
              state.copy(
                  isScreenError = true,
              )
            }
          }

          is ActivateResult.ActivateResultLoading -> {
            store.reduce { state.copy(isProgress = it.isLoading) }
          }

          is ActivateResult.ActivateResultSuccess -> {
            // Recorded on every success, before navigation in either branch.
            walletAnalyticsInteractor.setPasscodeCreated(isPasscodeCreated = true)

            // In confirm mode the backup prompt is turned off before onboarding opens, so
            // fromAppCreation is always true here.
            if (valtaRioValue.isConfirmPasscode) {
              walletBackupPromptInteractor.setCanShow(canShow = false)

              router.navigateTo(ScreenActions.openOnboarding(
                  fromAppCreation = valtaRioValue.isConfirmPasscode,
                  showBackButton = valtaRioValue.isShowBackButton,
              ))
            } else {
              router.navigateTo(ScreenActions.walletActionScreen(
                  action = WalletAction.CreateWallet,
                  showBackButton = valtaRioValue.isShowBackButton,
              ))
            }
          }
        }
      }
}
