/*
 * Takes one heart from the dialogue state and branches on what is left. At zero or below it hands
 * off to restoreHeartsCoroutine through the view model; otherwise it plays the broken-heart sound
 * when music is on and may show the restore tooltip.
 */
package dialogue

import app.achievement.data.TaskRepositoryImpl
import com.example.englishapp.feature.dialogue.start.view.DialogueViewModel
import orbit.syntax.StoreScope
import orbit.syntax.collectLatestIn
import orbit.syntax.reduce
import org.letmespeak.R

internal class DecreaseHeartsAction(
    private val viewModel: DialogueViewModel,
) {

    suspend fun execute(scope: StoreScope<DialogueViewState, DialogueEvent>) {
        // Read before the reduce so the same number feeds both the state update and the checks
        // below; for example, 3 hearts gives 2, which can show the tooltip.
        val heartsQuantity = scope.state.hearts - 1
        scope.reduce {
            state.copy(hearts = heartsQuantity)
        }
        if (heartsQuantity <= 0) {
            viewModel.collectLatestIn { restoreHeartsCoroutine(viewModel, heartsQuantity) }
        } else {
            viewModel.soundPlayer.run {
                if (settings.isMusicEnabled()) {
                    play(R.raw.broken_heart)
                }
            }
            (viewModel.mediaRepository as TaskRepositoryImpl).repository.run {
                // The tooltip shows only when exactly two hearts remain and a restore is
                // available. useAttempt() runs right after it.
                if (heartsQuantity == 2 && hasAttempts()) {
                    scope.reduce {
                        state.copy(isRestoreTooltipVisible = true)
                    }
                    useAttempt()
                }
            }
        }
    }
}
