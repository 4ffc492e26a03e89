/*
 * Flips the sound setting in state, then saves the new value to the music repository, which is
 * reached through the view model's network monitor.
 */
package app.grammar.coroutines

import com.example.englishapp.feature.grammar.game.view.GrammarGameViewModel
import orbit.syntax.ReduceScope
import orbit.syntax.StoreScope
import orbit.syntax.reduce

class SoundClickHandler {

    suspend fun handle(
        store: StoreScope<GrammarGameState, GameAction>,
        viewModel: GrammarGameViewModel,
    ) {
        store.reduce(SoundToggleReducer)
        // State is read after the reduce, so the toggled value is saved: if isSoundPlay was true,
        // false is written.
        viewModel.networkMonitor.musicRepository.setSoundsInGrammar(store.state.isSoundPlay)
    }

    object SoundToggleReducer : (ReduceScope<GrammarGameState>) -> GrammarGameState {
        override fun invoke(reduceScope: ReduceScope<GrammarGameState>): GrammarGameState {
            return reduceScope.state.copy(isSoundPlay = !reduceScope.state.isSoundPlay)
        }
    }

}
