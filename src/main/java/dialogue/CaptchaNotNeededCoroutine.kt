/*
 * Logs under the LMS tag that no captcha is needed, then launches a collection that runs
 * FinishDialogueAction with a null argument.
 */
package dialogue

import com.example.englishapp.feature.dialogue.start.view.DialogueViewModel
import logging.Logger
import orbit.syntax.StoreScope
import orbit.syntax.collectLatestIn

suspend fun StoreScope<DialogueViewState, DialogueEvent>.CaptchaNotNeededCoroutine(
    viewModel: DialogueViewModel
) {
    Logger.tag("LMS")
    Logger.log("Captcha: Captcha is not needed")
    viewModel.collectLatestIn { FinishDialogueAction(viewModel, null).execute(this) }
}
