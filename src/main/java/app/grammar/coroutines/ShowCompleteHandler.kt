/*
 * Finishes a grammar exercise. It first logs the result through the progress use case, reading
 * values from the current store state, and then moves the screen to Complete with a slow
 * animation. Logging runs before the reduce, so it sees the state as it was when the game ended.
 */
package app.grammar.coroutines

import app.game2.GameResult
import app.game2.ScreenState
import app.animation2.AnimationAction
import com.example.englishapp.feature.grammar.game.view.GrammarGameViewModel
import orbit.syntax.ReduceScope
import orbit.syntax.StoreScope
import orbit.syntax.reduce

class ShowCompleteHandler {

    suspend fun handle(
        store: StoreScope<GrammarGameState, GameAction>,
        viewModel: GrammarGameViewModel,
        result: GameResult
    ) {
        // Hearts left are reported as the star count. Elapsed time is measured from
        // state.startTime against the view model's time service clock.
        viewModel.progressUseCase.logGrammarExerciseFinish(
            ruleId = store.state.grammar?.code.orEmpty(),
            starsCount = store.state.hearts,
            timeInMillis = (viewModel.timeService.currentTimeMillis() - store.state.startTime) / 1000,
            errorsCount = store.state.totalError,
            result = result
        )
        store.reduce(ShowCompleteReducer)
    }

    /**
     * Only gameState and animationState change; hearts, totalError and the other fields stay as
     * they were.
     */
    object ShowCompleteReducer : (ReduceScope<GrammarGameState>) -> GrammarGameState {
        override fun invoke(reduceScope: ReduceScope<GrammarGameState>): GrammarGameState {
            return reduceScope.state.copy(
                gameState = ScreenState.Complete,
                animationState = AnimationAction.Slow
            )
        }
    }




}
