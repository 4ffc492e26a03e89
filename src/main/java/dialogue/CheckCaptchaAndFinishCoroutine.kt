package dialogue

import app.captcha.CaptchaChallenge
import app.flow.collectWithHandlers
import result.resultFlow
import logging.Logger
import app.navigation.ScreenActions
import com.example.englishapp.feature.dialogue.start.view.DialogueViewModel
import orbit.syntax.StoreScope
import orbit.syntax.collectLatestIn
import orbit.syntax.reduce

/**
 * A failed needCaptcha() check is handled like a negative answer, so the dialogue still finishes
 * without a captcha.
 */
internal suspend fun StoreScope<DialogueViewState, DialogueEvent>.checkCaptchaAndFinishCoroutine(viewModel: DialogueViewModel) {
    Logger.tag("LMS")
    Logger.log("Captcha: Check needCaptcha()")
    resultFlow {
        viewModel.sessionManager.needCaptcha()
    }.collectWithHandlers(
        onStart = { isLoading ->
            reduce {
                state.copy(
                    isInitializing = isLoading,
                )
            }
        },
        onError = {
            viewModel.collectLatestIn(CaptchaNotNeededCoroutine(viewModel))
        },
        onEach = { needCaptcha ->
            if (needCaptcha) {
                Logger.tag("LMS")
                Logger.log("Captcha: Captcha is needed")
                // The collector is registered before navigating, so it is already collecting when
                // the game screen opens.
                val collector = CaptchaResponseCollector(viewModel)
                viewModel.collectLatestIn(collector)
                // A dialog without an order number is sent as an empty string.
                viewModel.dialogueRepository.navigate(
                    ScreenActions.openGame(
                        moduleConceptTest = state.dialog?.orderNumber?.toString() ?: "",
                        sectionsOrFcps = CaptchaChallenge.dialogs,
                        sessionId = viewModel.taskRepository.getSessionId()
                    )
                )
            } else {
                viewModel.collectLatestIn(CaptchaNotNeededCoroutine(viewModel))
            }
        }
    )
}
