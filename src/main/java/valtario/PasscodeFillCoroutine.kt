/*
 * Handles a filled passcode in two passes. The first fill only switches the state into confirm
 * mode. A fill during confirm mode tries to save the passcode together with its repeat. If the
 * save fails, the repeat entry is cleared, the error flag is set and an IdleEvent is posted, which
 * handleWalletEvent answers by playing the shake. If the save succeeds, the screen type decides
 * whether the app navigates, creates the wallet or sends a forgot-passcode result.
 */
package valtario

import com.example.englishapp.feature.wallet.passcode.view.ValtaRioViewModel
import app.navigation.ScreenActions
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import app.wallet.model2.ItemType

internal suspend fun SimpleSyntax<ValtaRioViewState, ValtaRioEvent>.passcodeFill(valtaRioViewModel: ValtaRioViewModel) {
    when {
        state.isConfirmPasscode -> {
            // runCatching catches any exception thrown by savePasscode, so the failure branch runs
            // and the exception does not leave this intent.
            runCatching {
                valtaRioViewModel.saveWalletPasscode.savePasscode(state.passcode, state.matchPasscode)
            }.onFailure {
                reduce(ShowProgressReducer)
                postSideEffect(ValtaRioEvent.IdleEvent)
            }.onSuccess {
                val valtaRioValue = valtaRioViewModel.valtaRioValue
                when (valtaRioValue.screenType) {
                    is ItemType.Change -> {
                        // The imported wallet is bound already: its result screen opens, as a created one's does.
                        valtaRioViewModel.intent {
                            // Navigation runs in a new intent started on the view model, not in
                            // the current one.
                            valtaRioViewModel.router.navigateTo(ScreenActions.openOnboarding(valtaRioValue.isConfirmPasscode, valtaRioValue.isShowBackButton))
                        }
                    }
                    is ItemType.Create -> valtaRioViewModel.createWalletJob(this)
                    is ItemType.ForgotPasscode -> {
                        // Sends true under the forgot-passcode result key to the router's result
                        // listener.
                        valtaRioViewModel.router.sendResult("result_key_forgot_passcode", true)
                    }
                }
            }
        }
        else -> reduce(ConfirmModeReducer)
    }
}
