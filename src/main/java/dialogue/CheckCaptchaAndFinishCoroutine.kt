/*
 * Asks the session manager whether a captcha is required and routes the dialogue flow on the
 * answer, mirroring the check's loading state into isProgress. A required captcha starts a
 * response collector and then opens the game screen; a negative answer and an error both continue
 * through CaptchaNotNeededCoroutine.
 */
package dialogue

import app.captcha.CaptchaChallenge
import flows.collectResult
import result.resultFlow
import logging.Logger
import app.navigation.ScreenActions
import com.example.englishapp.feature.dialogue.start.view.DialogueViewModel
import orbit.syntax.StoreScope
import orbit.syntax.collectLatestIn
import orbit.syntax.reduce

internal suspend fun StoreScope<DialogueViewState, DialogueEvent>.checkCaptchaAndFinishCoroutine(viewModel: DialogueViewModel) {
    Logger.tag("LMS")
    Logger.log("Captcha: Check needCaptcha()")
    resultFlow {
        viewModel.sessionManager.needCaptcha()
    }.collectResult(
        onLoading = { isLoading ->
            reduce {
                // isProgress follows each loading value the flow reports.
                state.copy(
                    isProgress = isLoading,
                )
            }
        },
        onError = {
            viewModel.collectLatestIn { CaptchaNotNeededCoroutine(viewModel) }
        },
        onSuccess = { needCaptcha ->
            if (needCaptcha) {
                Logger.tag("LMS")
                Logger.log("Captcha: Captcha is needed")
                val collector = CaptchaResponseCollector(viewModel)
                // The collector is launched before navigating, so it is already running when the
                // game screen opens.
                viewModel.collectLatestIn { collector.collectResponse() }
                // If dialog or its orderNumber is null, an empty string is passed as the order
                // number.
                viewModel.dialogueRepository.navigateTo(
                    ScreenActions.openGame(
                        state.dialog?.orderNumber?.toString() ?: "",
                        CaptchaChallenge.dialogs,
                        viewModel.taskRepository.getSessionId()
                    )
                )
            } else {
                viewModel.collectLatestIn { CaptchaNotNeededCoroutine(viewModel) }
            }
        }
    )
}
