package app.grammar.coroutines

import com.example.englishapp.feature.grammar.game.view.GrammarGameViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

/** The pause menu's music switch: turns the game's music on or off and keeps the choice. */
class MusicClickCoroutine(private val viewModel: GrammarGameViewModel) {

    suspend operator fun invoke(store: SimpleSyntax<GrammarGameState, GameAction>) {
        store.reduce { state.copy(isMusicPlay = !state.isMusicPlay) }
        viewModel.networkMonitor.musicRepository.setMusicInGrammar(store.state.isMusicPlay)
    }
}
