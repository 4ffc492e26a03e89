/*
 * Starts heart restoration when the current heart count is below three.
 */
package dialogue

import com.example.englishapp.feature.dialogue.start.view.DialogueViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.intent

internal fun SimpleSyntax<DialogueViewState, DialogueEvent>.HeartsClickCoroutine(
    viewModel: DialogueViewModel,
) {
                // With hearts at 2, restoreHeartsCoroutine gets count 2; at 3 or more nothing
                // happens.
                if (state.hearts < 3) {
        // Read before the new intent so the count is the one seen at click time.
        val hearts = state.hearts
        viewModel.intent {
            restoreHeartsCoroutine(
                viewModel = viewModel,
                count = hearts,
            )
        }
    }
}
