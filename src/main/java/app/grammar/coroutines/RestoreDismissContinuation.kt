/*
 * Closes the restore prompt and, when no hearts remain, ends the game as a loss by stopping the
 * music, playing failure effects, recording the finished exercise and applying FailedReducer.
 */
package app.grammar.coroutines

import app.game2.GameResult
import com.example.englishapp.feature.grammar.game.view.GrammarGameViewModel
import org.letmespeak.R
import orbit.syntax.StoreScope
import orbit.syntax.reduce

internal suspend fun StoreScope<GrammarGameState, GameAction>.onRestoreDismiss(
    viewModel: GrammarGameViewModel
) {
    // The prompt is reset first, so it closes even when hearts remain and play goes on.
    reduce(ResetRestoreReducer)
    if (state.hearts == 0) {

        with(viewModel.subscriptionChecker) {

            pauseBackgroundMusic()

            // The effects play only when music is enabled, but background music is paused either
            // way.
            if (isMusicEnabled()) {
                playEffect(R.raw.lms_moto_brake)
                playEffect(R.raw.lms_moto_fail)
            }
        }

        // Elapsed game time in seconds
        val elapsed = (viewModel.timeService.currentTimeMillis() - state.startTime) / 1000
        // Stars are fixed at zero and the result at lose.
        viewModel.progressUseCase.logGrammarExerciseFinish(
            ruleId = state.grammar!!.code,
            starsCount = 0,
            timeInMillis = elapsed,
            errorsCount = state.totalError,
            result = GameResult.lose
        )
        reduce(FailedReducer)
    }
}
