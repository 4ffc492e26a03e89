package app.grammar.coroutines

import com.example.englishapp.feature.grammar.game.view.GrammarGameViewModel
import org.orbitmvi.orbit.syntax.simple.intent

class CountdownEndHandler {

    suspend fun handle(
        viewModel: GrammarGameViewModel,
    ) {
        val gameRepository = viewModel.gameRepository
        // A failed request is ignored; the game goes on either way.
        runCatching {
            // The game starts at its first question; any throw inside is caught, so analytics
            // collection below still starts.
            gameRepository.requestQuestion(0)
        }

        viewModel.intent { sendStartAnalytics(viewModel) }

    }
}
