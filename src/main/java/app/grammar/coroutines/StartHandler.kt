/*
 * Connects the game repository to the view model at start and drops any exception the connection
 * throws.
 */
package app.grammar.coroutines

import com.example.englishapp.feature.grammar.game.view.GrammarGameViewModel

class StartHandler {

    suspend fun handle(
        viewModel: GrammarGameViewModel,
    ) {
        runCatching {
            viewModel.gameRepository.connect(viewModel)
        }

    }
}
