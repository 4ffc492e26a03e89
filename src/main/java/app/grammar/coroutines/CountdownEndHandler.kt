package app.grammar.coroutines

import com.example.englishapp.feature.grammar.game.view.GrammarGameViewModel
import orbit.syntax.collectLatestIn

class CountdownEndHandler {

    suspend fun handle(
        viewModel: GrammarGameViewModel,
    ) {
        val gameRepository = viewModel.gameRepository
        // A failed request is ignored; the game goes on either way.
        runCatching {
            // Any throw inside, including from toInt(), is caught, so analytics collection below
            // still starts.
            gameRepository.requestQuestion(viewModel.getState().grammar.question.toInt())
        }

        viewModel.collectLatestIn(SendStartAnalyticsContinuation(viewModel))

    }
}
