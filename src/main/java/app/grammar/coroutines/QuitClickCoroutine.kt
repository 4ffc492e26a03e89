package app.grammar.coroutines

import com.example.englishapp.feature.grammar.game.view.GrammarGameViewModel

/** The pause menu's quit: leaves the game screen. */
class QuitClickCoroutine(private val viewModel: GrammarGameViewModel) {

    operator fun invoke() {
        viewModel.sessionManager.exit()
    }
}
