/*
 * Restarts dialogue loading by launching ReloadDialogueCoroutine with the "reopen" argument
 * through the view model's collectLatestIn.
 */
package dialogue

import com.example.englishapp.feature.dialogue.start.view.DialogueViewModel
import orbit.syntax.collectLatestIn

internal class RetryLoadAction(
    private val viewModel: DialogueViewModel,
) {

    fun execute() {
       viewModel.collectLatestIn(ReloadDialogueCoroutine(viewModel, "reopen"))
    }
}
